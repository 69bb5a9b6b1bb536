// Replacement of MPAndroidChart (3.0.x API) for this project: text drawn at the chart's lower right.
package com.github.mikephil.charting.components;

public class Description {
    private String mText = "";
    private boolean mEnabled = true;

    public void setText(String text) { mText = text; }
    public String getText() { return mText; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
}
