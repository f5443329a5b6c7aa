/*
 * Load callback for service tasks: on true it hides the loader and posts the tasks from
 * MaintenanceReminderDataManager through postValue, which can run off the main thread. On false it
 * changes nothing.
 */
package com.ixlevio.solbeTo.viewModel

import app.solbeTo.repository.MaintenanceReminderDataManager

internal class ServiceLoaderResultHandler(private val viewModel: ServiceRecordActivityViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        if (isLoaded) {
            viewModel.showLoaderLiveData.postValue(false)
            viewModel.tasksLiveData.postValue(MaintenanceReminderDataManager.getInstance().serviceTasks)
        }
    }
}
