/*
 * Each call returns a new, empty TodayReport LiveData, the same as TodayReportLiveDataProvider.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.ixlevio.landing.vehiclefragment.model.TodayReport

internal object TodayReportLiveDataSupplier : () -> MutableLiveData<TodayReport> {
    override fun invoke(): MutableLiveData<TodayReport> = MutableLiveData()
}
