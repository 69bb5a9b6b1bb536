/*
 * EditText that moves the cursor to the end of the text whenever the selection collapses to a
 * single point, for example after a tap.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 触发点击并且让光标回到最后
 */

public  class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is moved, so selecting a range still works. For example, tapping
        // at position 2 in "hello" moves the cursor to 5.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
