/*
 * Reads the app's versionName from the package manager, returning an empty string if the lookup
 * throws.
 */
package com.ixlador.ngj.library.util;

import android.content.Context;

public class AppUtils {

    /**
     * 当前版本名称
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
