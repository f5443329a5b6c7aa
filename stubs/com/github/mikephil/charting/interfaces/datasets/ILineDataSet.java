// Stand-in for MPAndroidChart 3.0.x (not served): the type LineData takes its line sets as.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
