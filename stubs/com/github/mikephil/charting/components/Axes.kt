// Stand-in for MPAndroidChart 3.0.x (not served): the axes of bar, line, scatter and combined charts.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.mikephil.charting.formatter.IAxisValueFormatter

abstract class AxisBase {
    var isEnabled = true
    var textColor = Color.BLACK
    /** Distance of the labels from the content, in dp. */
    var yOffset = 5f
    var valueFormatter: IAxisValueFormatter? = null
    /** Smallest step between two labels. */
    var granularity = 0f
    var gridColor = Color.rgb(200, 200, 200)
    var axisLineWidth = 1f
    /** Fixed ends of the axis; NaN lets the data decide. */
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    /** How many labels were drawn last. */
    @JvmField var mEntryCount = 0
    var gridLinesDrawn = true
        private set
    var gridDash: DashPathEffect? = null
        private set
    var labelCount = 6
        private set
    var labelCountForced = false
        private set

    fun setDrawGridLines(enabled: Boolean) { gridLinesDrawn = enabled }

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDash = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }

    /** With force, exactly count labels spread evenly from one end to the other. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
        labelCountForced = force
    }

    /** The values labelled between min and max; sets mEntryCount. */
    fun labelValues(min: Float, max: Float): List<Float> {
        val values = if (labelCountForced && labelCount > 1) {
            (0 until labelCount).map { min + (max - min) * it / (labelCount - 1) }
        } else {
            var step = Math.max(granularity, (max - min) / labelCount)
            if (step <= 0f) step = 1f
            if (granularity > 0f) step = Math.ceil((step / granularity).toDouble()).toFloat() * granularity
            val first = Math.ceil((min / step).toDouble()).toFloat() * step
            generateSequence(first) { it + step }.takeWhile { it <= max + step / 1000 }.toList()
        }
        mEntryCount = values.size
        return values
    }

    fun label(value: Float): String = valueFormatter?.getFormattedValue(value, this)
        ?: if (value % 1f == 0f) value.toInt().toString() else String.format("%.1f", value)
}

class XAxis : AxisBase() {
    var position = XAxisPosition.TOP
    var labelRotationAngle = 0f

    enum class XAxisPosition { TOP, BOTTOM }
}

class YAxis : AxisBase() {
    /** Room above the highest value, in percent of the range. */
    var spaceTop = 10f
    var startsAtZero = true
        private set
    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
        private set

    fun setStartAtZero(enabled: Boolean) { startsAtZero = enabled }

    fun setPosition(position: YAxisLabelPosition) { labelPosition = position }

    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }
}
