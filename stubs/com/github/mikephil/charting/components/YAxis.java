// Replacement of MPAndroidChart (3.0.x API) for this project: y axis, drawn left of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mEnabled = true;
    private boolean mDrawLabels = true;

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public enum AxisDependency { LEFT }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    /**
     * False does nothing here, while MPAndroidChart then resets the minimum to automatic.
     */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        }
    }
    public void setPosition(YAxisLabelPosition pos) { }
    public void setDrawTopYLabelEntry(boolean enabled) { }
    public void setDrawZeroLine(boolean enabled) { }
    public void setXOffset(float offset) { }
}
