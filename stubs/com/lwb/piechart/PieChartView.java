// Replacement of the com.lwb.piechart PieChartView for this project: draws the added items as a pie with labels.
package com.lwb.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {
    private final List<ItemType> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Gap between slices in degrees. */
    private int mCell;
    private int mItemTextSize = 30;
    /** Radius of the empty middle as a fraction of the pie radius. */
    private float mInnerRadius;

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItemType(ItemType item) {
        mItems.add(item);
        invalidate();
    }

    public List<ItemType> getItemTypes() { return mItems; }
    public void setCell(int cell) { mCell = cell; invalidate(); }
    public void setItemTextSize(int size) { mItemTextSize = size; invalidate(); }
    public void setInnerRadius(float radius) { mInnerRadius = radius; invalidate(); }

    @Override
    protected void onDraw(Canvas c) {
        float total = 0f;
        for (ItemType item : mItems) {
            total += item.count;
        }
        if (total <= 0f) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - mItemTextSize * 1.5f;
        float inner = r * mInnerRadius, mid = (r + inner) / 2f, angle = -90f;
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        mPaint.setTextSize(mItemTextSize);
        for (ItemType item : mItems) {
            float sweep = item.count / total * 360f;
            double a = Math.toRadians(angle + sweep / 2f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(r - inner);
            mPaint.setColor(item.color);
            c.drawArc(oval, angle + mCell / 2f, Math.max(0f, sweep - mCell), false, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Math.cos(a) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            String text = (item.name.isEmpty() ? "" : item.name + " ") + Math.round(item.count * 100f / total) + "%";
            c.drawText(text, cx + (r + 8) * (float) Math.cos(a), cy + (r + mItemTextSize) * (float) Math.sin(a), mPaint);
            angle += sweep;
        }
    }

    public static class ItemType {
        public final String name;
        public final int count;
        public final int color;

        public ItemType(String name, int count, int color) {
            this.name = name;
            this.count = count;
            this.color = color;
        }
    }
}
