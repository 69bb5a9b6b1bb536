/*
 * Null and zero-length strings are empty, but whitespace is not; the phone check matches the whole
 * string against the pattern.
 */
package com.ixlador.ngj.library.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 大陆手机号：1开头的11位数字
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
