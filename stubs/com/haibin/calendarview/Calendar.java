// Replacement of com.haibin.calendarview (Calendar bean) for this project: one day; month 1-12, week 0 = Sunday.
package com.haibin.calendarview;

public class Calendar {
    /**
     * Final, with no setters, unlike the library bean's public setters.
     */
    private final int year, month, day, week;

    Calendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        this.year = year;
        this.month = month;
        this.day = day;
        week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }
}
