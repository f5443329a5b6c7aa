/*
 * Configures MPAndroidChart charts for fuel and report screens: a dashed alert line chart, speed
 * and hour bar charts, and a combined chart with a fuel line plus refuel and fuel theft scatter
 * points. Public entry points turn raw input (a label-to-value map, per-key input report groups,
 * or ready entry lists) into entries and labels. They then hand these to private renderers that
 * style the data sets, axes, marker and listener, and invalidate the chart. Right-to-left layouts
 * are handled in two halves: x indices are mirrored when entries are built, and label lists are
 * reversed in place when the axis formatter is made, so both halves must stay in step. The alert
 * line, combined and input report paths clear the chart instead of drawing when there is nothing
 * to show. The small formatter classes at the end turn axis and point values into text.
 */
package app.chart.format

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import androidx.core.content.ContextCompat
import format.DateFormats
import app.helpers.ColorHelper
import app.helpers.TimeUtils
import app.zenlabex.ChartMarkerView
import app.zenlabex.FuelChartMarker
import app.ui.tint.isRtl
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ViewPortHandler
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelChartLegendModel
import inputreport.InputReportGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ListState
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Builder to generate graph.
 */
class FuelChartBuilder {

    /**
     * Does all view work inside withContext(Dispatchers.Main), because Android views must be
     * touched on the UI thread while prepareAssetLineChart builds entries on Dispatchers.Default.
     * An empty label list clears the chart and returns before any marker or data set is made, even
     * when refuelEntries is not empty.
     */
    private suspend fun prepareLineChart(
        context: Context,
        mLineChart: LineChart,
        refuelEntries: List<Entry>,
        alertTimeList: ArrayList<String>,
        onChartValueSelectedListener: OnChartValueSelectedListener
    ) {
        withContext(Dispatchers.Main) {
            if (alertTimeList.isEmpty()) {
                mLineChart.clear()
                return@withContext
            }
            // A new marker is bound to this chart on every call so it positions itself against
            // this chart's view.
            val markerView = ChartMarkerView(context, R.layout.custom_marker_view)
            markerView.setChartView(mLineChart)
            mLineChart.marker = markerView
            val lineDataSet = LineDataSet(refuelEntries, "")
            val desc = Description()
            desc.text = ""
            mLineChart.description = desc
            // The dash pattern is 10 on, 5 off, phase 0; the same pattern is reused for the legend
            // form below and for highlight lines in the combined chart.
            lineDataSet.enableDashedLine(10f, 5f, 0f)
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
            lineDataSet.color = Color.BLACK
            lineDataSet.setCircleColor(Color.BLACK)
            lineDataSet.lineWidth = 0.1f
            lineDataSet.circleRadius = 1f
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawFilled(true)
            lineDataSet.formLineWidth = 1f
            lineDataSet.formLineDashEffect = DashPathEffect(
                floatArrayOf(
                    10f,
                    5f
                ),
                0f
            )
            lineDataSet.formSize = 1f
            lineDataSet.fillColor = context.resources.getColor(R.color.alerttext_orange)
            val dataSets: ArrayList<ILineDataSet> = ArrayList()
            dataSets.add(lineDataSet)
            val data = LineData(dataSets)
            // Reverses the caller's list in place in RTL, so the caller sees its list mutated. The
            // entries arrive with x indices already mirrored to match the reversed labels.
            if (isRtl()) {
                alertTimeList.reverse()
            }
            val formatter = StringAxisValueFormatter(alertTimeList)
            val xAxis = mLineChart.xAxis
            xAxis.valueFormatter = formatter
            xAxis.position = XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            xAxis.yOffset = 4f
            // The value axis is the right axis in RTL and the left one otherwise, despite the
            // variable name; the opposite axis is disabled a few lines down so only one set of
            // value labels shows.
            val yAxisRight = if (isRtl()) mLineChart.axisRight else mLineChart.axisLeft
            yAxisRight.setDrawGridLines(false)
            yAxisRight.setPosition(YAxisLabelPosition.OUTSIDE_CHART)
            yAxisRight.spaceTop = 15f
            yAxisRight.mEntryCount = alertTimeList.size
            yAxisRight.setStartAtZero(false)
            yAxisRight.yOffset = 4f
            val left = if (isRtl()) {
                mLineChart.axisLeft
            } else {
                mLineChart.axisRight
            }
            left.isEnabled = false
            // This text appears only while the chart holds no data, which is before the data
            // assignment on the next line takes effect.
            mLineChart.setNoDataText(context.getString(R.string.loading_graph_data))
            mLineChart.data = data
            mLineChart.setOnChartValueSelectedListener(onChartValueSelectedListener)
            // Zooming is off, but drag and touch stay on so points can still be selected and the
            // listener receives them.
            mLineChart.setScaleEnabled(false)
            mLineChart.isDragEnabled = true
            mLineChart.setTouchEnabled(true)
            mLineChart.invalidate()
        }
    }


    /**
     * Returns three legend rows in a fixed order (fuel, refuel, fuel theft), matching the three
     * data set kinds built in renderCombinedChart. ContextCompat.getDrawable is nullable, so a
     * row's icon may be null.
     */
    fun getLegendItems(context: Context): ArrayList<FuelChartLegendModel> {
        val dataList: ArrayList<FuelChartLegendModel> = ArrayList()
        dataList.add(
            FuelChartLegendModel(
                context.getString(R.string.fuel_text),
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_fuel_legand
                )
            )
        )
        dataList.add(
            FuelChartLegendModel(
                context.getString(R.string.refuel),
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_dot_refuel
                )
            )
        )
        dataList.add(
            FuelChartLegendModel(
                context.getString(R.string.fuel_theft),
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_dot_fuel_theft
                )
            )
        )
        return dataList
    }

    /**
     * Builds the speed bar chart.
     *
     * @param speedBarEntry The speed bar entries.
     * @param xLabels The labels of the x axis.
     */
    fun renderSpeedBarChart(
        context: Context,
        mBarChart: BarChart,
        speedBarEntry: List<BarEntry>?,
        xLabels: ArrayList<String>,
        mOnChartValueSelectedListener: OnChartValueSelectedListener?
    ) {
        // Colors come from an integer array resource; MPAndroidChart cycles a data set's colors by
        // entry index, so bar i takes color i modulo the array length.
        val barDataSet: BarDataSet = BarDataSet(speedBarEntry, "")
        barDataSet.setColors(
            *context.resources.getIntArray(R.array.speed_report_array)
        )

        val data = BarData(barDataSet)

        // The caller's list is reversed in place in RTL, so the caller sees it mutated. The
        // entries are used as given, so their x values must already be mirrored to line up with
        // the reversed labels.
        if (isRtl()) {
            xLabels.reverse()
        }

        // toList gives the formatter its own copy, so later changes to xLabels do not alter the
        // axis text.
        val formatter = StringAxisValueFormatter(xLabels.toList())
        val xAxis = mBarChart.xAxis
        xAxis.position = XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.valueFormatter = formatter
        xAxis.granularity = 1f
        val yAxisRight = if (isRtl()) mBarChart.axisRight else mBarChart.axisLeft
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setPosition(YAxisLabelPosition.OUTSIDE_CHART)
        yAxisRight.spaceTop = 15f
        yAxisRight.mEntryCount = xLabels.size
        yAxisRight.setStartAtZero(false)
        val left = if (isRtl()) {
            mBarChart.axisLeft
        } else {
            mBarChart.axisRight
        }
        left.isEnabled = false
        // With granularity 1 each bar sits in a one-unit slot; a width of 0.5 leaves half a slot
        // of gap between neighbours.
        data.barWidth = 0.5f
        data.setDrawValues(true)
        mBarChart.data = data
        mBarChart.setOnChartValueSelectedListener(mOnChartValueSelectedListener)
        mBarChart.setScaleEnabled(false)
        mBarChart.isHighlightFullBarEnabled = false
        val desc = Description()
        desc.text = ""
        mBarChart.description = desc
        mBarChart.legend.isEnabled = false
        mBarChart.invalidate()
    }

    /**
     * Renders the input report hours chart. It follows the speed chart layout but uses one primary
     * color, a fixed 0 to 24 value axis and a custom value formatter.
     */
    private fun renderBarChart(
        context: Context,
        mBarChart: BarChart,
        speedBarEntry: List<BarEntry>,
        timeLabels: ArrayList<String>,
        onChartValueSelectedListener: OnChartValueSelectedListener?
    ) {
        val barDataSet: BarDataSet = BarDataSet(speedBarEntry, "")
        barDataSet.setColors(ColorHelper.getPrimaryColor())

        val data = BarData(barDataSet)

        // Reversed in place; renderInputReportChart has already mirrored the x indices, so label k
        // still names the bar at x = k.
        if (isRtl()) {
            timeLabels.reverse()
        }

        // Unlike the speed chart, the list is not copied, so the formatter shares it with the
        // caller.
        val formatter = StringAxisValueFormatter(timeLabels)
        val xAxis = mBarChart.xAxis
        xAxis.position = XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.valueFormatter = formatter
        xAxis.granularity = 1f
        xAxis.yOffset = 4f
        val yAxisRight = if (isRtl()) mBarChart.axisRight else mBarChart.axisLeft
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setPosition(YAxisLabelPosition.OUTSIDE_CHART)
        yAxisRight.spaceTop = 15f
        yAxisRight.mEntryCount = timeLabels.size
        yAxisRight.setStartAtZero(false)
        // The explicit minimum and maximum override setStartAtZero(false), pinning the axis to
        // 0..24 whatever the data holds.
        yAxisRight.axisMinimum = 0f
        yAxisRight.axisMaximum = 24f
        yAxisRight.yOffset = 4f
        val left = if (isRtl()) {
            mBarChart.axisLeft
        } else {
            mBarChart.axisRight
        }
        left.isEnabled = false
        data.barWidth = 0.5f
        data.setDrawValues(true)
        mBarChart.data = data

        // The formatter is attached to the data already set on the chart; it takes effect on the
        // redraw triggered by invalidate below.
        data.setValueFormatter(FloatLabelFormatter())
        mBarChart.setOnChartValueSelectedListener(onChartValueSelectedListener)
        mBarChart.setScaleEnabled(false)
        mBarChart.isHighlightFullBarEnabled = false
        val desc = Description()
        desc.text = ""
        mBarChart.description = desc
        mBarChart.legend.isEnabled = false
        mBarChart.invalidate()
    }

    /**
     * Builds entries off the main thread; prepareLineChart then switches to Main for the view
     * work.
     */
    suspend fun prepareAssetLineChart(
        context: Context,
        mLineChart: LineChart,
        onChartValueSelectedListener: OnChartValueSelectedListener,
        alertTimeMap: LinkedHashMap<String, Float>
    ) = withContext(Dispatchers.Default) {
        // x is the map's iteration index (mirrored in RTL), so insertion order of the LinkedHashMap
        // fixes the reading order. The keys become the x-axis labels at the matching indices.
        val refuelEntries: ArrayList<Entry> = ArrayList()
        val alertTimeList: ArrayList<String> = ArrayList()
        alertTimeMap.entries.forEachIndexed { index, mutableEntry ->
            val x = if (isRtl()) alertTimeMap.size - 1 - index else index
            refuelEntries.add(Entry(x.toFloat(), mutableEntry.value.toFloat()))
            alertTimeList.add(mutableEntry.key)
        }
        // Sorts RTL entries back into ascending x. For keys A, B, C the loop yields
        // (2,A),(1,B),(0,C), which becomes (0,C),(1,B),(2,A); prepareLineChart reverses the labels
        // to C, B, A, so x 0 is labelled C.
        if (isRtl()) {
            refuelEntries.reverse()
        }
        // alertTimeList is passed unreversed because prepareLineChart reverses it itself in RTL.
        prepareLineChart(
            context, mLineChart, refuelEntries, alertTimeList, onChartValueSelectedListener
        )
    }

    /**
     * Each non-empty list becomes one data set: fuel goes into the line data, and refuel and fuel
     * theft both go into the scatter data. If all three lists are empty, the chart is cleared and
     * nothing else is configured.
     */
    fun renderCombinedChart(
        context: Context,
        fuelEntries: List<Entry>,
        refuelEntries: List<Entry>,
        fuelTheftEntries: List<Entry>,
        allEventsMap: Map<Entry, Long?>,
        combinedChart: CombinedChart
    ) {

            // Creating a dataSet list
            if (fuelEntries.isEmpty() && refuelEntries.isEmpty() && fuelTheftEntries.isEmpty()) {
                combinedChart.clear()
                return
            }
            val lineData = LineData()
            val scatterData = ScatterData()
            val data = CombinedData()

            if (fuelEntries.isNotEmpty()) {
                lineData.addDataSet(buildFuelDataSet(context, fuelEntries))
            }

            if (refuelEntries.isNotEmpty()) {
                scatterData.addDataSet(buildRefuelDataSet(context, refuelEntries))
            }

            if(fuelTheftEntries.isNotEmpty()){
                scatterData.addDataSet(buildFuelTheftDataSet(context, fuelTheftEntries))

            }



            // Both parts are set even if one is empty, so the axis setup reads its bounds from
            // whatever data exists. The draw order set below paints scatter first and line last,
            // so the fuel line sits on top of the event dots.
            data.setData(lineData)
            data.setData(scatterData)
            // Setting xAxis of the fuelChart
            setupFuelXAxis(context, combinedChart, data)
            // Setting yAxis of the fuelChart
            setupFuelYAxis(context, combinedChart, data)
            // Setting custom markerView of the
            // fuelChart
            setupMarkerView(context, combinedChart, allEventsMap)
            // Setting description of the fuelChart
            setupFuelChartDescription(combinedChart)
            // Setting the drawOrder
            combinedChart.drawOrder = arrayOf(
                CombinedChart.DrawOrder.SCATTER, CombinedChart.DrawOrder.LINE
            )
            // Setting data in the fuelChart
            combinedChart.data = data
            // Hiding the legend
            combinedChart.legend.isEnabled = false
            // Other properties of fuelChart
            combinedChart.isDoubleTapToZoomEnabled = false
            // Value labels near the edges are not clipped to the content area.
            combinedChart.setClipValuesToContent(false)
            // Refreshing and inflating the graph
            combinedChart.notifyDataSetChanged()
            // notifyDataSetChanged recomputes the data bounds for the new data before invalidate
            // redraws.
            combinedChart.invalidate()
    }

    /**
     * Function to get the fuel data set of the fuel chart
     *
     * @param fuelData List of all Fuel Entries
     * @param ctx Required Context for color compat
     * @return Returns the LineDataSet which holds the fuel data
     */
    private fun buildFuelDataSet(ctx: Context, fuelData: List<Entry>): LineDataSet {
        // The label comes from FuelChartType, so the three data sets can be told apart by label.
        val fuelDataSet = LineDataSet(fuelData, FuelChartType.FUEL.label)

        fuelDataSet.color = ContextCompat.getColor(ctx, R.color.smalltext_lightgrey)
        fuelDataSet.setCircleColor(ContextCompat.getColor(ctx, R.color.dark_sky_blue))
        fuelDataSet.valueTextColor = ColorHelper.getPrimaryColor()
        fuelDataSet.valueTextSize = 12f
        fuelDataSet.highLightColor = ContextCompat.getColor(ctx, R.color.smalltext_lightgrey)
        fuelDataSet.enableDashedHighlightLine(10f, 5f, 0f) // Configuring Dashed Highlight Lines

        // Point values are drawn through FuelValueFormatter, which wraps the number in a localized
        // string.
        fuelDataSet.valueFormatter = FuelValueFormatter(ctx)

        return fuelDataSet
    }

    /**
     * Function to get the Refuel Data Set
     *
     * @param refuelData
     * @return The ScatterDataSet which holds the refuel entries.
     */

    private fun buildRefuelDataSet(ctx: Context, refuelData: List<Entry>): ScatterDataSet {
        val fuelRefuelDataSet = ScatterDataSet(refuelData, FuelChartType.REFUEL.label)

        // Configuring Custom Marker Shape
        fuelRefuelDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        // Size 8 with hole radius 4 makes the hole span the full dot, whereas the fuel theft
        // points at size 12 keep a ring outside the same hole.
        fuelRefuelDataSet.scatterShapeSize = 8f
        fuelRefuelDataSet.scatterShapeHoleRadius = 4f
        // Configuring Refuel Scatter Hole Color
        fuelRefuelDataSet.scatterShapeHoleColor = ContextCompat.getColor(ctx, R.color.chart_refuel_color)
        fuelRefuelDataSet.highLightColor = ContextCompat.getColor(ctx, R.color.smalltext_lightgrey)
        fuelRefuelDataSet.enableDashedHighlightLine(10f, 5f, 0f) // Configuring Dashed Highlight Lines
        fuelRefuelDataSet.setDrawValues(false) // Not drawing Values on Chart

        return fuelRefuelDataSet
    }

    /**
     * Function to get the Fuel Theft Data Set
     *
     * @param fuelTheftData
     * @return The ScatterDataSet which holds the fuel theft entries.
     */

    private fun buildFuelTheftDataSet(ctx: Context, fuelTheftData: List<Entry>): ScatterDataSet {
        val fuelTheftScatterDataSet = ScatterDataSet(fuelTheftData, FuelChartType.FUEL_THEFT.label)

        // Configuring Custom Marker Shape
        fuelTheftScatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        fuelTheftScatterDataSet.scatterShapeSize = 12f
        fuelTheftScatterDataSet.scatterShapeHoleRadius = 4f
        // Configuring Fuel Theft Scatter Hole Color
        fuelTheftScatterDataSet.scatterShapeHoleColor = ContextCompat.getColor(ctx, R.color.chart_fuel_theft_color)
        fuelTheftScatterDataSet.highLightColor = ContextCompat.getColor(ctx, R.color.smalltext_lightgrey)
        fuelTheftScatterDataSet.enableDashedHighlightLine(10f, 5f, 0f) // Configuring Dashed Highlight Lines
        fuelTheftScatterDataSet.setDrawValues(false) // Not drawing Values on Chart

        return fuelTheftScatterDataSet
    }

    /**
     * Function to set the Description of the fuelChart
     *
     * @param combinedChart The FuelChart
     */

    private fun setupFuelChartDescription(combinedChart: CombinedChart) {
        val description = Description()
        description.text = ""
        combinedChart.description = description
    }

    /**
     * Function to configure XAxis of the fuelChart
     *
     * @param combinedChart The FuelChart
     */
    private fun setupFuelXAxis(ctx: Context, combinedChart: CombinedChart, data: CombinedData) {
        // Axis values are read as timestamps: each value is truncated to a Long, converted by
        // TimeUnit and passed to the shared date format.
        combinedChart.xAxis.valueFormatter =
            DateAxisValueFormatter()
        combinedChart.xAxis.labelRotationAngle = -35f
        combinedChart.xAxis.yOffset = 6.5f

        // force = true spreads exactly 10 labels evenly across the range, so labels need not align
        // with data points.
        combinedChart.xAxis.setLabelCount(10, true)
        combinedChart.xAxis.textColor = ContextCompat.getColor(ctx, R.color.grey_text)
        combinedChart.xAxis.enableGridDashedLine(10f, 5f, 0f)
        combinedChart.xAxis.gridColor = ContextCompat.getColor(ctx, R.color.chart_grid_color)
        combinedChart.xAxis.axisLineWidth = 1f
        combinedChart.xAxis.position = XAxisPosition.BOTTOM
        // Pads the x range by 3600 units on each side. For example, xMin 10000 and xMax 20000 give
        // an axis from 6400 to 23600, which keeps edge points off the border.
        combinedChart.xAxis.axisMaximum =  data.xMax+3600
        combinedChart.xAxis.axisMinimum = data.xMin-3600
    }

    /**
     * Function to configure Y Axes of the fuelChart
     *
     * @param combinedChart The FuelChart
     */
    private fun setupFuelYAxis(ctx: Context, combinedChart: CombinedChart, data: CombinedData) {
        // Only the left axis is used, and vertical scaling is off, so the range fixed below stays
        // put.
        combinedChart.axisRight.isEnabled = false
        combinedChart.setScaleYEnabled(false)
        combinedChart.axisLeft.enableGridDashedLine(10f, 5f, 0f)
        combinedChart.axisLeft.gridColor = ContextCompat.getColor(ctx, R.color.chart_grid_color)

        combinedChart.axisLeft.valueFormatter = LitreAxisValueFormatter()
        combinedChart.axisLeft.axisLineWidth = 1f
        combinedChart.axisLeft.yOffset = 6.5f
        // Leaves headroom above the highest value. For example, yMax 40 gives a top of 60, with
        // the bottom pinned at 0.
        combinedChart.axisLeft.axisMaximum = data.yMax * 1.5f
        combinedChart.axisLeft.axisMinimum = 0f
    }

    /**
     * Function to configure the marker view of the fuelChart
     *
     * @param combinedChart The FuelChart
     * @param allAlertTimeMap Map of chart entries to their event times
     */
    private fun setupMarkerView(
        ctx: Context,
        combinedChart: CombinedChart,
        allAlertTimeMap: Map<Entry, Long?>
    ) {
        // A new marker is created on every render and receives the entry-to-time map passed to
        // renderCombinedChart.
        val fuelMarker = FuelChartMarker(
            ctx,
            allAlertTimeMap
        )

        fuelMarker.chartView = combinedChart
        combinedChart.marker = fuelMarker
    }


    /**
     * Turns each key into one bar whose height is the summed duration of that key's items,
     * converted by TimeUtils.millisToHours. The bars are then drawn with renderBarChart. Values in
     * the map are cast to InputReportGroup, so entries for these keys must be of that type or
     * absent; an absent key gives a zero-height bar.
     */
    fun renderInputReportChart(
        context: Context,
        mBarChart: BarChart,
        inputReportKeyConfigMap: Map<String, ListState<*>>,
        keyList: List<String>,
        onChartValueSelectedListener: OnChartValueSelectedListener?
    ){

            val speedBarEntry: ArrayList<BarEntry> = ArrayList()
            val timeLabels: ArrayList<String> = ArrayList()

            // In RTL the x index runs downward from the last slot. For 3 keys the bars get x 2, 1,
            // 0, while the labels are collected in key order and later reversed by renderBarChart
            // to match.
            var index = if (isRtl()) {
                keyList.size - 1
            } else {
                0
            }
            val factor = if (isRtl()) -1 else 1


            keyList.forEach { key ->
                var totalDuration = 0L

                (inputReportKeyConfigMap[key] as InputReportGroup?)?.items?.forEach { model ->
                    totalDuration +=
                        (if (model?.startTime == null) {
                            // An item with a null start adds 0; a null end makes the minus chain
                            // null, and the elvis operator turns that into 0 as well.
                            0L
                        } else {
                            // The item's duration is end minus start, used as milliseconds for the
                            // hours conversion below.
                            model.endTime?.minus(model.startTime)?.toLong()
                        }) ?: 0L
                }
                val barEntry = BarEntry(
                    index.toFloat(),
                    TimeUtils.millisToHours(totalDuration).toFloat()
                )

                // The key is kept on the entry, so a selected bar's key can be read back from the
                // entry's data.
                barEntry.data = key
                speedBarEntry.add(barEntry)
                timeLabels.add(key)
                index += factor
            }

            // An empty key list leaves no labels, so the chart is cleared instead of rendered.
            if (timeLabels.isEmpty()) {
                mBarChart.clear()
            } else {

                renderBarChart(
                    context,
                    mBarChart,
                    speedBarEntry,
                    timeLabels,
                    onChartValueSelectedListener
                )
            }
    }
}

/**
 * The labels become the data set labels of the combined fuel chart.
 */
enum class FuelChartType(val label: String) {
    FUEL("fuel"),
    REFUEL("refuel"),
    FUEL_THEFT("fuel theft")
}

/**
 * Maps an axis value to a label by truncating it to a list index, so 2.7 shows labels[2]. A null
 * or empty list, a negative index or an index past the end all yield an empty string.
 */
class StringAxisValueFormatter(private val labels: List<String>?) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return if (labels.isNullOrEmpty()) {
            ""
        } else {
            try {
                return labels.get(value.toInt()) ?: ""
            } catch (e: IndexOutOfBoundsException) {
                return ""
            }
        }



    }
}


/**
 * Formats a point value as its Float text, such as "12.5", inserted into the fuel_in_l string
 * resource.
 */
class FuelValueFormatter(private val context: Context) : IValueFormatter {
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        return context.getString(
            R.string.fuel_in_l,
            value.toString()
        )
    }
}


/**
 * Formats x axis values of the combined fuel chart through the shared
 * DateFormats.dateTimeAmPmFormat.
 */
class DateAxisValueFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return DateFormats.dateTimeAmPmFormat.format(
            TimeUnit.MILLISECONDS.toMicros(value.toLong())
        )
    }
}

/**
 * Appends " L" to the raw Float text, so 12.5 becomes "12.5 L" and 10 becomes "10.0 L".
 */
class LitreAxisValueFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return "$value L"
    }
}
