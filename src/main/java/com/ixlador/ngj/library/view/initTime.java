/*
 * Static helpers that open a date picker starting at today and pass the chosen date on. Each
 * public entry point goes through show(). Two of them write formatted text into a TextView; the
 * others hand the Date to a callback. The clear variant can pass null to the callback, so such
 * callbacks must handle null.
 */
package com.ixlador.ngj.library.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框
 */
public class initTime {

    /**
     * 选择日期，以yyyy-MM-dd写入textView
     */
    public static void initTimePicker(Context context, final TextView textView) {
        // The chosen date is formatted with TimeUtil.getTime before it is shown.
        show(context, false, new Callback.RefreshDateInterface() {
            @Override
            public void refreshText(Date date) {
                textView.setText(TimeUtil.getTime(date));
            }
        });
    }

    public static void initTimePicker(Context context, Callback.RefreshDateInterface callback) {
        show(context, false, callback);
    }

    /**
     * 带“清除”按钮，清除时回调null
     */
    public static void initTimePickerAndClear(Context context, Callback.RefreshDateInterface callback) {
        show(context, true, callback);
    }

    /**
     * 选择年份，以yyyy写入textView
     */
    public static void initYearTimePicker(Context context, final TextView textView) {
        show(context, false, new Callback.RefreshDateInterface() {
            @Override
            public void refreshText(Date date) {
                textView.setText(TimeUtil.getYear(date));
            }
        });
    }

    /**
     * The picker starts on the current year, month and day. DatePicker and Calendar both count
     * months from zero, so the month passes through unchanged.
     */
    private static void show(Context context, boolean clear, final Callback.RefreshDateInterface callback) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // A fresh Calendar keeps the current time of day. Only the date part is replaced,
                // so the Date still carries the time at which the date was picked.
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                callback.refreshText(picked.getTime());
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (clear) {
            // The neutral button does not fire onDateSet, so the callback gets only null here.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    callback.refreshText(null);
                }
            });
        }
        dialog.show();
    }
}
