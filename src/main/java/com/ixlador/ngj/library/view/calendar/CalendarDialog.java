/*
 * Shows a centred, dimmed month calendar in a dialog, with a header that tracks the selected year,
 * month, day and weekday. The constructor only stores the start date and sets up the window. The
 * views are built in onCreate, which runs when the dialog is first shown. The arrow buttons page
 * the calendar through onClick. A date change refreshes the header, and a date picked by the user
 * is also passed to the registered OnSelectedDayListener.
 */
package com.ixlador.ngj.library.view.calendar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixlador.ngj.library.R;

/**
 * 类描述：日历选择对话框
 */

public class CalendarDialog extends Dialog implements View.OnClickListener {

    /**
     * Used in initView to look up colour resources for the calendar.
     */
    private Context mContext;
    private CalendarView calendarView;
    private OnSelectedDayListener listener;
    /**
     * Start date as given by the caller: month is 1 to 12, and week is 0 for Sunday through 6 for
     * Saturday. These values are read once, when the views are built.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    private int curWeek;

    /**
     * Window size, gravity and dim are set here on the dialog's window, before any content exists.
     * The date fields are only stored until onCreate uses them.
     */
    public CalendarDialog(Context context, int year, int month, int day, int week) {
        super(context, R.style.BottomDialogStyle);
        Window window = getWindow();
        // Clearing the decor padding and the background lets the content layout set the dialog's
        // visible edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // With FLAG_DIM_BEHIND added below, the activity behind is darkened to half strength.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.curYear = year;
        this.curMonth = month;
        this.curDay = day;
        this.curWeek = week;
        this.mContext = context;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initView, because every findViewById call depends on this
        // layout.
        setContentView(R.layout.dialog_calendar);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The four header TextViews are final so the date listener below can update them in place.
        calendarView = (CalendarView) findViewById(R.id.calendarview);
        final TextView tvYear = (TextView) findViewById(R.id.tv_calendar_year);
        final TextView tvMonth = (TextView) findViewById(R.id.tv_calendar_month);
        final TextView tvDay = (TextView) findViewById(R.id.tv_calendar_day);
        final TextView tvWeek = (TextView) findViewById(R.id.tv_calendar_week);
        // Both arrows send their clicks to this dialog's onClick, which tells them apart by view
        // id.
        findViewById(R.id.iv_calendar_last).setOnClickListener(this);
        findViewById(R.id.iv_calendar_next).setOnClickListener(this);
        // Fills the header from the constructor values before the calendar reports any selection.
        tvMonth.setText(curMonth+"月");
        tvYear.setText(curYear+"");
        tvDay.setText(curDay+"");
        tvWeek.setText(getWeekString(curWeek));

        // 设置周起始日为周一
        calendarView.setWeekStarWithMon();
        // The five colours are read from resources on each call through the stored context.
        calendarView.setTextColor(mContext.getResources().getColor(R.color.btn_green_noraml), mContext.getResources().getColor(R.color.colorTextGray), mContext.getResources().getColor(R.color.othermonthColor),
                mContext.getResources().getColor(R.color.colorTextGray), mContext.getResources().getColor(R.color.colorTextGray));
        // Pages the calendar to the start date. The month is passed 1-based, as received.
        calendarView.scrollToCalendar(curYear, curMonth, curDay);
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                tvMonth.setText(calendar.getMonth()+"月");
                tvYear.setText(calendar.getYear()+"");
                tvDay.setText(calendar.getDay()+"");
                tvWeek.setText(getWeekString(calendar.getWeek()));
                // Selection changes that did not come from a click only refresh the header. Only a
                // user click is passed on to the listener.
                if (isClick) {
                    listener.onSelectedDay(calendar);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_calendar_last) {
            // Pages the calendar back one step, as chosen by the calendarview library. A page
            // change may then report a new selection through the listener above.
            calendarView.scrollToPre();
        } else if (id == R.id.iv_calendar_next) {
            calendarView.scrollToNext();
        }
    }

    /**
     * Callback for a date the user clicked in the calendar.
     */
    public interface OnSelectedDayListener {
        void onSelectedDay(Calendar calendar);
    }

    /**
     * Replaces any earlier listener. The date listener calls it on every clicked day.
     */
    public void setOnSelectedListener(OnSelectedDayListener listener) {
        this.listener = listener;
    }

    /**
     * Maps 0 to 6 onto Sunday through Saturday names; any other value yields an empty string. For
     * example, 3 gives the Wednesday label.
     */
    private String getWeekString(int week) {
        String strWeek = "";
        switch (week) {
            case 0:
                strWeek = "星期日";
                break;
            case 1:
                strWeek = "星期一";
                break;
            case 2:
                strWeek = "星期二";
                break;
            case 3:
                strWeek = "星期三";
                break;
            case 4:
                strWeek = "星期四";
                break;
            case 5:
                strWeek = "星期五";
                break;
            case 6:
                strWeek = "星期六";
                break;
        }
        return strWeek;
    }
}
