/*
 * Suspend callable that looks up each filter's drop-down on the fragment and sets a required-field
 * error naming that filter's display name.
 */
package com.ixlevio.newReports.fragment

import com.ixlevio.R
import com.ixlevio.newReports.model.ReportFiltersModel
import kotlinx.coroutines.CoroutineScope

// Marks every clickable drop-down of the given filters as required.
internal class SetErrorsOnFiltersCoroutine(
    private val filterList: List<ReportFiltersModel>,
    private val generateReportFragment: GenerateReportFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (model in filterList) {
            // Filters without a matching drop-down are skipped, and drop-downs that are not
            // clickable get no error.
            generateReportFragment.findDropDown(model.id)?.let {
                if (it.isClickable)
                    it.setError(
                        generateReportFragment.getString(
                            R.string.filter_required_validation,
                            model.displayName
                        )
                    )
            }
        }
    }
}
