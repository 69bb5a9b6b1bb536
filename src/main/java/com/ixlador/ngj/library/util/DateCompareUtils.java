/*
 * Parses and formats yyyy-MM-dd dates with a new formatter per call, in the default time zone.
 */
package com.ixlador.ngj.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateCompareUtils {

    /**
     * 开始日期不晚于结束日期时返回true（日期格式yyyy-MM-dd）
     */
    public static boolean compareDate(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Equal dates count as in order; if either string fails to parse, the result is false.
            return !format.parse(start).after(format.parse(end));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 毫秒时间戳转yyyy-MM-dd
     */
    public static String stampToDate(String timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(timestamp)));
    }
}
