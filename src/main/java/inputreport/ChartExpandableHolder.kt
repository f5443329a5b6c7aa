/*
 * Keeps a chart and an expandable list in step. Clicking a group highlights its chart bar and
 * toggles that group as the only open one, and selecting a chart value opens the group whose key
 * the entry carries. Subclasses fill configMap, keyList and childIndexes, and keyList must be set
 * before any click or selection. Each group's ListState flag records whether it is open.
 * ignoreClicks stops the highlight made during a group click from feeding back through
 * onValueSelected.
 */
package inputreport

import android.util.SparseIntArray
import app.zenlabex.RefreshableView
import app.binding.InputReportBinding
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import map.ListState
import java.util.HashMap

open class ChartExpandableHolder(private val binding: InputReportBinding) :
    RefreshableView(binding.root),
    com.github.mikephil.charting.listener.OnChartValueSelectedListener {
    protected var configMap: Map<String, ListState<*>> = HashMap()
    protected lateinit var keyList: List<String>
    protected var childIndexes: SparseIntArray? = null
    private var ignoreClicks = false

    override fun onNothingSelected() = Unit

    override fun onRefresh() = Unit

    /**
     * With 5 recorded indexes, group 1 maps to chart x 3, while an already open group passes -1
     * instead. Only groups below 0xc are highlighted.
     */
    protected fun bindChart(chart: Chart<*>?) {
        binding.partialInputReport.inputReportExpandLv.setOnGroupClickListener { parent, _, groupPosition, _ ->
            ignoreClicks = true

            val length = childIndexes?.size() ?: 0
            if (groupPosition < 0xc && chart != null) {
                chart.highlightValue(
                    when (configMap[keyList[groupPosition]]?.flag == true) {
                        true -> -1.0f
                        false -> (length - 1 - groupPosition).toFloat()
                    },
                    0
                )
            }
            // Read before collapseAll, because collapseAll resets every flag.
            val wasExpanded = configMap[keyList[groupPosition]]?.flag
            collapseAll()
            configMap[keyList[groupPosition]]?.flag = wasExpanded != true

            when {
                wasExpanded == true -> parent?.collapseGroup(groupPosition) ?: Unit
                else -> parent?.expandGroup(groupPosition) ?: Unit
            }

            recomputeChildIndexes()
            ignoreClicks = false

            // Returning true consumes the click, so the list does not apply its own toggle on top
            // of this one.
            true
        }
    }

    private fun collapseAll() {
        for (index in 0 until keyList.size) {
            configMap[keyList[index]]?.flag =  false
            binding.partialInputReport.inputReportExpandLv.collapseGroup(index)
        }
        recomputeChildIndexes()
    }

    // Maps each group position to its position in the flattened list of groups and expanded children.
    protected fun recomputeChildIndexes() {
        childIndexes?.clear()
        // Each group takes one row, plus its item count when open. For example, keys A (open, 3
        // items) and B give A at 0 and B at 4.
        var groupPosition = 0
        var listPosition = 0
        keyList.forEach { key ->
            childIndexes?.put(groupPosition, listPosition)
            if (configMap[key]?.flag == true) {
                listPosition += configMap[key]?.items?.size ?: 0
            }
            groupPosition += 1
            listPosition += 1
        }
    }

    override fun onValueSelected(e: Entry, h: com.github.mikephil.charting.highlight.Highlight) {
        if (ignoreClicks) return
        collapseAll()
        // e.data must be a group key String, or the cast throws.
        configMap[e.data as String]?.flag = true
        binding.partialInputReport.inputReportExpandLv.expandGroup(keyList.indexOf(e.data))
    }
}
