package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * Replacement of Anko's AnkoContext for this project: a ViewManager that builds a UI for its owner
 * in ctx; implementations give view and addView.
 */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
