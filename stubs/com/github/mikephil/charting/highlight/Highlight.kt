// Stand-in for MPAndroidChart 3.0.x (not served): the selected value and the data set it is in.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
