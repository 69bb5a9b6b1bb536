// Replacement of MPAndroidChart (3.0.x API) for this project: what the x and y axes share (range, grid, text).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase {
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mMinCustom;
    private boolean mMaxCustom;
    private float mMin;
    private float mMax;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;
    private int mGridColor = Color.LTGRAY;
    private int mAxisLineColor = Color.GRAY;

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setAxisMinimum(float min) { mMin = min; mMinCustom = true; }
    public void setAxisMaximum(float max) { mMax = max; mMaxCustom = true; }
    public boolean isAxisMinCustom() { return mMinCustom; }
    public boolean isAxisMaxCustom() { return mMaxCustom; }
    public float getAxisMinimum() { return mMin; }
    public float getAxisMaximum() { return mMax; }
    public void setTextSize(float size) { mTextSize = size; }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    /**
     * Ignored here, while MPAndroidChart uses the granularity as the smallest step between axis
     * labels.
     */
    public void setGranularity(float granularity) { }
    public void setGranularityEnabled(boolean enabled) { }
    /**
     * Dashes and line widths are ignored here, while MPAndroidChart stores them and uses them when
     * drawing.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { }
    public void setGridLineWidth(float width) { }
    public void setAxisLineWidth(float width) { }
}
