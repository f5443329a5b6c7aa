// Stand-in for MPAndroidChart 3.0.x (not served): the data sets of one chart and their bounds.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class ChartData<T : DataSet<out Entry>>(sets: List<T>) {
    private val sets = sets.toMutableList()
    open val dataSets: List<T> get() = sets
    val xMin get() = dataSets.flatMap { it.entries }.minOfOrNull { it.x } ?: 0f
    val xMax get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.x } ?: 0f
    val yMin get() = dataSets.flatMap { it.entries }.minOfOrNull { it.y } ?: 0f
    val yMax get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.y } ?: 0f

    fun addDataSet(set: T) { sets.add(set) }

    fun setValueFormatter(formatter: IValueFormatter?) = dataSets.forEach { it.valueFormatter = formatter }

    fun setValueTextSize(size: Float) = dataSets.forEach { it.valueTextSize = size }

    fun setValueTextColor(color: Int) = dataSets.forEach { it.valueTextColor = color }

    fun setDrawValues(enabled: Boolean) = dataSets.forEach { it.setDrawValues(enabled) }
}

class LineData(sets: List<ILineDataSet>) : ChartData<LineDataSet>(sets.map { it as LineDataSet }) {
    constructor() : this(emptyList())
}

class BarData(vararg sets: BarDataSet) : ChartData<BarDataSet>(sets.toList()) {
    /** Width of a bar in x units. */
    var barWidth = 0.85f
}

class ScatterData : ChartData<ScatterDataSet>(emptyList())

class PieData(set: PieDataSet) : ChartData<PieDataSet>(listOf(set))

/** Lines and scatter points drawn in one chart. */
class CombinedData : ChartData<DataSet<out Entry>>(emptyList()) {
    var lineData: LineData? = null
        private set
    var scatterData: ScatterData? = null
        private set
    override val dataSets get() = lineData?.dataSets.orEmpty() + scatterData?.dataSets.orEmpty()

    /**
     * Only line and scatter data can be set here, while MPAndroidChart's CombinedData also takes
     * bar, bubble and candle data.
     */
    fun setData(data: LineData) { lineData = data }

    fun setData(data: ScatterData) { scatterData = data }
}
