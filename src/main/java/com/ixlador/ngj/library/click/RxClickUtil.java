/*
 * Sets the view's click listener, replacing any earlier one.
 */
package com.ixlador.ngj.library.click;

import android.view.View;

public class RxClickUtil {

    public static void bindClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
