/*
 * Converts a view's layout width and height and, for MarginLayoutParams, its four margins, using
 * AdaptiveComponent.calculate with design and screen width for horizontal values and design and
 * screen height for vertical ones. adaptive fetches the params and hands them to
 * autoLayoutParameters, which changes them in place and returns them. adaptive then writes them
 * back to the view. Subclasses can override autoLayoutParameters to cover further fields.
 */
package com.belsaren.adaptive.component

import android.view.View
import android.view.ViewGroup

import com.belsaren.adaptive.AdaptiveComponent

open class ParameterComponent : IComponent {

    override fun adaptive(
        view: View,
        screenWidth: Int,
        screenHeight: Int,
        designWidth: Int,
        designHeight: Int
    ) {
        // Views whose layoutParams is null are skipped entirely.
        view.layoutParams?.let { params ->
            autoLayoutParameters(params, screenWidth, screenHeight, view, designWidth, designHeight)
                .also {
                    // Reassigning the params, even the same object, makes the view request a new
                    // layout so the changed sizes take effect.
                    view.layoutParams = it
                }
        }
    }

    // Positive sizes are scaled, -10 becomes 1px, other values are left as they are
    open fun autoLayoutParameters(
        params: ViewGroup.LayoutParams,
        screenWidth: Int,
        screenHeight: Int,
        view: View,
        designWidth: Int,
        designHeight: Int
    ): ViewGroup.LayoutParams {
        when {
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so they skip both branches and
            // stay as they are.
            params.width > 0 -> params.width =
                AdaptiveComponent.calculate(designWidth, screenWidth, params.width)
            params.width == -10 -> params.width = 1
            // wrap_content 不变
            else -> {
            }
        }
        when {
            params.height > 0 -> params.height =
                AdaptiveComponent.calculate(designHeight, screenHeight, params.height)
            params.height == -10 -> params.height = 1
            // wrap_content 不变
            else -> {
            }
        }
        // Plain ViewGroup.LayoutParams carry no margins, so only width and height change for them;
        // margins use the left and right fields, not start and end.
        if (params is ViewGroup.MarginLayoutParams) {
            when {
                params.leftMargin > 0 -> params.leftMargin =
                    AdaptiveComponent.calculate(designWidth, screenWidth, params.leftMargin)
                params.leftMargin == -10 -> params.leftMargin = 1
                else -> {
                }
            }
            when {
                params.rightMargin > 0 -> params.rightMargin =
                    AdaptiveComponent.calculate(designWidth, screenWidth, params.rightMargin)
                params.rightMargin == -10 -> params.rightMargin = 1
                else -> {
                }
            }
            when {
                params.topMargin > 0 -> params.topMargin =
                    AdaptiveComponent.calculate(designHeight, screenHeight, params.topMargin)
                params.topMargin == -10 -> params.topMargin = 1
                else -> {
                }
            }
            when {
                params.bottomMargin > 0 -> params.bottomMargin =
                    AdaptiveComponent.calculate(designHeight, screenHeight, params.bottomMargin)
                params.bottomMargin == -10 -> params.bottomMargin = 1
                else -> {
                }
            }
        }
        return params
    }
}
