/*
 * Shows one device's details, history and assignment state, loaded by the id passed in the
 * fragment arguments under "device_id". loadDeviceDetails observes the view model's LiveData and,
 * whenever a device arrives, fills the info fields, the history list and the assignment section.
 * bindAssignment either shows a disabled in-progress button or a clickable one that opens the
 * unassign dialog or the vehicle search screen. A confirmed unassign calls the view model, reports
 * the outcome in a toast, reloads the details and posts an EventBus event so the device list can
 * refresh. All view access goes through the nullable binding, which is cleared in onDestroyView.
 */
package com.ixlevio.device.fragments

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import app.binding.DeviceDetailsBinding2
import app.devicelist.DeviceHistoryAdapter
import app.device.AssignmentStatus
import app.device.Device
import app.device.DeviceHistory
import device.AssignmentStateMapper
import device.DeviceEvent
import app.devicelist2.DeviceByIdViewModel
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.setTextOrHide
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.toUpperLocale
import app.helpers.ToastUtils
import org.greenrobot.eventbus.EventBus

class DeviceDetailsFragment : BaseNavigationFragment() {

    private var binding: DeviceDetailsBinding2? = null
    private val viewModel: DeviceByIdViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeviceDetailsBinding2.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers tied to viewLifecycleOwner stop with the view, and any later binding?. call
        // does nothing.
        binding = null
    }

    override fun initViews2() {
        setHostTitle(getString(R.string.device_details))
        loadDeviceDetails()
    }

    private fun loadDeviceDetails() {
        binding?.deviceLoader?.llLoader?.show()
        // Bundle.getInt returns 0 when the key is missing, so a fragment opened without
        // "device_id" requests device 0.
        val deviceId = requireArguments().getInt("device_id")
        val deviceData = viewModel.getDeviceById(deviceId)
        val lifecycleOwner = viewLifecycleOwner
        // Observe only when the LiveData has no observer yet
        if (!deviceData.hasObservers()) {
            // Data and error are handled independently. A resource carrying both binds the device
            // and also shows the error toast, while a resource with neither leaves the loader
            // visible.
            deviceData.observe(lifecycleOwner) { resource ->
                val device = resource.data
                if (device != null) {
                    binding?.deviceLoader?.llLoader?.hide()
                    bindDeviceInfo(device)
                    device.deviceHistory?.let { showDevices(it) }
                    bindAssignment(device)
                }
                resource.error?.let {
                    binding?.deviceLoader?.llLoader?.hide()
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    /**
     * Binds the static device info fields and the visibility of the assign/unassign button.
     */
    private fun bindDeviceInfo(device: Device) {
        binding?.deviceNumberText?.setTextOrHide(device.serialNumber)

        // Vehicle fields are shown only when a vehicle number is present
        binding?.vehicleNumberText?.setVisible(device.vehicleNumber != null)
        binding?.vehicleHeadingText?.setVisible(device.vehicleNumber != null)
        binding?.vehicleNumberText?.setTextOrHide(device.vehicleNumber)
        binding?.batteryPercentageText?.setTextOrHide(device.batteryPercentage)

        // Only an explicit true counts as portable; a null flag shows the non-portable label.
        binding?.deviceTypeText?.text = if (device.portable == true) {
            getString(R.string.portable)
        } else {
            getString(R.string.non_portable)
        }

        // Button is shown only for portable devices when the user has write access
        binding?.assignUnassignButton?.setVisible(
            device.portable == true && PermissionsManager.deviceInstallationPermissions?.isWritable == true
        )
    }

    private fun showDevices(deviceHistoryList: List<DeviceHistory>) {
        binding?.deviceHistoryList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.deviceHistoryList?.adapter = DeviceHistoryAdapter(deviceHistoryList)
    }

    /**
     * Binds the assignment status label and the assign/unassign button from the device status.
     */
    private fun bindAssignment(device: Device) {
        // A null status returns before anything is bound, so the status label, button text and
        // progress text keep whatever they showed before.
        val statusCode = device.status?.toInt() ?: return
        val state = AssignmentStateMapper.getAssignmentState(statusCode)
        // State-based status label
        setStatusColor(state.statusBgDrawableResId, state.statusTextColorResId, state.statusLabel)
        // Button label comes from the state mapper
        binding?.assignUnassignButton?.text = state.statusCtaLabel
        // progress label for loading states
        val progressLabel = state.progressLabel
        // A progress label marks a pending operation. The button is disabled with no click
        // handler, so no second request can be started from it until a later status has no
        // progress label.
        if (progressLabel != null) {
            binding?.assignUnassignButton?.setEnabledWithListener(false, null)
            binding?.inProgressText?.show()
            binding?.inProgressText?.text = progressLabel
        } else {
            binding?.assignUnassignButton?.setEnabledWithListener(
                true, {
                    // For example, a status equal to ASSIGNED.enumValue or
                    // UNASSIGNMENT_FAILED.enumValue opens the unassign confirmation. Any other
                    // status without a progress label goes to vehicle search instead.
                    when (statusCode) {
                        AssignmentStatus.ASSIGNED.enumValue,
                        AssignmentStatus.UNASSIGNMENT_FAILED.enumValue -> showUnassignDialog(
                            device
                        )
                        else -> navigateToVehicleSearch(device)
                    }
                }
            )
            binding?.inProgressText?.hide()
        }
    }

    private fun navigateToVehicleSearch(device: Device) {
        navigateToDestination(
            R.id.action_deviceDetailsFragment_to_deviceVehicleSearchFragment,
            Bundle().apply {
                // Forwards the same device id this screen was opened with, along with the device's
                // serial number.
                putInt("device_id", requireArguments().getInt("device_id"))
                putString("device_number", device.serialNumber)
            }
        )
    }

    private fun setStatusColor(drawable: Int, textColor: Int, statusText: String?) {
        // drawable and textColor are resource ids resolved through ContextCompat, and
        // requireContext() needs the fragment to be attached.
        binding?.assignedUnassignedText?.background = ContextCompat.getDrawable(requireContext(), drawable)
        binding?.assignedUnassignedText?.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding?.assignedUnassignedText?.text = statusText
    }

    private fun showUnassignDialog(device: Device) {
        ConfirmDialog(
            requireContext(),
            "",
            message = getString(R.string.unassign_dialog_text),
            positiveText = getString(R.string.unassign),
            negativeText = getString(R.string.cancel_text).toUpperLocale(),
            object : DialogActions {
                override fun onPositiveClick() {
                    // Nothing is sent when the device has no id. The id is narrowed with toInt()
                    // before it is passed to the view model.
                    device.deviceId?.let { id ->
                        val unassignData = viewModel.uninstallDevice(id.toInt())
                        val lifecycleOwner = viewLifecycleOwner
                        if (!unassignData.hasObservers()) {
                            unassignData.observe(lifecycleOwner) { resource ->
                                if (resource.data?.success == true) {
                                    ToastUtils.showToast(
                                        getString(R.string.unassign_success_text, device.serialNumber, device.vehicleNumber)
                                    )
                                } else {
                                    // With no data, the error message is shown. With data but no
                                    // success, the response status text is used, falling back to
                                    // the generic error string when that status is null.
                                    ToastUtils.showToast(
                                        if (resource.data == null) resource.error?.message
                                        else resource.data?.status ?: getString(R.string.error_something_went_wrong)
                                    )
                                }
                                // Runs after every result, success or not, so this screen reloads
                                // its details and the device list is told to refresh through the
                                // EventBus event.
                                loadDeviceDetails()
                                EventBus.getDefault().post(DeviceEvent("notify_refresh_device_list", null))
                            }
                        }
                    }
                }
                override fun onNegativeClick() {}
            }
        )
    }

    override fun getScreenName() = "Device Details Fragment"
}
