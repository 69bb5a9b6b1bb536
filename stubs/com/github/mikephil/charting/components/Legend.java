// Replacement of MPAndroidChart (3.0.x API) for this project: legend row (data set labels or custom entries).
package com.github.mikephil.charting.components;

public class Legend {
    private boolean mEnabled = true;
    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mTextSize = 10f;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendEntry[] mCustom;

    /**
     * Only two forms here, while the MPAndroidChart enum also has NONE, EMPTY, DEFAULT and LINE.
     */
    public enum LegendForm { SQUARE, CIRCLE }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendDirection { LEFT_TO_RIGHT }

    public enum LegendPosition { RIGHT_OF_CHART_INSIDE }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setForm(LegendForm form) { mForm = form; }
    public LegendForm getForm() { return mForm; }
    public void setFormSize(float size) { mFormSize = size; }
    public float getFormSize() { return mFormSize; }
    public void setTextSize(float size) { mTextSize = size; }
    public float getTextSize() { return mTextSize; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { mVerticalAlignment = value; }
    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }
    public void setCustom(LegendEntry[] entries) { mCustom = entries; }
    public LegendEntry[] getCustom() { return mCustom; }
    /**
     * These five setters are ignored here, so the legend layout cannot be changed, while
     * MPAndroidChart stores each value.
     */
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { }
    public void setOrientation(LegendOrientation value) { }
    public void setDirection(LegendDirection value) { }
    public void setDrawInside(boolean value) { }
    public void setPosition(LegendPosition value) { }
}
