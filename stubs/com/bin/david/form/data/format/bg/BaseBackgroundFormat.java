// Replacement of SmartTable (com.bin.david.form) for this project: fills a cell area with one colour.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BaseBackgroundFormat {
    private final int mColor;

    public BaseBackgroundFormat(int color) {
        mColor = color;
    }

    public void drawBackground(Canvas canvas, Rect rect, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mColor);
        canvas.drawRect(rect, paint);
    }
}
