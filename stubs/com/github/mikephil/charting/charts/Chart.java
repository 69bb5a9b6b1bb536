// Replacement of MPAndroidChart (3.0.x API) for this project: base chart view (data, no-data text, legend, description).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Chart<D extends ChartData<?>> extends View {
    protected D mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    /** Extra offsets left, top, right, bottom in dp. */
    protected final float[] mExtraOffsets = new float[4];
    /**
     * The default here is a fixed Chinese text, whereas MPAndroidChart's default no-data text is
     * "No chart data available.".
     */
    private String mNoDataText = "暂无数据";
    private int mNoDataTextColor = Color.GRAY;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(D data) {
        mData = data;
        invalidate();
    }

    public D getData() { return mData; }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() { invalidate(); }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mNoDataTextColor = color; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }
    public Legend getLegend() { return mLegend; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setExtraTopOffset(float offset) { mExtraOffsets[1] = offset; }
    public void setExtraBottomOffset(float offset) { mExtraOffsets[3] = offset; }
    /**
     * All animate calls here only redraw at once and ignore the durations and easing.
     * MPAndroidChart grows the values in over the given time using the easing.
     */
    public void animateY(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis, Easing.EasingOption easing) { invalidate(); }
    public void animateXY(int durationX, int durationY, Easing.EasingOption easingX, Easing.EasingOption easingY) { invalidate(); }
    /**
     * Touch, drag friction and tap highlighting are ignored in this stub, and the chart takes no
     * gestures. In the library these settings turn touch handling, deceleration and tap
     * highlighting on or off.
     */
    public void setTouchEnabled(boolean enabled) { }
    public void setDragDecelerationFrictionCoef(float coef) { }
    public void setHighlightPerTapEnabled(boolean enabled) { }

    /** Draws the entries of mData; the base class has drawn nothing yet. */
    protected abstract void drawData(Canvas c);

    @Override
    protected void onDraw(Canvas c) {
        if (mData == null) {
            text(c, mNoDataText, getWidth() / 2f, getHeight() / 2f, 12f, mNoDataTextColor, Paint.Align.CENTER);
            return;
        }
        drawData(c);
        drawLegend(c);
        if (mDescription.isEnabled()) {
            text(c, mDescription.getText(), getWidth() - 8 * mDensity, getHeight() - 8 * mDensity, 10f, Color.GRAY,
                    Paint.Align.RIGHT);
        }
    }

    /** Custom legend entries, else one per data set with a label; none while the legend is disabled. */
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> list = new ArrayList<>();
        if (!mLegend.isEnabled()) {
            return list;
        }
        if (mLegend.getCustom() != null) {
            return Arrays.asList(mLegend.getCustom());
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.getSet(i);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                list.add(new LegendEntry(set.getLabel(), mLegend.getForm(), mLegend.getFormSize(), 0f, null, set.getColor(0)));
            }
        }
        return list;
    }

    /** Height in px the legend row takes at the top or bottom. */
    protected float legendHeight() {
        return legendEntries().isEmpty() ? 0f : (mLegend.getTextSize() + 10f) * mDensity;
    }

    private void drawLegend(Canvas c) {
        List<LegendEntry> entries = legendEntries();
        float d = mDensity, ts = mLegend.getTextSize() * d, x = 0f;
        mPaint.setTextSize(ts);
        for (LegendEntry e : entries) {
            x += (e.formSize + 16f) * d + mPaint.measureText(e.label);
        }
        x = (getWidth() - x) / 2f;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? ts + 4 * d : getHeight() - 6 * d;
        for (LegendEntry e : entries) {
            float fs = e.formSize * d, cy = y - ts / 3f;
            mPaint.setColor(e.formColor);
            if (e.form == Legend.LegendForm.CIRCLE) {
                c.drawCircle(x + fs / 2f, cy, fs / 2f, mPaint);
            } else {
                c.drawRect(x, cy - fs / 2f, x + fs, cy + fs / 2f, mPaint);
            }
            x += fs + 4 * d;
            text(c, e.label, x, y, mLegend.getTextSize(), Color.BLACK, Paint.Align.LEFT);
            x += mPaint.measureText(e.label) + 12 * d;
        }
    }

    /** Draws the formatted value of entry e of data set s at (x, y), if values are shown. */
    protected void drawValue(Canvas c, Entry e, int s, float x, float y) {
        if (mData.isDrawValuesEnabled()) {
            text(c, mData.formatValue(e, s, mViewPortHandler), x, y, mData.getValueTextSize(), mData.getValueTextColor(),
                    Paint.Align.CENTER);
        }
    }

    /** Draws text with a size in dp. */
    protected void text(Canvas c, String s, float x, float y, float sizeDp, int color, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(sizeDp * mDensity);
        mPaint.setColor(color);
        mPaint.setTextAlign(align);
        c.drawText(s, x, y, mPaint);
    }
}
