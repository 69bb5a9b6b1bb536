// Replacement of MPAndroidChart (3.0.x API) for this project: the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) { }
    public void setValueLineColor(int color) { }
    public void setValueLinePart1OffsetPercentage(float percent) { }
    public void setYValuePosition(ValuePosition position) { }
}
