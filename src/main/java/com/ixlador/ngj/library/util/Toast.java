/*
 * Wraps one android.widget.Toast that is shared through a singleton created on first use. The
 * first getInstance call builds the toast from the context's application context. Later contexts
 * are ignored, but the first one must be non-null. Every show method sets the text and duration on
 * that same toast and shows it, so one toast is reused for every message.
 */
package com.ixlador.ngj.library.util;

import android.content.Context;
import android.support.annotation.Nullable;

public class Toast {

    private static android.widget.Toast toast;

    private static Toast mToast;

    private Toast() {
    }

    public static synchronized Toast getInstance(@Nullable Context context) {
        // Checking toast rather than mToast works because both are assigned together in this
        // block.
        if (toast == null) {
            toast = android.widget.Toast.makeText(context.getApplicationContext(), null, android.widget.Toast.LENGTH_SHORT);
            mToast = new Toast();
        }
        return mToast;
    }

    public void show(CharSequence text, int duration) {
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Resource ids are resolved with the application context the toast was created from.
     */
    public void show(int resId, int duration) {
        toast.setText(resId);
        toast.setDuration(duration);
        toast.show();
    }

    public void show(String text, int duration) {
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    public void showShort(CharSequence text) {
        toast.setText(text);
        toast.setDuration(android.widget.Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showShort(int resId) {
        toast.setText(resId);
        toast.setDuration(android.widget.Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showLong(CharSequence text) {
        toast.setText(text);
        toast.setDuration(android.widget.Toast.LENGTH_LONG);
        toast.show();
    }

    public void showLong(int resId) {
        toast.setText(resId);
        toast.setDuration(android.widget.Toast.LENGTH_LONG);
        toast.show();
    }
}
