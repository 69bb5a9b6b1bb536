/*
 * Shrinks the text size until the text fits on one line of the current width. Each fit starts from
 * the size the view was created with, so shorter text grows back.
 */
package com.ixlador.ngj.library.util;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 文字过长时自动缩小字号以单行显示完整
 */
public class AdaptionSizeTextView extends AppCompatTextView {

    private final float maxTextSize;
    private final Paint testPaint = new Paint();

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    private void refitText(String text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Width is 0 before the first layout, including calls from the TextView constructor, so
        // those calls return here and onSizeChanged does the fit.
        if (available <= 0) {
            return;
        }
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Steps down 1px at a time with a floor of 8px. For example, 48px text measuring 360px in
        // 300px of room ends near 40px.
        while (size > 8 && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
