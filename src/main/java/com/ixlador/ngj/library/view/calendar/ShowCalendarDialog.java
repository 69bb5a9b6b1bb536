/*
 * Opens a CalendarDialog set to today and writes the clicked date into a given text field as
 * year-month-day without zero padding. For example, 5 March 2024 becomes "2024-3-5". Each overload
 * reads the current date from java.util.Calendar and shows the dialog. It then sets a listener
 * that writes the date, logs it and cancels the dialog, so only one date is taken per opening.
 */
package com.ixlador.ngj.library.view.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShowCalendarDialog {
    /**
     * 创建并显示日期选择控件
     */
    public static void show(Context context, final TextView textView) {
        //显示日历控件
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March (2) becomes 3 to match the dialog's 1-based
        // month.
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 0 表示星期日
        int curWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        final CalendarDialog dialog = new CalendarDialog(context, curYear, curMonth, curDay, curWeek);
        // Replaces the transparent background that the dialog constructor set with the rounded
        // shape drawable.
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_calendar_dialog));
        dialog.show();
        // The listener is set after show(), but it is only called on user clicks, which can only
        // come once the dialog is visible.
        dialog.setOnSelectedListener(new CalendarDialog.OnSelectedDayListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelectedDay(com.haibin.calendarview.Calendar dialogCalendar) {
                // The log line adds the current time as HH:mm:ss straight after the day, with no
                // separator.
                Log.d("TAG", "选中的日期为：" + dialogCalendar.getYear() + "-" + dialogCalendar.getMonth() + "-" + dialogCalendar.getDay() + getNowTime());
                textView.setText(dialogCalendar.getYear() + "-" + dialogCalendar.getMonth() + "-" + dialogCalendar.getDay());
                // Cancelling after the first click closes the dialog, so later picks need a new
                // call to show.
                dialog.cancel();
            }
        });
    }

    //获取当前时间显示为：时:分:秒
    public static String getNowTime() {
        // Uses the device's default time zone and 24-hour clock, e.g. "14:05:09".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date d1 = new Date(System.currentTimeMillis());
        String time = sdf.format(d1);
        return time;
    }

    /**
     * 创建并显示日期选择控件
     */
    public static void show(Context context, final EditText editText) {
        //显示日历控件
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 0 表示星期日
        int curWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        final CalendarDialog dialog = new CalendarDialog(context, curYear, curMonth, curDay, curWeek);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_calendar_dialog));
        dialog.show();
        dialog.setOnSelectedListener(new CalendarDialog.OnSelectedDayListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelectedDay(com.haibin.calendarview.Calendar dialogCalendar) {
                Log.d("TAG", "选中的日期为：" + dialogCalendar.getYear() + "-" + dialogCalendar.getMonth() + "-" + dialogCalendar.getDay());
                editText.setText(dialogCalendar.getYear() + "-" + dialogCalendar.getMonth() + "-" + dialogCalendar.getDay());
                dialog.cancel();
            }
        });
    }
}
