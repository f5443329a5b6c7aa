/*
 * Watches the activity-shared vehicle id and, for each id delivered while the fragment is resumed,
 * asks VehicleFragmentDataManager whether that vehicle is expired. It stores the answer in the
 * shared view model's vehicleStatus and passes it to the subclass through onVehicleStatusChanged.
 * Observation is opt-in via startObserving, and setupController binds the live data. A
 * PayloadEvent from the bus can stop observation; bus registration spans onCreate to onDestroy.
 */
package com.ixlevio.common.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.vehicle.VehicleViewModel
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.common.eventbus.PayloadEvent
import landing.BaseLandingAnalytics
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.Subscribe

abstract class BaseVehicleDetailFragment : BaseLandingAnalytics() {

    val sharedVehicleViewModel: VehicleViewModel by activityViewModels()
    var vehicleIdLiveData: LiveData<Long>? = null
        private set
    private var observing = false

    abstract fun onVehicleStatusChanged(vehicleId: Long, isExpired: Boolean)

    /* Launch coroutine observing live-data vehicle id
     */
    private fun observeVehicleId() {
        lifecycleScope.launchWhenCreated {
            // The observer is tied to the view lifecycle, and nothing is observed while
            // vehicleIdLiveData is still null before setupController.
            vehicleIdLiveData?.observe(viewLifecycleOwner) {
                lifecycleScope.launchWhenResumed {
                    val result = VehicleFragmentDataManager.getInstance()
                            .isVehicleExpired(it)
                            .await()
                    sharedVehicleViewModel.vehicleStatus.value = result
                    // A null result is reported as not expired.
                    onVehicleStatusChanged(it, result == true)
                }
            }
        }
    }

    /* start observing vehicle id, once
     */
    open fun startObserving() {
        // Prevents attaching a second observer to the same live data.
        if (observing)
            return
        observing = true
        observeVehicleId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerToBus(this)
    }

    override fun getEventName() = ""

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this)
    }

    /*
    * Stops observing when the event's message does not match this fragment's vehicle id.
    * */
    @Subscribe
    fun reset(event: PayloadEvent) {
        event.message.let {
            // For example, with id 42 the message "42,43" keeps observing, while "7" stops it.
            if (!TextUtils.isEmpty(it) && !it.contains(vehicleIdLiveData?.value?.toString() ?: "", ignoreCase = true)) {
                stopObserving()
            }
        }
    }

    override fun setupController(view: View) {
        super.setupController(view)
        vehicleIdLiveData = sharedVehicleViewModel.vehicleIdLiveData
        // If startObserving ran before the view existed, it only set the flag, so the observer is
        // attached here.
        if (observing) {
            observeVehicleId()
        }
    }

    fun stopObserving() {
        // Clearing the flag keeps the next setupController from re-attaching.
        observing = false
        if (vehicleIdLiveData?.hasObservers() == true) {
            viewLifecycleOwnerLiveData.value?.let { vehicleIdLiveData?.removeObservers(it) }
        }
    }
}
