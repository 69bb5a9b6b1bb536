package com.belsaren.adaptive

/**
 * Scales a value given in design pixels to the screen: value * screen / design.
 */
object AdaptiveComponent {

    fun calculate(design: Int, screen: Int, value: Int): Int = value * screen / design

    fun calculate(design: Int, screen: Int, value: Float): Float = value * screen / design
}
