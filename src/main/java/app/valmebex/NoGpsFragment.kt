/*
 * Shows a map-tile placeholder screen and tracks the vehicle id held by the activity-wide
 * VehicleViewModel to work out whether that vehicle is expired. Each id change starts a coroutine
 * that asks VehicleFragmentDataManager for the expiry state and posts the result back into the
 * same view model. The fragment listens on the event bus only between onStart and onStop. A
 * PayloadEvent received then either reattaches the id observer or removes it.
 */
package app.valmebex

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.NoGpsFragmentBinding
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.vehicle.VehicleViewModel
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.eventbus.PayloadEvent
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.Subscribe

class NoGpsFragment : BaseFragment() {
    companion object Factory {
        /**
         * Builds a new fragment on every call, stores the id under "vehicle_id" in its arguments,
         * and then calls observeVehicleId.
         */
        fun getOrCreate(vehicleId: Long): Fragment {
            val fragment = NoGpsFragment()
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            fragment.arguments = bundle
            fragment.observeVehicleId()
            return fragment
        }
    }

    private var binding: NoGpsFragmentBinding? = null
    private var viewModel: VehicleViewModel? = null
    private var vehicleIdLiveData: LiveData<Long>? = null

    /**
     * The view model is fetched only while an activity is attached, and its id LiveData is cached
     * only once it is non-null. Until both are set, later calls try again.
     */
    private fun initViewModel() {
        if (activity != null && viewModel == null) {
            viewModel = ViewModelProvider(requireActivity()).get(VehicleViewModel::class.java)
        }
        if (vehicleIdLiveData == null) {
            vehicleIdLiveData = viewModel?.getVehicleIdLiveData()
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so LiveData drops it when the fragment's view
     * is destroyed.
     */
    private fun observeVehicleId() {
        initViewModel()
        vehicleIdLiveData?.let { liveData ->
            val owner = viewLifecycleOwner
            // Only attach the observer once
            if (!liveData.hasActiveObservers()) {
                liveData.observe(owner, Observer { vid ->
                    onVehicleIdChanged(vid)
                })
            }
        }
    }

    /**
     * launchWhenStarted waits until the fragment is at least started before it awaits the expiry
     * check. postValue then delivers the result to the expired LiveData on the main thread.
     */
    private fun onVehicleIdChanged(vid: Long?) {
        lifecycleScope.launchWhenStarted {
            val isExpired = VehicleFragmentDataManager.getInstance().isVehicleExpired(vid)
                .await()
            viewModel?.getVehicleExpiredLiveData()?.postValue(isExpired)
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NoGpsFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onFragmentViewInflated() {
        // The placeholder comes from the binding, so nothing happens if onCreateView has not set
        // it.
        binding?.placeholder?.setBackgroundResource(R.drawable.bg_map_tiles)
    }

    override fun setViewId(): Int = R.layout.no_gps_fragment

    override fun setupComponents() = Unit

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so reset only receives events while the fragment is
        // started.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    @Subscribe
    fun reset(event: PayloadEvent) {
        // A null or empty message is ignored, so it neither reattaches nor removes observers.
        if (TextUtils.isEmpty(event.message)) {
            return
        }
        // Re-observe when asked to refresh and nothing is observing yet, otherwise drop the observers
        if (event.message?.contains(
                "no_gps_fragment",
                ignoreCase = true
            ) == true && vehicleIdLiveData?.hasObservers() != true
        ) {
            observeVehicleId()
        } else {
            // Any other non-empty message removes the observers registered with the view lifecycle
            // owner, if there are any.
            vehicleIdLiveData?.takeIf { it.hasObservers() }?.removeObservers(viewLifecycleOwner)
        }
    }
}
