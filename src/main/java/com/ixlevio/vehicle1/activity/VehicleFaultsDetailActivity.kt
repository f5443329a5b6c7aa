/*
 * Shows the active fault codes for one vehicle, whose id comes from the launching intent. onCreate
 * inflates the layout, then starts two independent loads: the vehicle number from
 * VehicleFragmentDataManager and the fault list from VehicleFaultsViewModel. The fault observer
 * switches between the loading view, the empty-state text and the RecyclerView, and writes the
 * fault count back onto the cached vehicle. Both loads read the id through getVehicleId, so a
 * missing id leaves the screen without data.
 */
package com.ixlevio.vehicle1.activity

import vehicle.adapters.DtcFaultsAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import app.binding.VehicleFaultsDetailBinding
import app.ui.tint.hide
import extensions.setVisible
import app.ui.tint.show
import app.helpers.ToastUtils
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import viewmodel.VehicleFaultsViewModel

class VehicleFaultsDetailActivity : BaseActivity() {

    private var binding: VehicleFaultsDetailBinding? = null
    private val viewModel: VehicleFaultsViewModel by viewModels()
    private var faultAdapter: DtcFaultsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VehicleFaultsDetailBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setupToolbar(getString(R.string.active_fault_codes), true)
        setDataInView()
        loadFaults()
    }

    /**
     * A missing extra yields the default 0, which is mapped to null, so callers treat 0 and absent
     * alike.
     */
    private fun getVehicleId(): Long? =
        intent?.getLongExtra("vehicle_id", 0)?.takeIf { it != 0L }

    private fun setDataInView() {
        // The lookup suspends until the activity is at least STARTED; if no vehicle is found, the
        // text is set to null.
        lifecycleScope.launchWhenStarted {
            getVehicleId()?.let { vehicleId ->
                binding?.vehicleNumberValueTv?.text =
                    VehicleFragmentDataManager.getInstance()
                        .getVehicleByIdAsync(vehicleId)
                        .await()
                        ?.vehicleNumber
            }
        }
    }

    private fun setEmptyStateVisible(isEmpty: Boolean) {
        binding?.faultDataListRv?.setVisible(!isEmpty)
        binding?.noFaultDataTv?.setVisible(isEmpty)
    }

    // ---------- Data / API ----------

    private fun loadFaults() {
        val vehicleId = getVehicleId() ?: return
        binding?.faultDataLoadingLl?.show()

        val faultsData = viewModel.fetchDtcFaults(vehicleId)
        // Skips subscribing when the returned LiveData already has an active observer, so repeated
        // calls do not stack observers.
        if (!faultsData.hasActiveObservers()) {
            faultsData.observe(this) { resource ->
                binding?.faultDataLoadingLl?.hide()
                resource.data?.let { response ->

                    if (response.success == false) {
                        setEmptyStateVisible(true)
                        return@let
                    }

                    if (response.success == true && response.faultList.isNullOrEmpty()) {
                        setEmptyStateVisible(true)
                        return@let
                    }
                    setEmptyStateVisible(false)
                    setupRecyclerView()
                    val faultList = response?.faultList
                    updateFaultCountInVehicle(faultList?.size)
                    faultAdapter?.setFaults(response?.faultList.orEmpty())
                }
                // Runs after the data branch, so a resource carrying both data and an error ends
                // in the empty state.
                resource.error?.let { error ->
                    setEmptyStateVisible(true)
                    ToastUtils.showToast(error.message)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.faultDataListRv?.layoutManager = LinearLayoutManager(this)
        // The adapter is created once and reused on later emissions; only the layout manager is
        // replaced.
        if (faultAdapter == null) faultAdapter = DtcFaultsAdapter()
        binding?.faultDataListRv?.adapter = faultAdapter
    }

    private fun updateFaultCountInVehicle(faultCount: Int?) {
        lifecycleScope.launchWhenStarted {
            getVehicleId()?.let { vehicleId ->
                val vehicle = VehicleFragmentDataManager.getInstance()
                    .getVehicleByIdAsync(vehicleId)
                    .await()
                vehicle?.let {
                    // Mutates the vehicle object returned by the manager; a null count is stored
                    // as 0.
                    it.dtcFaultCount = faultCount ?: 0
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing these makes any later callback's safe-call chains do nothing.
        binding = null
        faultAdapter = null
    }
}
