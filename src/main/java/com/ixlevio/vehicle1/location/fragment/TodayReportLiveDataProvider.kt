/*
 * Each call returns a new, empty LiveData for TodayReport values, with no value set.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.ixlevio.landing.vehiclefragment.model.TodayReport

internal object TodayReportLiveDataProvider : () -> MutableLiveData<TodayReport> {
    override fun invoke(): MutableLiveData<TodayReport> = MutableLiveData()
}
