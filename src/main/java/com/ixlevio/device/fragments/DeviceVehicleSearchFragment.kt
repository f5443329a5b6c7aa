/*
 * Shows a searchable list of vehicles so the user can pick one and assign it to the device whose
 * id and number come from the fragment arguments. initViews2 disables the confirm button and
 * starts observing the view model's device list. When data arrives, the adapter is built first,
 * then the search controller, then the search view is bound. Adapter callbacks enable confirm on
 * selection and swap the list for an add-new panel when a search finds nothing. Confirming opens a
 * dialog whose positive action calls assignDevice; on success the fragment posts a refresh event
 * and navigates back.
 */
package com.ixlevio.device.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.controller.SearchController
import app.binding.DeviceVehicleSearchBinding
import app.helpers.ToastUtils
import app.ui.tint.capitalizeFirst
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import extensions.setVisible
import app.ui.tint.toUpperLocale
import app.devicelist.DeviceVehicleSearchAdapter
import app.device.PortableDeviceVehicle
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.devicelist2.DeviceSummaryViewModel
import device.DeviceEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

class DeviceVehicleSearchFragment : BaseNavigationFragment() {

    private val viewModel by viewModels<DeviceSummaryViewModel>()
    private var binding: DeviceVehicleSearchBinding? = null
    private var searchController: SearchController<PortableDeviceVehicle>? = null
    private var vehicleAdapter: DeviceVehicleSearchAdapter? = null
    /**
     * The selection is read when the button is clicked, not when the listener is created, and a
     * click with no selected item does nothing.
     */
    private val assignClickListener = View.OnClickListener {
        vehicleAdapter?.selectedItem?.let { selectedItem ->
            showAssignDialog(selectedItem)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeviceVehicleSearchBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * These references are tied to the view, and every later use goes through safe calls, so a
     * callback that fires after this point changes nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        vehicleAdapter = null
        searchController = null
    }

    override fun initViews2() {
        setHostTitle(getString(R.string.select_vehicle))
        // Confirm starts disabled with no listener; onListUpdate enables it with
        // assignClickListener once the adapter reports a selection.
        binding?.bottomCtaLayout?.confirmBtn?.setEnabledWithListener(false,null)
        observeVehicles()
        binding?.bottomCtaLayout?.cancelTv?.text = getString(R.string.cancel_text)
        binding?.bottomCtaLayout?.confirmBtn?.isAllCaps = false
        binding?.bottomCtaLayout?.confirmBtn?.text = getString(R.string.assign).capitalizeFirst()
        binding?.bottomCtaLayout?.cancelTv?.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeVehicles() {
        val deviceList = viewModel.getDeviceList()
        val lifecycleOwner = viewLifecycleOwner
        // Attach the observer only while nothing observes this LiveData yet
        if (!deviceList.hasActiveObservers()) {
            // Each emission with non-null data builds a new adapter and a new SearchController,
            // and that controller is added as another observer of the view lifecycle.
            deviceList.observe(lifecycleOwner) {
                if (it?.data != null) {
                    binding?.loaderLl?.hide()
                    setupRecyclerView(it.data)
                    // This order matters: setupSearch binds through searchController, so calling
                    // it first would find null and skip binding without any error.
                    setupSearchController()
                    setupSearch()
                }
            }
        }
    }

    private fun setupSearch() {
        searchController?.bindView(binding?.searchView)
        searchController?.setQueryHint(getString(R.string.search_vehicle_hint))
    }

    private fun setupRecyclerView(list: List<PortableDeviceVehicle>?) {
        // The adapter calls this with true and the current query when a search has no matches, and
        // with false otherwise.
        val onNoResultFound = { flag: Boolean, searchQuery: String ->
            setAddNewVehicleView(flag, searchQuery)
        }

        val onListUpdate: (Boolean) -> Unit = { isSelected ->
            binding?.bottomCtaLayout?.confirmBtn?.setEnabledWithListener(isSelected,assignClickListener)
        }
        // A null list becomes empty, so the adapter always receives a list.
        vehicleAdapter = DeviceVehicleSearchAdapter(list.orEmpty(), onNoResultFound,onListUpdate)
        binding?.listRv?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.listRv?.adapter = vehicleAdapter
    }

    private fun setAddNewVehicleView(isVisible: Boolean, incomingQuery: String) {
        // Running in lifecycleScope keeps these view updates on the main thread, and the work is
        // cancelled once the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            binding?.addNewLayout?.rootLayout?.setVisible(isVisible)
            binding?.listRv?.setVisible(!isVisible)
            if (isVisible) {
                binding?.addNewLayout?.titleTv?.text = incomingQuery
                binding?.addNewLayout?.addTv?.text = getString(R.string.taptoadd_vehicle)
                // The listener is set again on every no-result callback, so a tap always uses the
                // most recent unmatched query.
                setAddVehicleClickListener(incomingQuery)
            }
        }
    }

    private fun setAddVehicleClickListener(incomingQuery: String) {
        binding?.addNewLayout?.addTv?.setOnClickListener {
            // The search is cleared before navigating, so the typed text is not kept once the add
            // screen opens.
            searchController?.clearQuery()
            val extras = Bundle()
            extras.putString("entity_value", incomingQuery)
            extras.putString("entity_type", "vehicle")
            extras.putString("entry_source", "source_device_select_vehicle")
            // requireArguments throws if the fragment has no arguments, and getInt returns 0 when
            // the key is missing.
            extras.putInt("device_id", requireArguments().getInt("device_id"))
            extras.putString("device_number", requireArguments().getString("device_number"))
            extras.putString("cta_text", getString(R.string.add_assign_vehicle))
            navigateToDestination(R.id.action_deviceVehicleSearchFragment_to_addVehicleFragment, extras)
        }
    }

    private fun setupSearchController() {
        // A null query is ignored; any other query turns on multi-select and filters the adapter.
        val controller = SearchController<PortableDeviceVehicle> {
            if (it != null) {
                vehicleAdapter?.setMultiSelectEnabled(true)
                vehicleAdapter?.search(it)
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(controller)
        searchController = controller
    }

    private fun showAssignDialog(portableDeviceVehicle: PortableDeviceVehicle) {
        ConfirmDialog(requireContext(), "", getString(R.string.assign_dialog_text),
            getString(R.string.assign), getString(R.string.cancel_text).toUpperLocale(), object : DialogActions {
                override fun onPositiveClick() {
                    assignVehicle(portableDeviceVehicle)
                }

                override fun onNegativeClick() {
                }
            })
    }

    private fun assignVehicle(portableDeviceVehicle: PortableDeviceVehicle) {
        // If vehicleId is null, the let block is skipped and no assignment is requested or
        // reported.
        portableDeviceVehicle.vehicleId?.toInt()?.let {
            val deviceSummary = viewModel.assignDevice(requireArguments().getInt("device_id"), it)
            val lifecycleOwner = viewLifecycleOwner
            // Attach the observer only while nothing observes this LiveData yet
            if (!deviceSummary.hasActiveObservers()) {
                deviceSummary.observe(lifecycleOwner) { resource ->
                    val isSuccess = resource.data?.success == true
                    if (isSuccess) {
                        ToastUtils.show(
                            getString(
                                R.string.assign_success_text,
                                requireArguments().getString("device_number").toString(),
                                portableDeviceVehicle.vehicleNumber
                            )
                        )
                        // Subscribers use this event to reload the device list before this screen
                        // is popped.
                        EventBus.getDefault().post(DeviceEvent("notify_refresh_device_list", null))
                        requireActivity().onBackPressed()
                    } else {
                        // The message is chosen as follows: if data is present but status is null,
                        // the generic error string is used; if data itself is null, the error's
                        // message is used, which may also be null.
                        val message: String? = resource.data?.let { resourceData ->
                            resourceData.status ?: getString(R.string.error_something_went_wrong)
                        } ?: resource.error?.message
                        ToastUtils.show(message)
                    }
                }
            }
        }
    }
    /**
     * This is the fixed name the base fragment receives for this screen.
     */
    override fun getScreenName(): String  = "Device Vehicle Search Fragment"
}
