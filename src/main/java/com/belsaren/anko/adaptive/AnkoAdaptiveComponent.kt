/*
 * Builds a view inside an AnkoContext and is contravariant in the owner type.
 */
package com.belsaren.anko.adaptive

import android.view.View

import org.jetbrains.anko.AnkoContext

interface AnkoAdaptiveComponent<in T> {

    fun createView(ui: AnkoContext<T>): View
}
