// Replacement of MPAndroidChart (3.0.x API) for this project: bar data sets, bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) { mBarWidth = width; }
    public float getBarWidth() { return mBarWidth; }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (mBarWidth + barSpace) + groupSpace;
    }

    /** Moves entry i of every set side by side into group i, which spans one group width from fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int count = 0;
        for (int s = 0; s < getDataSetCount(); s++) {
            count = Math.max(count, getSet(s).getEntryCount());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < count; i++) {
            float x = fromX + i * groupWidth + (groupSpace + barSpace + mBarWidth) / 2f;
            for (int s = 0; s < getDataSetCount(); s++) {
                if (i < getSet(s).getEntryCount()) {
                    getSet(s).getEntryForIndex(i).setX(x);
                }
                x += mBarWidth + barSpace;
            }
        }
        notifyDataChanged();
    }
}
