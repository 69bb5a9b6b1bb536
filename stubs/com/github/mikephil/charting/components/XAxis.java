// Replacement of MPAndroidChart (3.0.x API) for this project: x axis, drawn below the chart with list labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {
    private IndexAxisValueFormatter mFormatter;
    private boolean mCenterAxisLabels;
    private int mLabelCount = 6;

    public enum XAxisPosition { BOTTOM }

    /**
     * Ignored here, while MPAndroidChart stores the position.
     */
    public void setPosition(XAxisPosition pos) { }
    public void setValueFormatter(IndexAxisValueFormatter formatter) { mFormatter = formatter; }
    public IndexAxisValueFormatter getValueFormatter() { return mFormatter; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return mCenterAxisLabels; }
    public void setLabelCount(int count) { mLabelCount = count; }
    public int getLabelCount() { return mLabelCount; }
}
