// Replacement of MPAndroidChart (3.0.x API) for this project: pie chart view, one ring arc per slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private float mHoleRadius = 50f;
    private float mRotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    /**
     * Ignored here, so the hole is left unpainted, while MPAndroidChart fills it with the hole
     * colour, white by default.
     */
    public void setHoleColor(int color) { }
    public void setRotationEnabled(boolean enabled) { }
    public void setDrawCenterText(boolean enabled) { }
    /**
     * Ignored, and no entry labels are ever drawn here, while MPAndroidChart draws them by
     * default.
     */
    public void setDrawEntryLabels(boolean enabled) { }

    @Override
    protected void drawData(Canvas c) {
        if (mData.getDataSetCount() == 0) {
            return;
        }
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = 0f, d = mDensity;
        for (PieEntry e : set.getValues()) {
            total += Math.abs(e.getValue());
        }
        float l = mExtraOffsets[0] * d, t = mExtraOffsets[1] * d;
        float w = getWidth() - mExtraOffsets[2] * d - l, h = getHeight() - mExtraOffsets[3] * d - t;
        float cx = l + w / 2f, cy = t + h / 2f, r = Math.min(w, h) / 2f - 24 * d;
        float inner = r * mHoleRadius / 100f, mid = (r + inner) / 2f, angle = mRotationAngle;
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        for (int i = 0; total > 0f && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double a = Math.toRadians(angle + sweep / 2f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(r - inner);
            mPaint.setColor(set.getColor(i));
            c.drawArc(oval, angle, sweep, false, mPaint);
            drawValue(c, e, 0, cx + (r + 14 * d) * (float) Math.cos(a), cy + (r + 14 * d) * (float) Math.sin(a) + 4 * d);
            angle += sweep;
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
