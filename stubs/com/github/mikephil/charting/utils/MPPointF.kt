// Stand-in for MPAndroidChart 3.0.x (not served): a point, such as the offset a marker is drawn at.
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)
