// Stand-in for MPAndroidChart 3.0.x (not served): the area of the chart the values are drawn in.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    val contentRect = RectF()
}
