/*
 * Shows one vehicle on a map together with the vehicles near it, by filling in the hooks of
 * BaseNalFragment. newInstance stores the vehicle id in the arguments, and onFragmentViewInflated
 * reads it back. initViews then loads that vehicle asynchronously and centres the map on its
 * location before refreshing. If the vehicle has no location, it shows a dialog that leaves the
 * screen instead. fetchNearestVehicles turns the viewed vehicle into a separate marker, which the
 * recenter button returns to. The view binding exists only between getBindingRootView and
 * onDestroyView, so every view access goes through null-safe calls.
 */
package app.vehicledetail

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ixlevio.R
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import app.binding.VehicleDetailNalBinding
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.helpers.LocationHelper
import app.helpers.ToastUtils
import app.helpers.UserUtil
import app.ui.tint.hide
import extensions.setVisible
import app.ui.tint.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import mapfragment.BaseNalFragment
import mapfragment.VehicleLocationAdapter

class VehicleDetailFragment : BaseNalFragment() {

    /**
     * Stays 0 until onFragmentViewInflated copies it from the fragment arguments.
     */
    private var vehicleId: Long = 0L
    /**
     * Assigned on the main thread in fetchNearestVehicles; while it is null, the recenter button
     * does nothing.
     */
    private var sourceMarker: Marker? = null
    private var vehicleData: VehicleDataModel? = null
    /**
     * Holds the last user position, written by locationListener; initViews moves the camera to
     * whatever value it has at that moment.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Created lazily in initViews, so a permission grant that arrives before then makes no
     * location request.
     */
    private var mapHelper: LocationHelper? = null

    private var binding: VehicleDetailNalBinding? = null

    private var locationListener = object : LocationHelper.LocationListener {
        override fun onLocationFound(userLocation: Location?) {
            // launchWhenStarted holds the update back until the fragment is at least STARTED.
            this@VehicleDetailFragment.lifecycleScope.launchWhenStarted {
                userLocation?.let {
                    lastLatLng = LatLng(it.latitude, it.longitude)
                    lastLatLng?.let { mapUtil.saveLastLocation(it) }
                }

            }
        }
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    /**
     * The list's context comes from the binding root, so this only works once getBindingRootView
     * has run.
     */
    override fun setMarkerAdapter(nalRecyclerAdapter: VehicleLocationAdapter) {
        val layoutManager =
            LinearLayoutManager(binding?.root?.context, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration =
            DividerItemDecoration(binding?.root?.context, layoutManager.orientation)
        binding?.nalLayout?.vehicleList?.layoutManager = layoutManager
        binding?.nalLayout?.vehicleList?.addItemDecoration(dividerItemDecoration)
        binding?.nalLayout?.vehicleList?.adapter = nalRecyclerAdapter
    }

    override fun setupUi() {
        binding?.nalLayout?.recenterButton?.setOnClickListener {
            onLocateClick(it)
        }

        binding?.nalLayout?.radiusFab?.setOnClickListener {
            onRadiusFabClick(it)
        }
    }

    override fun getBindingRootView(): View? {
        binding = VehicleDetailNalBinding.inflate(layoutInflater)
        return binding?.root
    }

    // Pins the source vehicle at the map centre and takes it out of the nearby list
    override suspend fun fetchNearestVehicles(
        vehicleList: ArrayList<VehicleLocation>,
        mapCenter: LatLng
    ) {
        withContext(Dispatchers.Default) {
            // Matches by text, for example vehicleId 42 matches uniqueId "42"; a null vehicleData
            // gives -1, and the list is then left unchanged.
            val sourceVehicleIndexInList = vehicleList.indexOfFirst {
                it.vehicleId.toString() == vehicleData?.uniqueId
            }
            if (sourceVehicleIndexInList != -1) {
                val sourceVehicle = vehicleList[sourceVehicleIndexInList]
                // The source vehicle's coordinates are overwritten with the map centre.
                sourceVehicle.lat = mapCenter?.latitude.toString()
                sourceVehicle.long = mapCenter?.longitude.toString()

                // The marker is created on the main thread because Google Maps objects must be
                // used there, while the search runs on Default.
                withContext(Dispatchers.Main) {
                    addAndGetVehicleMarker(sourceVehicle)?.let {
                        sourceMarker = it
                    }
                }

                // Removed only after the marker exists, and nothing else changes the list in
                // between, so the index is still valid here.
                vehicleList.removeAt(sourceVehicleIndexInList)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // When isLoading is true, the list is shown and the empty-state container is hidden; when
        // it is false, the reverse applies, with the no-vehicles text.
        binding?.nalLayout?.noDataBinding?.errorText?.text =
            getString(R.string.no_vehicles_found)
        binding?.nalLayout?.noDataBinding?.headingText?.hide()
        binding?.nalLayout?.noDataBinding?.container?.setVisible(!isLoading)

        binding?.nalLayout?.vehicleList?.setVisible(isLoading)
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun showError(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onRadiusUpdated(radius: Int) {
        // The same format as in initViews, so the label matches the radius passed in.
        binding?.nalLayout?.radiusText?.text =
            getString(R.string.radius_fab_text, radius, UserUtil.getDistanceUnit())
    }

    private fun onLocateClick(view: View) {
        sourceMarker?.let {
            mapUtil.moveToLatLngKeepZoom(it.position, getGoogleMap2())
        }
    }

    private fun onRadiusFabClick(view: View) {
        showChangeRadiusDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view-related references are dropped so the fragment keeps nothing from the destroyed
        // view.
        binding = null
        sourceMarker = null
        vehicleData = null
        mapHelper = null
    }

    override fun onFragmentViewInflated() {
        // requireArguments throws if the fragment was built without newInstance.
        vehicleId = requireArguments().getLong(ARG_VEHICLE_ID)
    }

    override fun onLocationPermissionDenied() {
        ToastUtils.showToast(getString(R.string.location_permission_denied))
    }

    override fun onLocationPermissionGranted() {
        mapHelper?.requestLocation(locationListener)
    }

    override fun initViews() {
        lifecycleScope
            .launchWhenStarted {
                if (mapHelper == null)
                    mapHelper = LocationHelper(requireContext())

                // Runs before the vehicle loads, so the camera first goes to the user's last
                // position.
                mapUtil.moveCameraToLatLng(lastLatLng, getGoogleMap2())
                binding?.nalLayout?.radiusFab?.show()
                binding?.nalLayout?.radiusText?.text =
                    getString(R.string.radius_fab_text, radius, UserUtil.getDistanceUnit())
                vehicleData =
                    VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId).await()
                // A vehicle with coordinates becomes the search centre; a missing vehicle or
                // location falls through to the run branch.
                vehicleData?.location?.latLng?.let {
                    updateCenterLatLng(it)
                    refreshVehicles()
                } ?: run {
                    binding?.progressBar?.hide()
                    showNoLocationError()
                }

            }
    }

    private fun showNoLocationError() {
        // The title and negative label are empty strings; only the positive action leaves the
        // screen.
        ConfirmDialog(
            requireContext(),
            "",
            getString(R.string.no_location_vehicle_error),
            getString(R.string.got_it),
            "",
            object : DialogActions {
                override fun onPositiveClick() {
                    requireActivity().onBackPressed()
                }

                override fun onNegativeClick() {
                }
            },
            false
        )
    }

    override fun getMapFragmentId(): Int = R.id.map_fragment

    override fun getScreenName() = "NAL_Vehicle_Detail"

    companion object {
        private const val ARG_VEHICLE_ID = "vehicle_id"

        /**
         * Packs the id into a Bundle so it survives the fragment being recreated.
         */
        fun newInstance(vehicleId: Long): Fragment {
            val fragment = VehicleDetailFragment()
            val args = Bundle()
            args.putLong(ARG_VEHICLE_ID, vehicleId)
            fragment.arguments = args
            return fragment
        }
    }

}
