/*
 * Converts pixels to sp, rounding half up: 44px at scaledDensity 3 gives 15.
 */
package com.ixlador.ngj.library.util;

import android.content.Context;

public class ScreenUtils {

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
