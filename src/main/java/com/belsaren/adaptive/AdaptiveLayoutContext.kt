/*
 * Accepts one root view and passes it and each of its descendants, parent before children, to
 * every component in list order, together with the screen size and the 1080x1920 design size. It
 * can then install the root as the owner activity's content. addView does all of this in one call,
 * and view reads the stored root afterwards.
 */
package com.belsaren.adaptive

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.belsaren.adaptive.component.PaddingComponent
import com.belsaren.adaptive.component.ParameterComponent
import com.belsaren.adaptive.component.TextSizeComponent

/**
 * Holds the single root view added to it. The view tree is scaled from the design size to the
 * screen by the components, and with setContentView the root becomes the owner activity's content.
 */
open class AdaptiveLayoutContext<T>(val ctx: Context, val owner: T, private val setContentView: Boolean) {

    private var myView: View? = null

    val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        // One root per context: a second non-null view throws, while a null view returns without
        // effect.
        if (myView != null) throw IllegalStateException("View is already set: $myView")
        if (params != null) view.layoutParams = params
        myView = view
        val metrics = ctx.resources.displayMetrics
        adapt(view, metrics.widthPixels, metrics.heightPixels)
        // Content is set only when requested and when the owner is an Activity; a root without
        // layout params fills the window.
        if (setContentView && owner is Activity) owner.setContentView(view, view.layoutParams
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun adapt(view: View, screenWidth: Int, screenHeight: Int) {
        for (component in COMPONENTS) {
            component.adaptive(view, screenWidth, screenHeight, DESIGN_WIDTH, DESIGN_HEIGHT)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) adapt(view.getChildAt(i), screenWidth, screenHeight)
        }
    }

    companion object {
        const val DESIGN_WIDTH = 1080
        const val DESIGN_HEIGHT = 1920
        private val COMPONENTS = listOf(ParameterComponent(), PaddingComponent(), TextSizeComponent())
    }
}
