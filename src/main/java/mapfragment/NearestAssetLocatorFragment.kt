/*
 * Shows a map and a list of vehicles near a center point, which comes from either the device
 * location or a place picked on a search screen. Both paths run the same steps:
 * updateCenterLatLng, clearMapAndRedrawRadius and refreshVehicles, then set the search text. The
 * binding and locationProvider exist only between getBindingRootView and onDestroyView, so every
 * view access uses safe calls and does nothing once the view is gone. The location field is
 * disabled while the place search is open and enabled again in onResume. locationListener lives as
 * long as the fragment, not the view, and is cleared in onDestroy.
 */
package mapfragment

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.assetlocator.model.VehicleLocation
import app.binding.NearestAssetLocatorBinding
import app.deeplink.ActivityNavigator
import app.ui.tint.hide
import extensions.setVisible
import app.ui.tint.show
import app.helpers.InstallPermissionHelper
import app.helpers.LocationHelper
import app.helpers.UserUtil
import app.helpers.showToast

class NearestAssetLocatorFragment : BaseNalFragment() {
    /**
     * Set in getBindingRootView and nulled in onDestroyView, so a callback that arrives after the
     * view is destroyed finds null and changes nothing.
     */
    private var binding: NearestAssetLocatorBinding? = null
    /**
     * Created in initViews only when null and dropped in onDestroyView, so a recreated view gets a
     * new helper for its context.
     */
    private var locationProvider: LocationHelper? = null

    private var currentLatLng: LatLng? = null

    companion object {
        fun newInstance(): NearestAssetLocatorFragment = NearestAssetLocatorFragment()
    }

    /**
     * Location updates stop before the place search opens, so only the picked place, returned to
     * onActivityResult, sets the new center.
     */
    private fun onEditLocationClick(@Suppress("UNUSED_PARAMETER") it: View) {
        locationProvider?.stopLocationUpdates()
        activityNavigator.openGooglePlaces(requireActivity())
        binding?.editLocationLayout?.isEnabled = false
    }

    /**
     * Shows progress and then runs the permission check again. If permission is granted,
     * onLocationPermissionGranted asks for a fix. If it is denied, onLocationPermissionDenied
     * hides the progress bar.
     */
    private fun onCurrentLocationClick(@Suppress("UNUSED_PARAMETER") it: View) {
        showLoading()
        checkAndTakeLocationPermission()
    }

    private fun onRadiusClick(@Suppress("UNUSED_PARAMETER") it: View) {
        showChangeRadiusDialog()
    }

    /**
     * Only drops a red pointer marker at radiusLatLng on the map.
     */
    override suspend fun fetchNearestVehicles(vehicleLocationList: ArrayList<VehicleLocation>, radiusLatLng: LatLng) {
        mapUtil.addMarkerAt(radiusLatLng, R.drawable.ic_location_pointer_red, getGoogleMap2(), true)
    }

    /**
     * With false, the container shows the no-vehicles text without its heading and the list is
     * hidden. With true, the container is hidden and the list is shown.
     */
    override fun setLoading(isLoading: Boolean) {
        if (!isLoading) {
            binding?.commonNalLayout?.noDataBinding?.errorText?.text =
                getString(R.string.no_vehicles_found)
            binding?.commonNalLayout?.noDataBinding?.headingText?.hide()
        }
        binding?.commonNalLayout?.noDataBinding?.container?.setVisible(!isLoading)
        binding?.commonNalLayout?.vehicleList?.setVisible(isLoading)
    }

    override fun showLoading() {
        // Shows the progress bar unless it is already visible
        if (binding?.progressBar?.isVisible == false) {
            binding?.progressBar?.show()
        }
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    /**
     * When no searchText is kept, the device location is requested. Otherwise, for example with a
     * saved address, vehicles are refreshed around the existing center without a location request.
     */
    override fun initViews() {
        if (locationProvider == null) locationProvider = LocationHelper(requireContext())
        mapUtil.moveCameraToLatLng(currentLatLng, getGoogleMap2())
        // The my-location layer is switched on only when permission is already held, because the
        // Maps SDK throws a SecurityException without it.
        if (InstallPermissionHelper.hasPermissions(requireContext(), InstallPermissionHelper.LOCATION_PERMISSIONS)) {
            getGoogleMap2()?.isMyLocationEnabled = true
        }
        binding?.commonNalLayout?.radiusFab?.show()
        binding?.commonNalLayout?.radiusText?.text = getString(
            R.string.radius_fab_text, radius, UserUtil.getDistanceUnit()
        )
        binding?.searchLocationText?.text = searchText
        if (searchText.isNullOrEmpty()) {
            checkAndTakeLocationPermission()
        } else {
            refreshVehicles()
        }
    }

    override fun setupUi() {
        binding?.editLocationLayout?.setOnClickListener { onEditLocationClick(it) }
        binding?.commonNalLayout?.recenterButton?.setOnClickListener { onCurrentLocationClick(it) }
        binding?.commonNalLayout?.radiusFab?.setOnClickListener { onRadiusClick(it) }
    }

    /**
     * Builds a vertical list with divider lines between rows, using the context of the inflated
     * root.
     */
    override fun setMarkerAdapter(nalRecyclerAdapter: VehicleLocationAdapter) {
        val layoutManager = LinearLayoutManager(
            binding?.root?.context,
            LinearLayoutManager.VERTICAL, false
        )
        val dividerItemDecoration =
            DividerItemDecoration(binding?.root?.context, layoutManager.orientation)
        binding?.commonNalLayout?.vehicleList?.setLayoutManager(layoutManager)
        binding?.commonNalLayout?.vehicleList?.addItemDecoration(dividerItemDecoration)
        binding?.commonNalLayout?.vehicleList?.setAdapter(nalRecyclerAdapter)
    }

    /**
     * Inflates the layout and stores the binding. Every other method that touches views relies on
     * this having run first.
     */
    override fun getBindingRootView(): View? {
        binding = NearestAssetLocatorBinding.inflate(
            layoutInflater
        )
        return binding?.root
    }

    override fun getMapFragmentId(): Int = R.id.map_fragment


    override fun getScreenName(): String = "NAL_Dashboard"

    override fun showError(message: String) {
        message.showToast()
    }

    override fun onRadiusUpdated(radius: Int) {
        binding?.commonNalLayout?.radiusText?.text = getString(
            R.string.radius_fab_text, radius, UserUtil.getDistanceUnit()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A place picked on the search screen comes back here under PLACE_REQUEST.
        if (requestCode == ActivityNavigator.PLACE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "selected_place_model"
            )
        ) {
            // The extra is read as a Parcelable and cast with as?, so a value of another type
            // becomes null and the result is ignored.
            val place: Place? = data.getParcelableExtra<Parcelable>("selected_place_model") as? Place
            // Inside apply, this is the address string. The address and latLng must both be
            // non-null before anything changes, and the address then becomes both the shown text
            // and searchText.
            place?.address?.apply {
                place.latLng?.let { latLng ->
                    updateCenterLatLng(latLng)
                    clearMapAndRedrawRadius()
                    refreshVehicles()
                    binding?.searchLocationText?.text = this
                    searchText = this
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        locationProvider = null
    }

    /**
     * Cleared only when the fragment itself is destroyed. After that, onLocationPermissionGranted
     * skips the location request.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationListener = null
    }

    /**
     * The progress bar is hidden here because no location request will follow to hide it.
     */
    override fun onLocationPermissionDenied() {
        getString(R.string.location_permission_denied).showToast()
        binding?.searchLocationText?.setText(R.string.search_location_here)
        showEnterLocationPrompt()
        binding?.progressBar?.hide()
    }

    /**
     * Unlike setLoading(false), this shows the heading and hides the vehicle list, asking the user
     * to search for a place instead.
     */
    private fun showEnterLocationPrompt() {
        binding?.commonNalLayout?.noDataBinding?.errorText?.text =
            getString(R.string.enter_your_location_by_searching_above)
        binding?.commonNalLayout?.noDataBinding?.headingText?.show()
        binding?.commonNalLayout?.noDataBinding?.container?.show()
        binding?.commonNalLayout?.vehicleList?.hide()
    }

    override fun onLocationPermissionGranted() {
        getGoogleMap2()?.isMyLocationEnabled = true
        locationListener?.let { locationProvider?.requestLocation(it) }
    }

    /**
     * Each fix is handled in lifecycleScope.launchWhenCreated, so the work waits until the
     * lifecycle is at least CREATED. It goes ahead only when isSafe returns true.
     */
    private var locationListener: LocationHelper.LocationListener? =
        object : LocationHelper.LocationListener {
            override fun onLocationFound(location: Location?) {
                lifecycleScope.launchWhenCreated {
                    if (isSafe()) {
                        if (location != null) {
                            // Runs the same steps as a picked place, then labels the field as the
                            // user's location and moves the camera to the fix.
                            LatLng(location.latitude, location.longitude).also {
                                updateCenterLatLng(it)
                                clearMapAndRedrawRadius()
                                binding?.searchLocationText?.text = getString(R.string.your_location)
                                refreshVehicles()
                                mapUtil.moveCameraToLatLng(it, getGoogleMap2())
                            }
                        } else {
                            // A null fix falls back to the search prompt and stops the progress
                            // bar.
                            binding?.searchLocationText?.setText(R.string.search_location_here)
                            binding?.progressBar?.hide()
                            showEnterLocationPrompt()
                        }
                    }
                }
            }
        }


    override fun onResume() {
        super.onResume()
        // Re-enables the location field that onEditLocationClick disabled while the place search
        // screen was open, so it cannot be opened twice.
        binding?.editLocationLayout?.isEnabled = true
    }

    /**
     * Returns whatever the field shows: a picked address, the "your location" label or the search
     * prompt.
     */
    override fun getSearchTextForSave(): String? {
        return binding?.searchLocationText?.text?.toString()
    }
}
