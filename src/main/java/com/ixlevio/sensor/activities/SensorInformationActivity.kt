package com.ixlevio.sensor.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel
import app.binding.SensorInformationBinding
import app.dialog.InfoDialogFragment
import app.ui.tint.hide
import extensions.setVisibility
import app.ui.tint.show
import viewmodelfactory.LocationViewModelFactory
import helpers.showErrorToast
import helpers.showInvalidVehicleToast
import org.json.JSONObject
import fuel.sensor.FuelSensorUtil
import viewmodel.Resource

/**
 * This class represents the sensor information activity.
 */
class SensorInformationActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The sensor information activity's binding object.
     */
    lateinit var binding: SensorInformationBinding

    /**
     * The sensor view model associated with the activity.
     */
    private val sensorViewModel: SensorInformationViewModel
            by viewModels {
                LocationViewModelFactory(
                    intent.getLongExtra(
                        VEHICLE_ID, DEFAULT_VEHICLE_ID
                    )
                )
            }

    /**
     * Initializes the sensor information activity.
     *
     * @param savedInstanceState The savedInstanceState is a reference to a Bundle object that is passed
     * into the onCreate method of every Android Activity. Activities have the ability, under special
     * circumstances, to restore themselves to a previous state using the data stored in this bundle.
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_sensor_information
        )
        binding.lifecycleOwner = this

        // This has to run before the vehicleId check below, because a deeplink can replace the id
        // taken from the intent extra.
        handleDeeplink()

        binding.setViewModel(sensorViewModel)
        // Register the view model as an observer of the activity's lifecycle
        lifecycle.addObserver(sensorViewModel)

        // A missing extra and an unusable deeplink both leave the id at 0, so the screen closes
        // before any observer or fetch is set up.
        if (sensorViewModel.vehicleId == DEFAULT_VEHICLE_ID) {
            showInvalidVehicleToast()
            finish()
        } else {
            binding.swipeRefresh.setOnRefreshListener(this)

            val toolbarTitle = getString(R.string.more_information)
            setupToolbar(toolbarTitle, true)
            observeLiveData()
            observeShowLoader()
            observeSensorIconClicked()
            setupRecyclerView()
            fetchSensorsData(true)
            updateVehicleNumber()

            sensorViewModel.setSensorAdapterFragmentManager(supportFragmentManager)
        }
    }

    /**
     * Handles the deeplink for the activity.
     */
    private fun handleDeeplink() {
        val uri = intent.data?.takeIf { it.host?.contains(getString(R.string.ixlevio_deeplink_host)) ?: false }
            ?.takeIf { it.path?.contains(getString(R.string.deeplink_vehicle_sensor_info)) ?: false }
        uri?.let {
            // A deeplink without the vehicle_id query parameter passes 0, which equals
            // DEFAULT_VEHICLE_ID and leads to the invalid-vehicle exit in onCreate. A non-numeric
            // value also passes 0.
            sensorViewModel.updateVehicleOnDeeplink(it.getQueryParameter(VEHICLE_ID_PARAM)?.toLongOrNull() ?: 0L)
        }
    }

    /**
     * Observes the show loader LiveData.
     */
    private fun observeShowLoader() {
        val showLoaderLiveData = sensorViewModel.showLoaderLiveData
        // The check stops a second observer being attached if this code runs again for the same
        // LiveData.
        if (!showLoaderLiveData.hasObservers()) {
            showLoaderLiveData.observe(this@SensorInformationActivity) {
                binding.llLoader.setVisibility(it)
                // Stops the pull-to-refresh spinner once loading finishes, because onRefresh never
                // clears it itself.
                if (!it) binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Observes the sensor icon clicked LiveData.
     */
    private fun observeSensorIconClicked() {
        val sensorIconClickedLiveData = sensorViewModel.sensorIconClickedLiveData
        if (!sensorIconClickedLiveData.hasObservers()) {
            sensorIconClickedLiveData.observe(this@SensorInformationActivity) {
                if (it == true) {
                    showSensorInfoDialog()
                }
            }
        }
    }

    /**
     * Observes the live data.
     */
    private fun observeLiveData() {
        val lastUpdatedLiveData = sensorViewModel.lastUpdatedLiveData
        if (!lastUpdatedLiveData.hasObservers()) {
            lastUpdatedLiveData.observe(this@SensorInformationActivity) {
                updateLoaderVisibility(it, sensorViewModel.sensorDataLiveData.value)
            }
        }
        val sensorDataLiveData = sensorViewModel.sensorDataLiveData
        if (!sensorDataLiveData.hasObservers()) {
            sensorDataLiveData.observe(this@SensorInformationActivity) {
                updateLoaderVisibility(sensorViewModel.lastUpdatedLiveData.value, it)
            }
        }
    }

    /**
     * Sets up the recycler view.
     */
    private fun setupRecyclerView() {
        // Setting up recyclerView
        binding.recyclerView.layoutManager = sensorViewModel.getGridLayoutManager(NO_LIST)
        binding.recyclerView.adapter = sensorViewModel.vehicleSensorAdapter

        binding.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Fetches the sensors data.
     */
    private fun fetchSensorsData(showLoader: Boolean) {
        // Runs only while the activity is at least STARTED, so the binding is never touched in the
        // background.
        lifecycleScope.launchWhenStarted {
            binding.lastUpdatedTv.text = getString(R.string.refreshing)

            sensorViewModel.fetchSensorsDetails(showLoader)?.let { sensorsLiveData ->
                if (!sensorsLiveData.hasObservers()) {
                    sensorsLiveData.observe(this@SensorInformationActivity) {
                        binding.lastUpdatedTv.hide()
                        handleSensorDataResponse(it)
                        // Marks the sensor half of the refresh as done, after the parsed list is
                        // stored, since this can be the change that shows the list. The lastUpdated
                        // half is cleared somewhere other than this screen.
                        sensorViewModel.sensorDataLiveData.value = false
                    }
                }
            }
        }
    }

    /**
     * Handles the sensor data response.
     */
    private fun handleSensorDataResponse(sensorDataResource: Resource<JSONObject>?) {
        // A null resource or null data with no error is not reported. It only leaves
        // sensorDataList unchanged.
        if (sensorDataResource?.error == null) {
            sensorDataResource?.data?.let {
                // The parsed list is only stored here. It reaches the adapter later through
                // updateLoaderVisibility, then updateVehicleNumber and updateSensorList.
                sensorViewModel.sensorDataList = FuelSensorUtil.parseSensors(it)
            }
        } else {
            showErrorToast()
        }
    }

    /**
     * Shows the sensor info dialog.
     */
    private fun showSensorInfoDialog() {
        val sensor = sensorViewModel.sensorData
        sensor?.let {
            // If the sensor has no name or no description, no dialog is shown.
            val title: String = sensor.sensorName ?: return@let
            val description: String = sensor.description ?: return@let

            val fragment = InfoDialogFragment.newInstance(title, description)
            fragment.show(supportFragmentManager, "sensor_info_dialog")
        }
    }

    /**
     * Updates the vehicle number.
     */
    private fun updateVehicleNumber() {
        binding.errorText.text = sensorViewModel.vehicle?.vehicleNumber
        updateSensorList()
    }

    /**
     * Updates the sensor list.
     */
    private fun updateSensorList() {
        sensorViewModel.sensorDataList?.let {
            // The layout manager is rebuilt for the list size. Before the first response,
            // setupRecyclerView uses NO_LIST (0).
            binding.recyclerView.layoutManager = sensorViewModel.getGridLayoutManager(it.size)
            sensorViewModel.vehicleSensorAdapter.sensors = it
        }
    }

    /**
     * Checks if both the last updated and sensor data flags are false; if so, hides the loader
     * and updates the vehicle number.
     *
     * @param lastUpdated Whether the last updated data is still being refreshed.
     * @param sensorData Whether the sensor data is still being refreshed.
     */
    private fun updateLoaderVisibility(lastUpdated: Boolean?, sensorData: Boolean?) {
        // The loader stays up until both flags are false. A null value means the flag has never
        // been set, and it also keeps the loader visible.
        if (lastUpdated == false && sensorData == false) {
            sensorViewModel.showLoaderLiveData.value = false
            updateVehicleNumber()
        }
    }

    /**
     * Responds to refresh events for the sensor information view.
     */
    override fun onRefresh() {
        // Both flags are set to true first, so the loader cannot be hidden until each source
        // reports false again.
        sensorViewModel.lastUpdatedLiveData.value = true
        sensorViewModel.sensorDataLiveData.value = true
        binding.lastUpdatedTv.show()
        // Passes false because the swipe spinner already shows progress, so the full-screen loader
        // is not needed.
        fetchSensorsData(false)
    }

    companion object {
        /**
         * The same key serves as the intent extra name and, separately, as the deeplink query
         * parameter name.
         */
        private const val VEHICLE_ID = "vehicle_id"
        private const val VEHICLE_ID_PARAM = "vehicle_id"
        private const val DEFAULT_VEHICLE_ID = 0L
        private const val NO_LIST = 0
    }
}
