/*
 * Rewrites all four paddings of a view in place: horizontal ones go through
 * AdaptiveComponent.calculate with design and screen width, and vertical ones with design and
 * screen height.
 */
package com.belsaren.adaptive.component

import android.view.View

import com.belsaren.adaptive.AdaptiveComponent

class PaddingComponent : IComponent {

    // Positive paddings are scaled, -10 becomes 1px, anything else becomes 0
    override fun adaptive(
        view: View,
        screenWidth: Int,
        screenHeight: Int,
        designWidth: Int,
        designHeight: Int
    ) {
        // A padding of -3 matches neither test and is reset to 0, unlike ParameterComponent, which
        // leaves such values unchanged.
        val paddingStart = if (view.paddingLeft > 0) {
            AdaptiveComponent.calculate(designWidth, screenWidth, view.paddingLeft)
        } else if (view.paddingLeft == -10) {
            1
        } else {
            0
        }
        val paddingTop = if (view.paddingTop > 0) {
            AdaptiveComponent.calculate(designHeight, screenHeight, view.paddingTop)
        } else if (view.paddingTop == -10) {
            1
        } else {
            0
        }
        val paddingEnd = if (view.paddingRight > 0) {
            AdaptiveComponent.calculate(designWidth, screenWidth, view.paddingRight)
        } else if (view.paddingRight == -10) {
            1
        } else {
            0
        }
        val paddingBottom = if (view.paddingBottom > 0) {
            AdaptiveComponent.calculate(designHeight, screenHeight, view.paddingBottom)
        } else if (view.paddingBottom == -10) {
            1
        } else {
            0
        }
        // setPadding takes left, top, right and bottom, so calling adaptive twice applies
        // calculate again to already converted values.
        view.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }
}
