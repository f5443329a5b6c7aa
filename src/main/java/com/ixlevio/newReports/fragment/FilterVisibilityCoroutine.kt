/*
 * Suspend callable that walks the filters in list order and writes straight into the fragment's
 * views through its nullable binding.
 */
package com.ixlevio.newReports.fragment

import com.ixlevio.newReports.model.ReportFiltersModel
import kotlinx.coroutines.CoroutineScope
import report.ReportFilterType
import app.ui.tint.show

// Shows the date range views for the date-time filter and adds a drop-down for every other filter.
internal class FilterVisibilityCoroutine(
    private val filterList: List<ReportFiltersModel>,
    private val generateReportFragment: GenerateReportFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (filter in filterList) {
            if (filter.id == ReportFilterType.DATE_TIME_FILTER.filterKey) {
                // Safe calls make these view updates no-ops when the binding is null, but the date
                // picker call still runs.
                generateReportFragment.binding?.dateRangeGroup?.show()
                generateReportFragment.binding?.dateRangeTv?.text = filter.displayName
                generateReportFragment.showDatePicker(filter.maxTimeInterval)

            } else generateReportFragment.addFilterDropDown(filter)
        }
    }
}
