/*
 * Contract for adjusting one view from design size to screen size.
 */
package com.belsaren.adaptive.component

import android.view.View

interface IComponent {

    fun adaptive(view: View, screenWidth: Int, screenHeight: Int, designWidth: Int, designHeight: Int)
}
