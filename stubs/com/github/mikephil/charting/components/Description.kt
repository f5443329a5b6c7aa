// Stand-in for MPAndroidChart 3.0.x (not served): the text drawn at the bottom right of a chart.
package com.github.mikephil.charting.components

class Description {
    var text = ""
}
