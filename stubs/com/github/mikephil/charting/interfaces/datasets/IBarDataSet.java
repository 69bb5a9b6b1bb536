// Replacement of MPAndroidChart (3.0.x API) for this project: the type of the data sets a BarData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
