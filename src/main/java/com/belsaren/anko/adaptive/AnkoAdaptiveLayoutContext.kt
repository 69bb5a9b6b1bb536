/*
 * Implements AnkoContext by forwarding the view property and addView to a private
 * AdaptiveLayoutContext built from the same context, owner and setContentView flag.
 */
package com.belsaren.anko.adaptive

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.belsaren.adaptive.AdaptiveLayoutContext

import org.jetbrains.anko.AnkoContext

open class AnkoAdaptiveLayoutContext<T> constructor(override val ctx: Context, override val owner: T, private val setContentView: Boolean) : AnkoContext<T> {
    /**
     * Created once per instance, so every addView call reaches the same context.
     */
    private val adaptiveComponent = AdaptiveLayoutContext<T>(ctx, owner, setContentView)

    override val view: View
        get() = adaptiveComponent.view

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        adaptiveComponent.addView(view, params)
    }
}
