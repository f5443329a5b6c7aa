// Stand-in for MPAndroidChart 3.0.x (not served): whether a chart draws the legend of its data sets.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled = true
}
