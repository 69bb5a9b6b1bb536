// Replacement of MPAndroidChart (3.0.x API) for this project: chart with x axis and left y axis (bars, lines).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis is kept only so its setters can be called and is never drawn here.
     * MPAndroidChart draws the right y axis whenever it is enabled, as it is by default.
     */
    private final YAxis mAxisRight = new YAxis();
    /** Plot area and shown x/y range of the last draw. */
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    /**
     * These setters, zoom and fitScreen all do nothing in this stub, so the chart never
     * pinch-zooms, scales, drags or draws a grid background. In MPAndroidChart these setters
     * switch those features on or off, zoom changes the viewport scale around a point, and
     * fitScreen resets it.
     */
    public void setPinchZoom(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setDragEnabled(boolean enabled) { }
    public void setHighlightPerDragEnabled(boolean enabled) { }
    public void zoom(float scaleX, float scaleY, float x, float y) { }
    public void fitScreen() { }

    protected float px(float x) { return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width(); }
    protected float py(float y) { return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height(); }

    /** Draws the entries inside mContent. */
    protected abstract void drawEntries(Canvas c);

    @Override
    protected void drawData(Canvas c) {
        float d = mDensity, lh = legendHeight();
        boolean legendTop = getLegend().getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        mContent.set((40f + mExtraOffsets[0]) * d, (16f + mExtraOffsets[1]) * d + (legendTop ? lh : 0f),
                getWidth() - (16f + mExtraOffsets[2]) * d,
                getHeight() - (mXAxis.getTextSize() + 10f + mExtraOffsets[3]) * d - (legendTop ? 0f : lh));
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - 0.5f;
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + 0.5f;
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax() * 1.1f;
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        mPaint.setStrokeWidth(d);
        YAxis y = mAxisLeft;
        for (int i = 0; y.isEnabled() && i <= 4; i++) {
            float v = mYMin + (mYMax - mYMin) * i / 4f, yPos = py(v);
            if (y.isDrawGridLinesEnabled()) {
                mPaint.setColor(y.getGridColor());
                c.drawLine(mContent.left, yPos, mContent.right, yPos, mPaint);
            }
            if (y.isDrawLabelsEnabled()) {
                float r = Math.round(v * 10f) / 10f;
                text(c, r == (int) r ? String.valueOf((int) r) : String.valueOf(r), mContent.left - 4 * d,
                        yPos + y.getTextSize() * d / 3f, y.getTextSize(), y.getTextColor(), Paint.Align.RIGHT);
            }
        }
        if (y.isEnabled() && y.isDrawAxisLineEnabled()) {
            mPaint.setColor(y.getAxisLineColor());
            c.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        XAxis x = mXAxis;
        if (x.isDrawAxisLineEnabled()) {
            mPaint.setColor(x.getAxisLineColor());
            c.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        IndexAxisValueFormatter f = x.getValueFormatter();
        int first = (int) Math.ceil(mXMin), last = (int) Math.floor(mXMax);
        int step = Math.max(1, (int) Math.ceil((last - first) / (float) Math.max(1, x.getLabelCount())));
        for (int i = first; i <= last; i += step) {
            float xPos = px(i + (x.isCenterAxisLabelsEnabled() ? 0.5f : 0f));
            if (xPos > mContent.right + 1f) {
                break;
            }
            if (x.isDrawGridLinesEnabled()) {
                mPaint.setColor(x.getGridColor());
                c.drawLine(xPos, mContent.top, xPos, mContent.bottom, mPaint);
            }
            text(c, f == null ? String.valueOf(i) : f.getFormattedValue(i, x), xPos,
                    mContent.bottom + (x.getTextSize() + 4f) * d, x.getTextSize(), x.getTextColor(), Paint.Align.CENTER);
        }
        drawEntries(c);
    }
}
