// Replacement of MPAndroidChart (3.0.x API) for this project: one pie slice value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() { return getY(); }
}
