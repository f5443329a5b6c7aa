/*
 * Load callback for maintenance data: on true it hides the loader and posts the vendors from
 * MaintenanceReminderDataManager through postValue, which can run off the main thread. On false it
 * leaves both LiveData values unchanged.
 */
package com.ixlevio.solbeTo.viewModel

import app.solbeTo.repository.MaintenanceReminderDataManager

internal class ShowLoaderResultHandler(private val viewModel: ServiceRecordActivityViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isMaintenanceDataLoaded: Boolean) {
        if (isMaintenanceDataLoaded) {
            viewModel.showLoaderLiveData.postValue(false)
            viewModel.vendorsLiveData.postValue(MaintenanceReminderDataManager.getInstance().vendors)
        }
    }
}
