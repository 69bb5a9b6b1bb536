// Replacement of MPAndroidChart (3.0.x API) for this project: the data sets of a chart, their range and value text.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class ChartData<T> {
    private final List<T> mDataSets;
    private IValueFormatter mValueFormatter;
    private boolean mDrawValues = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;
    private float mXMin, mXMax, mYMin, mYMax;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    /**
     * An index out of range throws here, from List.get, while MPAndroidChart returns null.
     */
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }
    public int getDataSetCount() { return mDataSets.size(); }
    public DataSet<?> getSet(int index) { return (DataSet<?>) mDataSets.get(index); }

    /** Recomputes the x and y range after entries changed. */
    public void notifyDataChanged() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (int i = 0; i < getDataSetCount(); i++) {
            for (Entry e : getSet(i).getValues()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMin > mXMax) {
            mXMin = mXMax = mYMin = mYMax = 0f;
        }
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
    /**
     * The formatter is kept only here, while MPAndroidChart passes it on to every data set.
     */
    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public float getValueTextSize() { return mValueTextSize; }

    public String formatValue(Entry e, int dataSetIndex, ViewPortHandler handler) {
        return mValueFormatter == null ? String.valueOf(e.getY())
                : mValueFormatter.getFormattedValue(e.getY(), e, dataSetIndex, handler);
    }
}
