// Replacement of MPAndroidChart (3.0.x API) for this project: the points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mCircleRadius = 8f;
    /**
     * The default width is 1 here, while MPAndroidChart's default is 2.5.
     */
    private float mLineWidth = 1f;
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) { mCircleColor = color; }
    public int getCircleColor() { return mCircleColor; }
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public float getCircleRadius() { return mCircleRadius; }
    public void setLineWidth(float width) { mLineWidth = width; }
    public float getLineWidth() { return mLineWidth; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setFillColor(int color) { mFillColor = color; }
    public int getFillColor() { return mFillColor; }
    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    public int getFillAlpha() { return mFillAlpha; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { }
    /**
     * The hole setters are ignored, so the default circle hole of MPAndroidChart never appears
     * here.
     */
    public void setDrawCircleHole(boolean enabled) { }
    public void setCircleHoleRadius(float radius) { }
    public void setCircleColorHole(int color) { }
    public void setHighLightColor(int color) { }
}
