/*
 * Copies the todayReport of each collected VehicleDataModel resource into the view model's
 * todayReport LiveData. A resource with null data, or with a null report, sets that LiveData to
 * null, which clears the report for observers.
 */
package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

internal class TodayReportUpdater(
    private val viewModel: LocationFragmentViewModel,
) : FlowCollector<Resource<VehicleDataModel>> {
    override suspend fun emit(value: Resource<VehicleDataModel>) {
        emitTodayReport(value)
    }

    private suspend fun emitTodayReport(value: Resource<VehicleDataModel>) {
        viewModel.todayReport.value = value.data?.todayReport
    }
}
