/*
 * Shows fuel statistics for a vehicle sensor. It takes the sensor id from a matching deep link or
 * the launching intent, wires the date picker and the interval and tank spinners to the view
 * model, and renders what comes back. Control runs through LiveData: each requestLiveData value
 * calls fetchFuelStatistics, each response goes back through onFuelStatisticsResponse, and then
 * updateEventList refreshes the events dialog and redraws the chart. Separate streams drive the
 * detail panel, the info icons, the offline banner, the loader and the failure layout. onCreate
 * must set up the binding and the tank spinner adapter before any observer that writes to them is
 * registered.
 */
package com.ixlevio.sensor.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.sensor.model.FuelGraphDataModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import app.binding.FragmentFuelStatisticsBinding
import app.binding.FuelChartLegendBinding
import app.dialog.ConfirmDialog
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import extensions.secondsToMillis
import app.ui.tint.show
import format.DateFormats
import fuel.sensor.FuelEventsDialog
import app.ui.interval.IntervalSpinnerAdapter
import sensor.FuelTankSpinnerAdapter
import braverix.FuelSensorOfflineBottomSheet
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pairs.Pair2

class FuelStatisticsActivity : BaseActivity() {
    private lateinit var fuelTankSpinnerAdapter: FuelTankSpinnerAdapter
    /**
     * Tab index read from the deep link's "fuel_event" parameter. After the first event-list
     * update it opens that tab once, and fuelEventHandled stops later responses from reopening it.
     */
    private var fuelEvent: Int? = null
    /**
     * Scoped to this activity, and also registered as a lifecycle observer in onCreate so it
     * receives this activity's lifecycle events.
     */
    internal val viewModel: FuelStatisticsViewModel by ViewModelLazy(
        FuelStatisticsViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    private lateinit var binding: FragmentFuelStatisticsBinding
    /**
     * One dialog instance is reused for every open. showRefuelDialog checks isAdded, because
     * showing an already-added DialogFragment again would fail.
     */
    private var refuelAlertDialog = FuelEventsDialog()
    private var fuelEventHandled: Boolean = false
    /**
     * Threshold for syncIntervalSelection. A range strictly longer than 48 hours selects interval
     * 30, and anything else selects 5.
     */
    private val longRangeHours: Int = 48
    /**
     * Runs on the main dispatcher. onDestroy cancels it, so a pending updateEventList coroutine
     * never touches the binding after the activity is gone.
     */
    private val uiScope = MainScope()

    companion object {
        /** Opens the landscape chart with the statistics loaded here. */
        private object ChartNavigator {
            /**
             * Passes the last loaded response, which can be null before any response arrives, as
             * the "fuel_statistic" extra.
             */
            fun navigate(context: Context, statistic: FuelStatisticResponseData?) {
                context.startActivity(
                    Intent(context, FuelStatisticsChartLandscapeActivity::class.java)
                        .putExtra("fuel_statistic", statistic)
                )
            }
        }

        private fun getNavigator() = ChartNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned first because every helper called below reads it. Giving it a
        // lifecycle owner lets LiveData bound in the layout update.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_statistics)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel)

        this.setupToolbar(getString(R.string.fuel_statistics), true)
        binding.layoutFuelStatisticChart.changeViewTv.setDrawableEnd(R.drawable.ic_change_orientation_landscape)
        binding.layoutFuelStatisticChart.changeViewTv.setOnClickListener { openFuelReport() }

        // Runs before the spinners and observers are set up, so selectedSensorId already holds its
        // value when the request streams are first observed.
        checkDeepLinkIntent()
        setupDatePicker()
        setupIntervalSpinner()
        setupFuelTankSpinner()
        observeFuelSensors()
        setRefuelButtonListeners()
        observeFuelRequest()
        observeLoader()
        observeApiFailure()
        observeFuelData()
        observeDatePickerTrigger()
        setupReloadButton()
        populateLegend()
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    /**
     * Matches when the URI host contains the configured host string. A null URI or host counts as
     * no match and falls back to the "vehicle_id" intent extra.
     */
    private fun checkDeepLinkIntent() {
        val appLinkData: Uri? = intent.data
        val isDeepLink: Boolean =
            appLinkData?.host?.contains(getString(R.string.ixlevio_deeplink_host)) == true

        if (isDeepLink) {
            parseDeepLinkUri(intent.data)
        } else {
            loadVehicleFuelStatistics()
        }
    }

    private fun setRefuelButtonListeners() {
        // Tab 0 is refuel and tab 1 is fuel theft, as passed to setSelectedTab.
        binding.layoutFuelDetail.refuelLl.setOnClickListener { showRefuelDialog(0) }
        binding.layoutFuelDetail.fuelTheftLl.setOnClickListener { showRefuelDialog(1) }
    }

    private fun populateLegend() {
        // Clearing first keeps a repeated call from duplicating rows. Each row is inflated with
        // attachToRoot false and then added explicitly.
        binding.layoutFuelStatisticChart.fuelChartLegendLl.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        viewModel.chartBuilder.getLegendItems(this).forEach { data ->
            val legendBinding = FuelChartLegendBinding.inflate(
                layoutInflater, binding.layoutFuelStatisticChart.fuelChartLegendLl, false
            )
            legendBinding.legendText.text = data.chartName
            legendBinding.legendText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                data.legendDrawable, null, null, null
            )
            binding.layoutFuelStatisticChart.fuelChartLegendLl.addView(legendBinding.root)
        }
    }

    /**
     * Treats the time range as seconds. For example, 0..259200 is 72 hours, which is more than 48,
     * so 30 is picked. Exactly 48 hours picks 5, and a missing bound also gives 5. If that
     * interval is already selected, setSelection on the same position fires no item-selected
     * callback, so the request is made directly. Otherwise the spinner's intervalSelectedListener
     * handles the change.
     */
    private fun syncIntervalSelection() {
        val hasTimeRange =
            viewModel.timeRange?.startTimeRange != null && viewModel.timeRange?.endTimeRange != null
        val diffSeconds: Long =
            (viewModel.timeRange?.endTimeRange ?: 0L) - (viewModel.timeRange?.startTimeRange ?: 0L)
        val interval =
            if (hasTimeRange && TimeUnit.SECONDS.toHours(diffSeconds) > longRangeHours) 30 else 5
        if (viewModel.selectedInterval == interval) {
            viewModel.requestFuelStatistics()
        } else {
            binding.intervalView.spinnerTimeInterval.setSelection(viewModel.findIntervalIndex(interval))
        }
    }

    private fun setupFuelSensorBanner(
        binding: FragmentFuelStatisticsBinding,
        graphData: FuelGraphDataModel?
    ) {
        // Only the first sensor is considered. Null graph data or an empty sensor list returns
        // early and leaves the banner as it was.
        val sensor = graphData?.fuelSensors?.firstOrNull() ?: return
        // Compared against the literal "offline". lastDataReceivedAt is in seconds and is
        // converted to milliseconds for formatting.
        if (sensor.currentSensorStatus == "offline") {
            binding.fuelSensorBanner.show()
            binding.fuelSensorBanner.setDescription(
                getString(
                    R.string.offline_since_str,
                    DateFormats.getOfflineSinceFormat().format(sensor.lastDataReceivedAt?.secondsToMillis())
                )
            )
            binding.fuelSensorBanner.setBannerButtonClickListener {
                // Falls back to 0 when no vehicle id is known.
                FuelSensorOfflineBottomSheet.newInstance(viewModel.selectedSensorId ?: 0L)
                    .show(
                        supportFragmentManager,
                        "Fuel Sensor Offline BottomSheet"
                    )
            }
            // The separator is shown and hidden together with the banner.
            binding.locoSeparator.show()
        } else {
            binding.fuelSensorBanner.hide()
            binding.locoSeparator.hide()
        }
    }

    private fun showRefuelDialog(event: Int) {
        if (!refuelAlertDialog.isAdded) {
            refuelAlertDialog.setSelectedTab(event)
            refuelAlertDialog.show(supportFragmentManager, "refuel_alert_dialog")
        }
    }

    /**
     * capacityUpdatedTs is in seconds and is converted to milliseconds before it is wrapped in a
     * Date.
     */
    private fun onCapacityInfoClick(capacityUpdatedTs: Long) {
        showInfoDialog(
            getString(R.string.fuel_capacity_title),
            getString(
                R.string.fuel_capacity_disclaimer,
                DateFormats.getCapacityUpdateFormat().format(Date(capacityUpdatedTs.secondsToMillis()))
            )
        )
    }

    private fun onConsumptionInfoClick() {
        showInfoDialog(
            getString(R.string.fuel_consumption_title),
            getString(R.string.fuel_consumption_disclaimer)
        )
    }

    private fun showInfoDialog(title: String, description: String) {
        ConfirmDialog(
            this,
            title,
            description,
            getString(R.string.got_it),
            "",
            EmptyCallback()
        )
    }

    /**
     * Draws the fuel, refuel and theft point lists together, using the view model's point
     * timestamps. updateEventList calls this after the dialog data is set.
     */
    private fun drawFuelChart() {
        val chart = binding.layoutFuelStatisticChart.fuelChart
        viewModel.chartBuilder.renderCombinedChart(
            this,
            viewModel.fuelPoints,
            viewModel.refuelPoints,
            viewModel.fuelTheftPoints,
            viewModel.getPointTimestampsView(),
            chart
        )
    }

    private fun updateEventList() {
        uiScope.launch {
            // The dialog data and the chart are read only after this Default-dispatcher block
            // completes. Execution then resumes on the main thread.
            async(Dispatchers.Default, block = DeferredResultCoroutine(this@FuelStatisticsActivity)).await()
            refuelAlertDialog.setData(
                viewModel.refuelingAlerts,
                viewModel.fuelTheftAlerts,
                viewModel.totalRefuelText.value,
                viewModel.totalFuelTheftText.value
            )
            // Opens the deep-linked tab on the first update only.
            if (!fuelEventHandled) {
                fuelEvent?.let {
                    showRefuelDialog(it)
                    fuelEventHandled = true
                }
            }
            drawFuelChart()
        }
    }

    /**
     * The value passed in is the capacity-update timestamp (see observeFuelData). The grey info
     * icon and the click listeners on both views appear only when it falls inside start..end
     * inclusive. For example, with range 1000..2000, a timestamp of 1500 gets the icon and a
     * timestamp of 2500 clears the icon and the listeners.
     */
    private fun updateFuelCapacityIndicator(
        fuelCapacity: Long?, capacityLowerLimit: Long, capacityUpperLimit: Long
    ) {
        fuelCapacity?.let { capacity ->
            binding.layoutFuelDetail.fuelCapacityTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (capacity in capacityLowerLimit..capacityUpperLimit) {
                    R.drawable.ic_info_grey
                } else {
                    0
                }, 0
            )
            if (capacity in capacityLowerLimit..capacityUpperLimit) {
                val onCapacityIndicatorClick = View.OnClickListener { onCapacityInfoClick(capacity) }
                binding.layoutFuelDetail.fuelCapacityTv.setOnClickListener(onCapacityIndicatorClick)
                binding.layoutFuelDetail.fuelCapacityTitle.setOnClickListener(onCapacityIndicatorClick)
            } else {
                binding.layoutFuelDetail.fuelCapacityTv.setOnClickListener(null)
                binding.layoutFuelDetail.fuelCapacityTitle.setOnClickListener(null)
                // Exits only the lambda. The lambda then yields Unit rather than null, so the
                // elvis branch below runs only when the value itself is null.
                return@let
            }
        } ?: let {
            // The null case clears the listeners only.
            binding.layoutFuelDetail.fuelCapacityTv.setOnClickListener(null)
            binding.layoutFuelDetail.fuelCapacityTitle.setOnClickListener(null)
        }
    }

    /**
     * A true value adds the info icon and makes the consumption row open its disclaimer. A false
     * value removes both.
     */
    private fun updateConsumptionIndicator(transparent: Boolean) {
        binding.layoutFuelDetail.fuelConsumptionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (transparent) {
                R.drawable.ic_info_grey
            } else {
                0
            }, 0
        )
        binding.layoutFuelDetail.fuelConsumptionLl.setOnClickListener(
            if (transparent) View.OnClickListener { onConsumptionInfoClick() } else null
        )
    }

    private fun openFuelReport() {
        getNavigator().navigate(this, viewModel.fuelStatisticResponse)
    }

    /**
     * Returns null when the container is empty or holds another fragment type. Callers use safe
     * calls, so they skip the picker in that case.
     */
    private fun getDatePickerFragment(): DatePickerFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.date_time_picker)
        return fragment as? DatePickerFragment
    }

    private fun loadFuelStatistics(request: FuelStatisticRequestModel) {
        // Registers a new observer, bound to this activity's lifecycle, for each request. Every
        // response first updates the view model, and then the dialog and chart are refreshed.
        viewModel.fetchFuelStatistics(request).observe(this, FunctionObserver { response ->
            viewModel.onFuelStatisticsResponse(response)
            updateEventList()
        })
    }

    private fun loadVehicleFuelStatistics() {
        // Used when the intent is not a matching deep link. A missing extra yields 0.
        viewModel.selectedSensorId = intent.getLongExtra("vehicle_id", 0L)
    }

    private fun setupDatePicker() {
        getDatePickerFragment()?.setHost(DatePickerFragment.Host.FUEL_STATISTICS)
    }

    private fun setupFuelTankSpinner() {
        fuelTankSpinnerAdapter = FuelTankSpinnerAdapter(this, ArrayList())
        val spinner = binding.layoutFuelDetail.layoutFuelTankSpinner.spinnerFuelTank
        spinner.adapter = fuelTankSpinnerAdapter
        // The adapter starts empty. observeFuelSensors fills it later through replaceItems.
        spinner.setSelection(0)
        spinner.onItemSelectedListener = viewModel.sensorSelectedListener
    }

    private fun setupReloadButton() {
        binding.layoutApiFailure.reloadButton.setOnClickListener {
            // Resends the last request. Nothing happens if no request has been made yet.
            viewModel.requestLiveData.value?.let { request -> loadFuelStatistics(request) }
        }
    }

    private fun setupIntervalSpinner() {
        binding.intervalView.spinnerTimeInterval.adapter =
            IntervalSpinnerAdapter(this, viewModel.intervalList)
        // Starts on interval 5, the same value syncIntervalSelection picks for short ranges.
        binding.intervalView.spinnerTimeInterval.setSelection(viewModel.findIntervalIndex(5))
        binding.intervalView.spinnerTimeInterval.onItemSelectedListener = viewModel.intervalSelectedListener
    }

    private fun observeDatePickerTrigger() {
        val intervalSyncTrigger = viewModel.datePickerEvent
        // Registers only once, even if the trigger is already observed
        if (!intervalSyncTrigger.hasActiveObservers()) {
            intervalSyncTrigger.observe(this, Observer {
                // Only true values re-sync the interval.
                if (it) {
                    syncIntervalSelection()
                }
            })
        }
    }

    private fun observeFuelData() {
        viewModel.fuelGraphData.observe(this, FunctionObserver {
            // Null graph data sets every field to null text.
            binding.layoutFuelDetail.fuelCapacityTv.text = it?.fuelCapacity?.valueWithFullUnit
            binding.layoutFuelDetail.fuelConsumptionTv.text = it?.fuelConsumption?.valueWithUnit
            binding.layoutFuelDetail.distanceTravelledTv.text = it?.distanceTravelled?.valueWithUnit
            binding.layoutFuelDetail.fuelEfficiencyTv.text = it?.fuelEfficiency?.valueWithUnit
            binding.layoutFuelDetail.averageSpeedTv.text = it?.averageSpeed?.valueWithUnit

            val fuelDataStart = viewModel.timeRange?.startTimeRange
            val fuelDataEnd = viewModel.timeRange?.endTimeRange
            // Both range bounds must be known before the installation disclaimer and capacity
            // indicator are updated. A null installationTs leaves the disclaimer untouched.
            // Otherwise it is shown only when installationTs is inside the range, inclusive.
            if (fuelDataStart != null && fuelDataEnd != null) {
                val installationTs = it?.installationTs
                if (installationTs != null) {
                    binding.installationDisclaimerTv.applyVisibility(installationTs in fuelDataStart..fuelDataEnd)
                    binding.installationDisclaimerTv.text =
                        getString(R.string.fuel_install_disclaimer,
                            DateFormats.getInstallationDateFormat().format(Date(installationTs.secondsToMillis())))
                }
                updateFuelCapacityIndicator(
                    it?.fuelCapacityUpdatedTs, fuelDataStart, fuelDataEnd
                )
            }
            // Null graph data counts as false.
            updateConsumptionIndicator(it?.showCanData == true)
            setupFuelSensorBanner(binding, it)
        })
        viewModel.totalRefuelText.observe(this, FunctionObserver {
            binding.layoutFuelDetail.refuelTv.text = it
        })
        viewModel.totalFuelTheftText.observe(this, FunctionObserver {
            binding.layoutFuelDetail.fuelTheftTv.text = it
        })
        val dateRangeUpdate = viewModel.extremeTimestampsLiveData
        if (!dateRangeUpdate.hasActiveObservers()) {
            dateRangeUpdate.observe(this, Observer {
                // The picker is updated only when the start timestamp is non-null. The end
                // timestamp is passed through even if it is null.
                it.first?.let { start -> getDatePickerFragment()?.applyTimeRange(Pair2(start, it.second)) }
            })
        }
    }

    private fun observeFuelRequest() {
        viewModel.requestLiveData.observe(this, FunctionObserver {
            loadFuelStatistics(it)
        })
    }

    private fun observeFuelSensors() {
        viewModel.sensorListLiveData.observe(this, FunctionObserver {
            // The tank selector row is visible only with more than two entries. For example, 3
            // entries show it and 2 hide it, and the adapter receives the items either way.
            binding.layoutFuelDetail.layoutFuelTankSpinner.root.applyVisibility(it.size > 2)
            fuelTankSpinnerAdapter.replaceItems(it)
        })
    }

    private fun observeLoader() {
        viewModel.showLoaderLiveData.observe(this, FunctionObserver {
            binding.progressView.root.applyVisibility(it)
        })
    }

    private fun observeApiFailure() {
        viewModel.errorLiveData.observe(this, FunctionObserver {
            binding.layoutApiFailure.root.applyVisibility(it)
            // The failure layout and the scrollable content are always toggled in opposite
            // directions.
            binding.scrollableLayout.applyVisibility(!it)
        })
    }

    private fun parseDeepLinkUri(appLinkData: Uri?) {
        val validUri: Uri? =
            appLinkData.takeIf { it?.path?.contains(getString(R.string.deeplink_fuel_statistics)) == true }
        if (validUri != null) {
            // A missing or non-numeric parameter leaves fuelEvent null and passes null as the
            // vehicle id.
            fuelEvent = validUri.getQueryParameter("fuel_event")?.toIntOrNull()
            viewModel.selectedSensorId = validUri.getQueryParameter("vehicle_id")?.toLongOrNull()
        }
    }
}
