// Replacement of com.haibin.calendarview (CalendarView) for this project: a month grid (week header + 6 rows of 7
// days); tapping a day selects it (isClick true), paging moves the selection to the same day of the other month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    private static final String WEEKS = "日一二三四五六";
    private OnDateSelectedListener listener;
    private final TextView[] cells = new TextView[49];
    private int year, month, day, weekStart, curDayColor = Color.RED, curMonthColor = Color.BLACK;

    public CalendarView(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout; the library's CalendarView reads its own styled
        // attributes, such as colours and week start, from them.
        super(context, attrs);
        setOrientation(VERTICAL);
        // One plain grid of 49 TextViews with no lunar line, scheme marks or paging animation,
        // which the library's month view draws.
        for (int r = 0; r < 7; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 12, 0, 12);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                cells[r * 7 + c] = cell;
                if (r > 0) cell.setOnClickListener(v -> {
                    if (v.getTag() != null) select((Integer) v.getTag(), true);
                });
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        day = now.get(java.util.Calendar.DAY_OF_MONTH);
        render();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setWeekStarWithMon() {
        weekStart = 1;
        render();
    }

    // Colours of today and of this month's days are used; the other-month and lunar colours have no cells here.
    public void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthTextColor, int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        curDayColor = curDayTextColor;
        curMonthColor = curMonthTextColor;
        render();
    }

    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        select(day, false);
    }

    public void scrollToPre() {
        page(-1);
    }

    public void scrollToNext() {
        page(1);
    }

    private void page(int step) {
        int m = year * 12 + month - 1 + step;
        year = m / 12;
        month = m % 12 + 1;
        select(day, false);
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void select(int d, boolean isClick) {
        day = Math.min(d, daysInMonth());
        render();
        if (listener != null) listener.onDateSelected(new Calendar(year, month, day), isClick);
    }

    private void render() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean thisMonth = now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month;
        int offset = (new Calendar(year, month, 1).getWeek() - weekStart + 7) % 7, days = daysInMonth();
        for (int c = 0; c < 7; c++) cells[c].setText(String.valueOf(WEEKS.charAt((c + weekStart) % 7)));
        for (int i = 0; i < 42; i++) {
            TextView cell = cells[i + 7];
            int d = i - offset + 1;
            boolean in = d >= 1 && d <= days;
            cell.setTag(in ? d : null);
            cell.setText(in ? String.valueOf(d) : "");
            cell.setTextColor(d == day ? Color.WHITE : thisMonth && d == now.get(java.util.Calendar.DAY_OF_MONTH) ? curDayColor : curMonthColor);
            cell.setBackgroundColor(in && d == day ? curDayColor : Color.TRANSPARENT);
        }
    }
}
