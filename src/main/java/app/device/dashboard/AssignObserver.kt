/*
 * Handles the confirm and cancel buttons of a dialog about a dashboard device. Confirming starts
 * the view model's uninstall request for the device's numeric id and observes the result for the
 * fragment's view lifecycle. When a result arrives, a success or error toast is shown and the
 * fragment's list is refreshed. Cancelling does nothing.
 */
package app.device.dashboard

import androidx.lifecycle.Observer
import app.device.Device
import app.device.DeviceInstallationResponse
import app.dialog.DialogActions
import app.helpers.ToastUtils
import com.ixlevio.R
import viewmodel.Resource

class AssignObserver(
    private val device: Device,
    private val fragment: DeviceDashboardListFragment
) : DialogActions {
    override fun onPositiveClick() {
        device.deviceId?.toInt()?.let {
            val liveData = fragment.viewModel.uninstallDevice(it)
            val viewLifecycleOwner = fragment.viewLifecycleOwner

            // start observing
            val observer = Observer<Resource<DeviceInstallationResponse>> { resource ->
                handleUnassignResult(fragment, device, resource)
            }
            // The observer is added only when the returned LiveData has no active observers, so a
            // LiveData that is already being observed does not get a second one.
            if (!liveData.hasActiveObservers()) {
                liveData.observe(viewLifecycleOwner, observer)
            }
        }
    }

    override fun onNegativeClick() {

    }

    companion object {

        private fun handleUnassignResult(
            fragment: DeviceDashboardListFragment,
            device: Device,
            unassignResult: Resource<DeviceInstallationResponse>
        ) {
            // Only an explicit true counts as success; a missing data object or a null success
            // flag falls through to the error branch.
            if (unassignResult.data?.success == true) {
                ToastUtils.showToast(
                    fragment.getString(
                        R.string.unassign_success_text,
                        device.serialNumber, device.vehicleNumber
                    )
                )
            } else {
                // With no data the resource's error message is shown, which may be null; with data
                // present, its status is used, or the generic error string if the status is null.
                val errorMessage = if (unassignResult.data == null) {
                    unassignResult.error?.message
                } else {
                    unassignResult.data?.status
                        ?: fragment.getString(R.string.error_something_went_wrong)
                }
                ToastUtils.showToast(errorMessage)

            }
            // Runs on success and on failure, so the list reloads after every result.
            fragment.refreshList()
        }
    }
}
