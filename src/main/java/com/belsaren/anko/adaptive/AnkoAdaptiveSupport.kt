/*
 * Builds a component's view with the activity as context and owner and setContentView set to true.
 */
package com.belsaren.anko.adaptive

import android.app.Activity
import android.view.View

import org.jetbrains.anko.AnkoContext

fun <T : Activity> AnkoAdaptiveComponent<T>.setContentView(activity: T): View = createView(
        AnkoAdaptiveLayoutContext(activity, activity, true) as AnkoContext<T>)
