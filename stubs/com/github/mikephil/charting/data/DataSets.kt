// Stand-in for MPAndroidChart 3.0.x (not served): entries with the colours and styles they are drawn in.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class DataSet<T : Entry>(entries: List<T>?, val label: String) {
    /**
     * Entries are sorted by x here, while MPAndroidChart keeps them in the order given and expects
     * the caller to sort them.
     */
    val entries: List<T> = entries.orEmpty().sortedBy { it.x }
    /** The colours entries take in turn. */
    var colorList: List<Int> = listOf(Color.rgb(140, 234, 255))
        private set
    var color: Int
        get() = colorList[0]
        set(value) { colorList = listOf(value) }
    var valueTextColor = Color.BLACK
    var valueTextSize = 10f
    var highLightColor = Color.rgb(255, 187, 115)
    var valueFormatter: IValueFormatter? = null
    var valuesDrawn = true
        private set
    var highlightDash: DashPathEffect? = null
        private set

    fun setColors(vararg colors: Int) { colorList = colors.toList() }

    fun setColors(colors: List<Int>) { colorList = colors }

    fun setDrawValues(enabled: Boolean) { valuesDrawn = enabled }

    fun enableDashedHighlightLine(lineLength: Float, spaceLength: Float, phase: Float) {
        highlightDash = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }

    fun colorAt(index: Int) = colorList[index % colorList.size]
}

class BarDataSet(entries: List<BarEntry>?, label: String) : DataSet<BarEntry>(entries, label)

class PieDataSet(entries: List<PieEntry>?, label: String) : DataSet<PieEntry>(entries, label)

class LineDataSet(entries: List<Entry>?, label: String) : DataSet<Entry>(entries, label), ILineDataSet {
    var lineWidth = 1f
    var circleRadius = 4f
    var fillColor = Color.rgb(140, 234, 255)
    var formLineWidth = 1f
    var formLineDashEffect: DashPathEffect? = null
    var formSize = 8f
    var circleFill = Color.rgb(140, 234, 255)
        private set
    var circleHole = true
        private set
    var filled = false
        private set
    var lineDash: DashPathEffect? = null
        private set

    fun setCircleColor(color: Int) { circleFill = color }

    fun setDrawCircleHole(enabled: Boolean) { circleHole = enabled }

    fun setDrawFilled(filled: Boolean) { this.filled = filled }

    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        lineDash = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
}

class ScatterDataSet(entries: List<Entry>?, label: String) : DataSet<Entry>(entries, label) {
    var scatterShapeSize = 15f
    var scatterShapeHoleRadius = 0f
    var scatterShapeHoleColor = Color.WHITE
    var shape = ScatterChart.ScatterShape.SQUARE
        private set

    fun setScatterShape(shape: ScatterChart.ScatterShape) { this.shape = shape }
}
