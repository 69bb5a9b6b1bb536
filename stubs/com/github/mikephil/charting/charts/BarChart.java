// Replacement of MPAndroidChart (3.0.x API) for this project: bar chart view, one rect per bar entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() { return mData; }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /**
     * Each entry is drawn at once as one plain rect from the baseline, clamped to the shown y
     * range, to its y. The library's animation phase and highlight drawing are not applied here.
     */
    @Override
    protected void drawEntries(Canvas c) {
        float half = mData.getBarWidth() / 2f, base = py(Math.min(Math.max(0f, mYMin), mYMax));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            DataSet<?> set = mData.getSet(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float top = Math.min(py(e.getY()), base);
                mPaint.setColor(set.getColor(i));
                c.drawRect(px(e.getX() - half), top, px(e.getX() + half), Math.max(py(e.getY()), base), mPaint);
                drawValue(c, e, s, px(e.getX()), top - 3 * mDensity);
            }
        }
    }
}
