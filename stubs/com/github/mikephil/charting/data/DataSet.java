// Replacement of MPAndroidChart (3.0.x API) for this project: a labelled list of entries with its colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DataSet<E extends Entry> {
    private final String mLabel;
    private List<E> mValues;
    private List<Integer> mColors = new ArrayList<>();

    /**
     * A null list is kept as it is here, so getEntryCount then throws, while MPAndroidChart swaps
     * null for an empty list.
     */
    public DataSet(List<E> values, String label) {
        mValues = values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setValues(List<E> values) { mValues = values; }
    public List<E> getValues() { return mValues; }
    public int getEntryCount() { return mValues.size(); }
    public E getEntryForIndex(int index) { return mValues.get(index); }
    public String getLabel() { return mLabel; }
    public int getColor(int index) { return mColors.get(index % mColors.size()); }
    public void setColors(List<Integer> colors) { mColors = colors; }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public void setHighlightEnabled(boolean enabled) { }
}
