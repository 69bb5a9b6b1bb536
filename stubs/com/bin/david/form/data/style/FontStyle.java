// Replacement of SmartTable (com.bin.david.form) for this project: text colour and size (px) of table cells.
package com.bin.david.form.data.style;

import android.graphics.Paint;

public class FontStyle {
    private int mTextSize = 36;
    private int mTextColor = 0xFF636363;

    public FontStyle setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public FontStyle setTextSize(int size) {
        mTextSize = size;
        return this;
    }

    public int getTextSize() { return mTextSize; }

    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mTextColor);
        paint.setTextSize(mTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
