/*
 * Shows a map-options panel for traffic, map type and an optional vehicle-number switch over a
 * GoogleMap taken from the parent fragment or, failing that, the hosting activity. Option clicks
 * are posted as MapConfigEvent on the default EventBus and come back to mapActions on the main
 * thread, which calls the view model. The view model's LiveData then drives the icon and text
 * state. The binding is created in onCreateView and all wiring happens in onActivityCreated, so
 * the view must exist first; newInstance arguments decide switch visibility and button placement.
 */
package com.ixlevio.vehicle1.location.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.MapConfigBinding
import app.ui.tint.applyPrimaryTint
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.google.android.gms.maps.GoogleMap
import com.ixlevio.R
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment.MapConfigEvent.Companion.SATELLITE_CLICK
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment.MapConfigEvent.Companion.TERRAIN_CLICK
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment.MapConfigEvent.Companion.TRAFFIC_CLICK
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment.MapConfigEvent.Companion.VEHICLE_NUMBER_SWITCH_CLICK
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapConfigFragment : Fragment() {

    /**
     * Assigned only in onActivityCreated, and only when a GoogleMap is found; the isInitialized
     * check there guards the rest of the setup.
     */
    private lateinit var mapConfigViewModel: MapConfigViewModel

    /**
     * Null until onCreateView inflates it, which is why every access goes through safe calls.
     */
    private var binding: MapConfigBinding? = null

    private fun setMapButtonsGravity(isOnTop: Boolean) {
        val mapButtons = binding?.fab
        mapButtons?.let {
            // Fresh WRAP_CONTENT params replace the fab's existing ones, so after this only size
            // and gravity come from code.
            val layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            )
            // Both cases pin the buttons to the end edge; only the vertical side changes, for
            // example true gives END|TOP.
            layoutParams.gravity = if (isOnTop) Gravity.END or Gravity.TOP else Gravity.END or Gravity.BOTTOM
            mapButtons.layoutParams = layoutParams
        }
    }

    private fun createViewModel(googleMap: GoogleMap): MapConfigViewModel {
        val viewModelFactory = MapViewModelFactory(googleMap)
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(MapConfigViewModel::class.java)
    }

    /**
     * Returns true only when an expanded fab was collapsed by this call; a null binding or an
     * already-collapsed fab gives false, so the caller can tell whether anything changed.
     */
    fun closeMapOptions(): Boolean {
        val mapButtons = binding?.fab
        mapButtons?.let {
            if (mapButtons.isExpanded) {
                mapButtons.setExpanded(false)
                return true
            }
        }
        return false
    }

    /**
     * Receives the events this fragment posts from its own click listeners;
     * VEHICLE_NUMBER_SWITCH_CLICK matches no branch here, so it is left to other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mapActions(event: MapConfigEvent) {
        when (event.message) {
            TRAFFIC_CLICK -> {
                mapConfigViewModel.toggleTraffic()
            }
            TERRAIN_CLICK -> {
                // The terrain option maps to MAP_TYPE_NORMAL and the satellite option to
                // MAP_TYPE_HYBRID.
                mapConfigViewModel.changeMapView(GoogleMap.MAP_TYPE_NORMAL)
            }
            SATELLITE_CLICK -> {
                mapConfigViewModel.changeMapView(GoogleMap.MAP_TYPE_HYBRID)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Prefer the map of the parent fragment, fall back to the hosting activity
        var viewModelCreated = false
        // The parent fragment is tried first; the flag records success so the activity is
        // consulted only when the parent gave no map.
        if (parentFragment != null) {
            (parentFragment as? GoogleMapProvider)?.getGoogleMap2()?.let {
                viewModelCreated = true
                mapConfigViewModel = createViewModel(it)
            }
        }
        if (!viewModelCreated) {
            (activity as? GoogleMapProvider)?.getGoogleMap2()?.let {
                mapConfigViewModel = createViewModel(it)
            }
        }
        // With no map from either source, setup stops here, leaving the panel without observers or
        // click listeners.
        if (!::mapConfigViewModel.isInitialized) return
        mapConfigViewModel.apply {
            // Arguments are always present when created through newInstance; requireArguments
            // throws otherwise.
            if (requireArguments().getBoolean(SHOW_VEHICLE_NUMBER)) {
                binding?.viewMapConfig?.let {
                    it.vehicleNumberSwitch.show()
                    it.vehicleNumberText.show()
                    // The checked state is read from MapConfigViewModel itself, not from this
                    // instance, and is set before the change listener is attached below, so it
                    // posts no event.
                    it.vehicleNumberSwitch.isChecked = MapConfigViewModel.isShowVehicleNumber()
                }
            } else {
                binding?.viewMapConfig?.vehicleNumberSwitch?.hide()
                binding?.viewMapConfig?.vehicleNumberText?.hide()
            }
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and never touch a stale binding through a later fragment view.
            this.terrainEnabled.observe(
                viewLifecycleOwner
            ) { isEnabled ->
                binding?.viewMapConfig?.terrainIcon?.isEnabled = !isEnabled
                binding?.viewMapConfig?.terrainText?.isEnabled = isEnabled
                if (isEnabled) {
                    binding?.viewMapConfig?.terrainIcon?.setBackgroundResource(R.drawable.bg_map_config_item)
                    binding?.viewMapConfig?.terrainIcon?.background?.applyPrimaryTint()
                } else {
                    binding?.viewMapConfig?.terrainIcon?.setBackgroundResource(R.drawable.bg_map_config_item_unselected)
                }
            }
            this.satelliteEnabled.observe(
                viewLifecycleOwner
            ) { isEnabled ->
                binding?.viewMapConfig?.satelliteIcon?.isEnabled = !isEnabled
                binding?.viewMapConfig?.satelliteText?.isEnabled = isEnabled
                if (isEnabled) {
                    binding?.viewMapConfig?.satelliteIcon?.setBackgroundResource(R.drawable.bg_map_config_item)
                    binding?.viewMapConfig?.satelliteIcon?.background?.applyPrimaryTint()
                } else {
                    binding?.viewMapConfig?.satelliteIcon?.setBackgroundResource(R.drawable.bg_map_config_item_unselected)
                }
            }
            this.trafficEnabled.observe(
                viewLifecycleOwner
            ) { isEnabled ->
                binding?.viewMapConfig?.trafficText?.isEnabled = isEnabled
                binding?.viewMapConfig?.trafficIcon?.let {
                    if (isEnabled) {
                        it.setBackgroundResource(R.drawable.bg_map_config_item)
                        it.background.applyPrimaryTint()
                        it.setImageResource(R.drawable.ic_traffic_blue)
                        it.drawable.applyPrimaryTint()
                    } else {
                        it.setBackgroundResource(R.drawable.bg_map_config_item_unselected)
                        it.setImageResource(R.drawable.ic_traffic_grey)
                    }
                }
            }
        }
        // Clicks go out as events rather than direct view-model calls, and mapActions turns them
        // back into view-model calls because this fragment is registered in onCreateView.
        binding?.viewMapConfig?.trafficLayout?.setOnClickListener {
            EventBus.getDefault().post(MapConfigEvent(TRAFFIC_CLICK))
        }
        binding?.viewMapConfig?.terrainLayout?.setOnClickListener {
            EventBus.getDefault().post(MapConfigEvent(TERRAIN_CLICK))
        }
        binding?.viewMapConfig?.satelliteLayout?.setOnClickListener {
            EventBus.getDefault().post(MapConfigEvent(SATELLITE_CLICK))
        }
        // Tapping the fab only expands it; collapsing happens through closeMapOptions.
        binding?.fab?.setOnClickListener {
            binding?.fab?.setExpanded(true)
        }
        // The chosen value is stored before the event is posted, so subscribers reading
        // isShowVehicleNumber see the new state.
        binding?.viewMapConfig?.vehicleNumberSwitch?.setOnCheckedChangeListener { _, isChecked ->
            MapConfigViewModel.setShowVehicleNumber(isChecked)
            EventBus.getDefault().post(MapConfigEvent(VEHICLE_NUMBER_SWITCH_CLICK))
        }
        // Only the location screen gets bottom-aligned buttons; any other source, including a null
        // one, puts them at the top.
        setMapButtonsGravity(requireArguments().getString(ENTRY_SOURCE) != LOCATION_SCREEN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MapConfigBinding.inflate(inflater, container, false)
        // Registration here pairs with unregistration in onDestroyView, so events are handled only
        // while the view exists.
        registerToBus(this)
        return binding?.root
    }

    override fun onDestroyView() {
        unregisterFromBus(this)
        super.onDestroyView()
    }

    /**
     * Carries one of the four string constants below as its message, and the when in mapActions
     * compares against them.
     */
    class MapConfigEvent(message: String) : BaseEvent(message) {
        companion object {
            const val VEHICLE_NUMBER_SWITCH_CLICK = "vehicle_number_switch_click"
            const val TRAFFIC_CLICK = "traffic_click"
            const val TERRAIN_CLICK = "terrain_click"
            const val SATELLITE_CLICK = "satellite_click"
        }
    }

    companion object Factory {
        private const val SHOW_VEHICLE_NUMBER = "show_vehicle_number"
        private const val ENTRY_SOURCE = "entry_source"
        private const val LOCATION_SCREEN = "location_fragment"

        /**
         * With both defaults, the switch is hidden and entrySource is null, which places the
         * buttons at the top.
         */
        fun newInstance(showVehicleNumber: Boolean = false, entrySource: String? = null): MapConfigFragment {
            val bundle = Bundle().apply {
                putBoolean(SHOW_VEHICLE_NUMBER, showVehicleNumber)
                putString(ENTRY_SOURCE, entrySource)
            }
            return MapConfigFragment().apply { arguments = bundle }
        }
    }
}
