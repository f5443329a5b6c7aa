/*
 * Acts on a deep-link fragment tag: it expands or configures the matching fragment, then records
 * the tag in the view model.
 */
package com.ixlevio.vehicle1.activity

import app.coordinate.HistoryFragment
import app.reports.ReportsFragment
import com.ixlevio.vehicle1.location.fragment.LocationFragment
import kotlinx.coroutines.delay

    /**
     * key gates everything; fragmentTag is matched against the fragment tags.
     */
    suspend fun VehicleDetailActivity.DeepLinkProcessor(key: Boolean, fragmentTag: String?) {

        if (key) {
            if (fragmentTag == "location_fragment") {
                // The lookup runs 2000 ms later, and a missing or differently typed fragment is
                // skipped through the safe cast.
                delay(2000)
                val fragment = getViewModelForCompanion().getFragment("location_fragment") as? LocationFragment
                fragment?.expandBottomSheet()
            } else if (fragmentTag == "History") {
                delay(2000)
                val fragment = getViewModelForCompanion().getFragment("History") as? HistoryFragment
                fragment?.expandBottomSheet()
                // The same "History" fragment is fetched and cast a second time, then given the
                // current filters from getFilters().
                val historyFragment = getViewModelForCompanion().getFragment("History") as? HistoryFragment
                historyFragment?.updateBottomSheet(getFilters())
            }
            // This is a separate if rather than an else-if, but only one branch can match a given
            // tag; "Reports" gets no delay before its lookup.
            if (fragmentTag == "Reports") {
                val fragment = getViewModelForCompanion().getFragment("Reports") as? ReportsFragment
                fragment?.selectTab(getReportTab())
            }

            // setFragmentTag() gets any non-null fragmentTag, including values that match none of the tags above.
            fragmentTag?.let {
                getViewModelForCompanion().setFragmentTag(it)
            }
        }
    }
