/*
 * Converts a TextView's text size with AdaptiveComponent.calculate against design and screen
 * height; other views are ignored.
 */
package com.belsaren.adaptive.component

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.belsaren.adaptive.AdaptiveComponent

class TextSizeComponent : IComponent {

    override fun adaptive(
        view: View,
        screenWidth: Int,
        screenHeight: Int,
        designWidth: Int,
        designHeight: Int
    ) {
        if (view is TextView) {
            view.let {
                val textSize = it.textSize
                // textSize is already in pixels, so setting it back with COMPLEX_UNIT_PX avoids a
                // second density conversion.
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AdaptiveComponent.calculate(designHeight, screenHeight, textSize)
                )
            }
        }
    }
}
