/*
 * Formats Date values and millisecond timestamps as date strings, and compares yyyy-MM-dd strings
 * with each other or with today. Each method builds its own SimpleDateFormat on every call, so no
 * formatter is shared, and all of them use the default time zone and locale. Comparisons parse
 * with the yyyy-MM-dd pattern, so both sides fall at midnight and only the calendar date decides
 * the result.
 */
package com.ixlador.ngj.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    /**
     * 将日期格式化为yyyy-MM-dd
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 将日期格式化为yyyy
     */
    public static String getYear(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Leaves out the year and gives a two-digit month and day joined by a dash.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd");
        return sf.format(d);
    }

    public static String getDateToString1(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    /**
     * Uses a 24-hour clock (HH) and includes seconds.
     */
    public static String getDateToString2(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * 日期判断是当前天还是大于当前天
     */
    public static boolean IsToday(String day) throws ParseException {
        // Unparseable input throws ParseException to the caller. The year is compared first, then
        // day of year, then hour and minute; today is taken at midnight, like the parsed day, so
        // today's date counts as true.
        boolean b = false;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar pre = Calendar.getInstance();
        Date predate = sf.parse(sf.format(new Date(System.currentTimeMillis())));
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = sf.parse(day);
        cal.setTime(date);
        // When the years differ, only the year decides: any date in a later year returns true and
        // any date in an earlier year returns false, whatever the day.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            // Both values come from parsing yyyy-MM-dd, so hour and minute are zero on both sides.
            // A date on the same day therefore returns true through diffM >= 0.
            int diffH = cal.get(Calendar.HOUR_OF_DAY) - pre.get(Calendar.HOUR_OF_DAY);
            int diffM = cal.get(Calendar.MINUTE) - pre.get(Calendar.MINUTE);
            if (diffDay == 0) {
                if (diffH == 0) {
                    if (diffM >= 0) {
                        b = true;
                    }
                } else if (diffH > 0) {
                    b = true;
                }
            } else if (diffDay > 0) {
                b = true;
            }
        } else if (cal.get(Calendar.YEAR) > (pre.get(Calendar.YEAR))) {
            b = true;
        }
        return b;
    }

    /**
     * 日期判断day-相差天数
     */
    public static Boolean dateDiff(String endTime, int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = format.format(new Date(System.currentTimeMillis()));
        // One day is 86,400,000 milliseconds, which fits in an int. The division below truncates.
        // For example, an endTime 5 days ahead gives days = 5, which returns true for day 3 and
        // false for day 5.
        long nd = 1000 * 24 * 60 * 60;
        try {
            Date d1 = format.parse(endTime);
            Date d2 = format.parse(nowTime);
            // 获得两个时间的毫秒时间差异
            long diff = d1.getTime() - d2.getTime();
            // 计算差多少天
            long days = diff / nd;

            // 计算差多少小时
            long hours = diff % nd / (60 * 60 * 1000);
            // 计算差多少分钟
            long minutes = diff % nd % (60 * 60 * 1000) / (60 * 1000);
            // 计算差多少秒
            long sec = diff % nd % (60 * 60 * 1000) % (60 * 1000) / 1000;
            if (days > day) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and null is returned, so callers that
            // unbox the Boolean must check for null first.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 时间比较
     */
    public static int getTimeCompareSize(String date1, String date2) {
        // Stays 0 if either string fails to parse. Otherwise 1 means date1 is later, 2 means equal
        // and 3 means date2 is later.
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 格式化对象
        try {
            Date date11 = sdf.parse(date1);// 将字符串转换为date类型
            Date date22 = sdf.parse(date2);
            if (date22.getTime() < date11.getTime()) {
                i = 1;// date1大
            } else if (date22.getTime() == date11.getTime()) {
                i = 2;// equal等于
            } else if (date22.getTime() > date11.getTime()) {
                i = 3;// date2大
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }
}
