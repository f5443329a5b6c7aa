/*
 * Shows statistics for one vehicle, found by the vehicle_id intent extra. The screen holds a
 * state-of-charge card, usage rows, a battery level or usage chart, a temperature chart, a speed
 * and energy table and a charging summary. onCreate inflates the layout, registers for event-bus
 * events, starts observing the view model, and asks it for the latest timestamp and the vehicle
 * data. When the latest timestamp arrives, the date picker and list are set up and sensor data is
 * fetched. Each EV_STATISTIC range from the picker stores start and end seconds in the view model
 * and starts five range fetches, each showing its section's loader until the matching observer
 * fills the section.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixlevio.common.base.BaseActivity

import bottomsheets.BatteryLevelGraphBottomSheet
import bottomsheets.BatteryUsageGraphBottomSheet
import bottomsheets.EvChargingSummaryBottomSheet
import bottomsheets.EvToolTipBottomSheet
import bottomsheets.NoBatteryDataBottomSheet

import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEventBus
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.sensor.model.BatteryLevelChartResponseModel
import com.ixlevio.sensor.model.BatteryTempChartResponseData
import com.ixlevio.sensor.model.BatteryTempChartResponseModel
import com.ixlevio.sensor.model.BatteryUsageChartData
import com.ixlevio.sensor.model.BatteryUsageChartResponseData
import com.ixlevio.sensor.model.BatteryUsageChartResponseModel
import com.ixlevio.sensor.model.ChargingHistory
import com.ixlevio.sensor.model.EvBatteryLevelGraphData
import com.ixlevio.sensor.model.EvChargingSummaryResponseModel
import com.ixlevio.sensor.model.EvGraphValueUnitClass
import com.ixlevio.sensor.model.EvSensorDataResponseModel
import com.ixlevio.sensor.model.EvUsageStatisticsResponseModel
import com.ixlevio.sensor.model.SocDetails
import com.ixlevio.sensor.model.SpeedEnergyTableResponseModel
import com.ixlevio.sensor.model.SpeedGraphData

import format.DateFormatterConstants

import databinding.ActivityEvStatisticsBinding
import databinding.SocCardBinding

import enums.ChargingSpeed
import enums.ChargingState

import extensions.addDrawableToTextAt
import extensions.gone
import app.ui.tint.invisible
import extensions.registerEventBus
import app.ui.tint.show
import extensions.showIf
import extensions.toMillis
import extensions.toSeconds
import extensions.unregisterEventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import picker.DateRange

import ui.EvStatisticsComposables

import app.helpers.TimeUtils

import viewmodel.EvStatisticsViewModel

import zs.q

/**
 * Keeps no screen state besides the binding. Ranges, adapters, the chart helper and all results
 * live in the view model, so setup methods read viewModel.startTime and endTime instead of taking
 * them as arguments.
 */
class EvStatisticsActivity : BaseActivity() {

    /**
     * Scoped to the activity through viewModels(), so it and its LiveData outlive configuration
     * changes, while observeViewModel attaches the observers again for each new activity instance.
     */
    private val viewModel: EvStatisticsViewModel by viewModels()

    /**
     * Runs on the main thread for every DatePickerEventBus posted while this activity is
     * registered. Events of any other picker type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun datePickerEventBusListener(datePickerEventBus: DatePickerEventBus) {
        if (DatePickerFragment.PickerType.EV_STATISTIC == datePickerEventBus.type) {
            // Start and end are taken as milliseconds and turned into seconds. If the payload is
            // not a DateRange, or either bound is not a Long, nothing is stored or fetched.
            val range = datePickerEventBus.getObject() as? DateRange
            val startTime = (range?.start as? Long)?.toSeconds()
            val endTime = (range?.end as? Long)?.toSeconds()
            if (startTime != null && endTime != null) {
                // The range is stored before any fetch because the observers that render results
                // read viewModel.startTime and endTime for range keys, date labels and the
                // ends-at-latest check. Fetching first could render a result against the previous
                // range.
                viewModel.updateStartTime(startTime.toLong())
                viewModel.updateEndTime(endTime.toLong())
                fetchUsageStatistics(startTime.toLong(), endTime.toLong())
                fetchDataForRange(startTime.toLong(), endTime.toLong())
                fetchTempData(startTime.toLong(), endTime.toLong())
                fetchSpeedEnergy(startTime.toLong(), endTime.toLong())
                fetchChargingSummary(startTime.toLong(), endTime.toLong())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each included section's compose view gets its content while the binding is built, so the
        // whole tree is ready when it becomes the content view.
        val viewBinding = ActivityEvStatisticsBinding.inflate(layoutInflater).apply {
            includeChargingSummary.chargeCyclesCompose.setContent(EvStatisticsComposables.chargeCyclesContent)
            includeChargingSummary.socIncreaseCompose.setContent(EvStatisticsComposables.socIncreaseContent)
            includeChargingSummary.durationCompose.setContent(EvStatisticsComposables.durationContent)
            includeSpeedEnergy.speedEnergyCompose.setContent(EvStatisticsComposables.speedEnergyContent)
            includeBatteryLevelGraph.graphCompose.setContent(EvStatisticsComposables.batteryLevelGraphContent)
            includeBatteryTemperatureGraph.graphCompose.setContent(EvStatisticsComposables.batteryTempGraphContent)
        }
        binding = viewBinding
        setContentView(viewBinding.root)
        // Pairs with unregisterEventBus in onDestroy, and picker events are received only between
        // the two calls.
        registerEventBus()
        // Must follow the binding assignment, because the observers it attaches and the fetches
        // they lead to write into binding views.
        setupToolbarAndLoad()
    }

    companion object

    /**
     * Null until onCreate assigns it. Every access uses safe calls, so without a binding the view
     * updates are skipped while view model calls still run.
     */
    private var binding: ActivityEvStatisticsBinding? = null

    /**
     * Runs on every latestTimestamp emission, not just once. Each run reapplies the picker
     * settings and the usage adapter and refetches sensor data, hiding the SOC card behind its
     * loader again.
     */
    private fun initViews() {
        showDatePicker()
        setupRecyclerView()
        fetchSocData()
    }

    /**
     * The label gets an info icon at the placeholder and opens the temperature tooltip sheet.
     * Temperature text and colour change only when batteryTemperature is present, so a null leaves
     * the earlier text.
     */
    private fun setupBatteryCardData(it: EvSensorDataResponseModel) {
        binding?.includeSocCard?.apply {
            batteryTemperatureTitleTv.apply {
                text = getString(R.string.text_with_icon_placeholder, getString(R.string.battery_temp_dot))

                addDrawableToTextAt(
                    "[icon_placeholder]",
                    R.drawable.ic_info_unfilled,
                    1
                )

                setOnClickListener {
                    EvToolTipBottomSheet.newInstance(
                        getString(R.string.battery_temperature),
                        getString(R.string.battery_temperature_description)
                    ).show(
                        supportFragmentManager,
                        "EvToolTipBottomSheet"
                    )
                }
            }
            it.batteryTemperature?.let { temp ->
                val temperature = temp.toDouble()
                var colorResId: Int
                with(batteryTemperatureTv) {
                    // Two decimals in the default locale, so 31.456 shows as 31.46 and the decimal
                    // separator follows the device locale.
                    text = getString(
                        R.string.str_degree_celsius,
                        String.format("%.2f", temperature)
                    )
                    // Bands are checked lowest first: 19.9 gives purple, 20.0 green, 45.0 yellow,
                    // and 60.0 or more red.
                    colorResId = when {
                        temperature < 20.0 -> R.color.purple
                        temperature < 40.0 -> R.color.green_01
                        temperature < 60.0 -> R.color.yellow_01
                        else -> R.color.red_01
                    }
                    setTextColor(ContextCompat.getColor(this@EvStatisticsActivity, colorResId))
                }
            }
        }

    }

    /**
     * With a known total the card reads consumed over total. Without one it shows consumed, or the
     * no-value text, followed by a grey no-value marker whose info icon opens the
     * missing-battery-information sheet.
     */
    private fun setupBatteryCyclesCard(it: EvSensorDataResponseModel) {
        binding?.includeSocCard?.apply {
            if (it.totalBatteryCycle != null) {
                totalBatteryTv.text = getString(
                    R.string.str_s_slash_s_str,
                    it.batteryCycleConsumed.toString(),
                    it.totalBatteryCycle.toString()
                )
            } else {
                totalBatteryTv.apply {
                    text = getString(
                        R.string.str_s_slash_s,
                        (it.batteryCycleConsumed ?: getString(R.string.no_value)).toString()
                    )
                    // The no-value text, wrapped with the icon placeholder, is coloured grey_03
                    // over its whole length before it is appended, so only the appended part turns
                    // grey.
                    val noValueSpannable = getString(R.string.text_with_icon_placeholder, getString(R.string.no_value))
                    val spannable = SpannableString(noValueSpannable)
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@EvStatisticsActivity, R.color.grey_03)),
                        0,
                        noValueSpannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(spannable)
                    // Called after append so the placeholder search also covers the appended text.
                    addDrawableToTextAt(
                        "[icon_placeholder]",
                        R.drawable.ic_info_unfilled,
                        1
                    )
                    setOnClickListener {
                        EvToolTipBottomSheet.newInstance(
                            getString(R.string.battery_information_is_missing),
                            getString(R.string.no_battery_information_description),
                            true
                        ).show(
                            supportFragmentManager,
                            "EvToolTipBottomSheet"
                        )
                    }
                }
            }
        }

    }

    /**
     * Distance and energy go through toString into their unit strings. The energy line carries an
     * info icon that opens the distance tooltip.
     */
    private fun setupDistanceCard(it: EvSensorDataResponseModel) {
        binding?.includeSocCard?.apply {
            distanceTv.text = getString(R.string.str_s_km, it.distanceSinceLastCharged.toString())
            energyConsumptionTv.apply {
                text = getString(
                    R.string.text_with_icon_placeholder,
                    getString(R.string.str_s_kilowatt, it.energyConsumption.toString())
                )
                addDrawableToTextAt(
                    "[icon_placeholder]",
                    R.drawable.ic_info_unfilled,
                    1
                )
                setOnClickListener {
                    EvToolTipBottomSheet.newInstance(
                        getString(R.string.distance),
                        getString(R.string.ev_distance_card_description)
                    ).show(
                        supportFragmentManager,
                        "EvToolTipBottomSheet"
                    )
                }
            }
        }
    }

    /**
     * Null or empty data hides the whole temperature section, loader included. Otherwise the
     * legend and chart are set up, the graph views shown and the loader hidden.
     */
    private fun setupBatteryTempChart(data: BatteryTempChartResponseModel?) {
        binding?.includeBatteryTemperatureGraph?.chart?.apply {
            // The same chart calls as in the battery level and usage setups run first on every
            // result, including an empty one.
            xAxis.V(null)
            i()
            z()
        }
        if (data != null && !data.isEmpty()) {
            binding?.includeBatteryTemperatureGraph?.root?.show()
            setupTempLegend(data)
            // The range key comes from the stored range, with 0 for a missing bound. A null start
            // and end therefore give a zero span and the one-day key.
            viewModel.chartHelper
                .plotBatteryTempChart(
                    this,
                    viewModel.buildTempEntries(data),
                    binding?.includeBatteryTemperatureGraph?.chart,
                    getRangeKey(
                        viewModel.startTime ?: 0L,
                        viewModel.endTime ?: 0L
                    )
                )
            binding?.includeBatteryTemperatureGraph?.graphViews?.show()
            binding?.includeBatteryTemperatureGraph?.graphLoader?.gone()
        } else {
            binding?.includeBatteryTemperatureGraph?.root?.gone()
        }
    }

    /**
     * Reuses the shared graph layout for temperature. The battery and fast-charge legends turn
     * invisible and keep their space, the speed and normal-charge legends and the speed label are
     * removed, and only the temperature legend shows.
     */
    private fun setupTempLegend(data: BatteryTempChartResponseModel) {
        binding?.includeBatteryTemperatureGraph?.apply {
            batteryLegend.root.invisible()
            fastChargeLegend.root.invisible()
            vehicleSpeedLegend.root.gone()
            normalChargeLegend.root.gone()
            speedTv.gone()
            graphTitleTv.text = getString(R.string.battery_temperature)

            temperatureLegend.apply {
                root.show()
                legendName.text = getString(R.string.battery_temperature)
                legendDot.background =
                    ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.shape_circle_primary01)
            }

            socAxisTv.text =
                getString(R.string.str_s_brace_celsius_brace, getString(R.string.temp))
            graphTimeRange.text = getDateRangeLabel()
            // The click keeps this result's data but builds the label when tapped, so the label
            // reflects the range stored at that moment.
            fullScreenView.setOnClickListener {
                navigator
                    .openBatteryTempDetails(
                        this@EvStatisticsActivity,
                        BatteryTempChartResponseData(data),
                        getDateRangeLabel()
                    )
            }

        }
    }

    /**
     * Styles the card for an ongoing charge. A chargingSpeed equal to FAST_CHARGE gets the fast
     * look in yellow_01, and any other value, null included, gets the normal look in green_01.
     */
    private fun setupChargingState(
        viewItem: SocCardBinding,
        socData: SocDetails
    ) {
        viewItem.apply {
            if (socData.chargingSpeed == ChargingSpeed.FAST_CHARGE.value) {
                parentLayout.background =
                    ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.bg_fast_charging)
                chargingIv.setImageDrawable(
                    ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.ic_fast_charging)
                )
                chargingTypeTv.text = getString(R.string.fast_charging)
                chargingTypeTv.setTextColor(ContextCompat.getColor(this@EvStatisticsActivity, R.color.yellow_01))
            } else {
                parentLayout.background =
                    ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.bg_normal_charging)
                chargingIv.setImageDrawable(
                    ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.ic_normal_charging)
                )
                chargingTypeTv.text = getString(R.string.normal_charging)
                chargingTypeTv.setTextColor(ContextCompat.getColor(this@EvStatisticsActivity, R.color.green_01))
            }
            // Time to full charge is built from the timeToFill value and unit, and startTime is
            // passed unchanged into the started_at string.
            timerLayout.text = getString(
                R.string.str_s_colon_s_str,
                getString(R.string.time_to_full_charge),
                getString(
                    R.string.str_s_str,
                    socData.timeToFill?.value.toString(),
                    socData.timeToFill?.unit
                )
            )
            startedAtLayout.text = getString(
                R.string.started_at,
                socData.startTime
            )
        }

    }

    /**
     * Hides the loader, then shows either the data views or the no-data view depending on whether
     * chargingHistoryList has entries, with a null list counting as empty. The text fields below
     * are filled only when there are entries.
     */
    private fun setupChargingSummary(data: EvChargingSummaryResponseModel) {
        binding?.includeChargingSummary?.apply {
            loader.root.gone()
            dataViews.showIf(!data.chargingHistoryList.isNullOrEmpty())
            noDataView.root.showIf(data.chargingHistoryList.isNullOrEmpty())
            noDataView.messageTv.text = getString(R.string.no_charging_events_found)
            noDataView.iconIv.setImageDrawable(
                ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.ic_no_charging_data_found)
            )
            if (!data.chargingHistoryList.isNullOrEmpty()) {
                chargeCountTv.text = getString(R.string.str_times, data.chargeCycles.toString())
                // The last-charge line is written only when this lookup yields an entry. It shows
                // that entry's endSoc as a percentage and its endTimeEpoch through
                // chargeTimeFormat.
                val history: ChargingHistory? = q.Z(data.chargingHistoryList)
                if (history != null) {
                    lastChargeTv.text = getString(
                        R.string.last_charge_to_str_at_str,
                        getString(R.string.str_percentage, history.endSoc.toString()),
                        DateFormatterConstants.chargeTimeFormat.format(history.endTimeEpoch)
                    )
                }
                // The average, maximum and minimum SOC increase go through toString into the
                // percentage format, with max before minimum in the range line.
                avgSocIncreaseTv.text = getString(R.string.str_percentage, data.avgSocIncrease.toString())
                socIncreaseRangeTv.text = getString(
                    R.string.pipe_s_str_s_pipe_s_str,
                    getString(
                        R.string.str_s_colon_s_str,
                        getString(R.string.max),
                        getString(R.string.str_percentage, data.maxSocIncrease.toString())
                    ),
                    getString(
                        R.string.str_s_colon_s_str,
                        getString(R.string.minimum),
                        getString(R.string.str_percentage, data.minSocIncrease.toString())
                    )
                )
                // The list is handed to the view model before the sheet is created and shown.
                viewDetailsButton.setOnClickListener {
                    viewModel.setChargingHistory(data.chargingHistoryList)
                    EvChargingSummaryBottomSheet.newInstance().show(
                        supportFragmentManager,
                        "EvChargingSummaryBottomSheet"
                    )
                }
                // Durations are in minutes
                data.averageDuration?.let { averageDuration ->
                    avgDurationTv.text =
                        TimeUtils.formatDuration(averageDuration.toInt() * 60 * 1000L, this@EvStatisticsActivity)
                }
                // Minutes are truncated to Int and multiplied by 60 and 1000 to give milliseconds,
                // so 45 becomes 2,700,000 ms. The range line is written only when both max and min
                // exist; otherwise it keeps its earlier text.
                val maxDuration = data.maxDuration
                val minDuration = data.minDuration
                if (maxDuration != null && minDuration != null) {
                    durationRangeTv.text = getString(
                        R.string.str_s_pipe_s_str,
                        getString(
                            R.string.str_s_colon_s_str,
                            getString(R.string.max),
                            TimeUtils.formatDuration(maxDuration.toInt() * 60 * 1000L, this@EvStatisticsActivity)
                        ),
                        getString(
                            R.string.str_s_colon_s_str,
                            getString(R.string.minimum),
                            TimeUtils.formatDuration(minDuration.toInt() * 60 * 1000L, this@EvStatisticsActivity)
                        )
                    )
                }
            }
        }
    }

    /**
     * Chooses the top styling from chargingState. Ongoing uses the charging look, unknown or
     * complete use the last-charged look, and any other value leaves the earlier styling. Range
     * and SOC views are updated in every case.
     */
    private fun setupSocCard(socData: SocDetails) {
        binding?.includeSocCard?.apply {
            when (socData.chargingState) {
                ChargingState.CS_ONGOING.value -> {
                    setupChargingState(this, socData)
                }
                ChargingState.CS_UNKNOWN.value,
                ChargingState.CS_COMPLETE.value -> {
                    setupNormalStateSocCard(this, socData)
                }
            }
            setupOtherSocViews(this, socData)
        }
    }

    /**
     * Grey last-charged look: the charging icon is hidden, and two lines show start to end SOC and
     * start to end time split by an arrow icon, with the no-value text for a missing time.
     */
    private fun setupNormalStateSocCard(
        viewItem: SocCardBinding,
        socData: SocDetails
    ) {
        with(viewItem) {
            parentLayout.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.bg_grey06_rounded_08)
            chargingTypeTv.text = getString(R.string.last_charged)
            chargingTypeTv.setTextColor(ContextCompat.getColor(this@EvStatisticsActivity, R.color.grey_02))
            chargingIv.gone()
            timerLayout.apply {
                text = getString(
                    R.string.str_s_s_icon_placeholder_s_s_str,
                    getString(
                        R.string.str_percentage,
                        socData.startSoc.toString()
                    ),
                    getString(
                        R.string.str_percentage,
                        socData.endSoc.toString()
                    )
                )
                addDrawableToTextAt(
                    "[icon_placeholder]",
                    R.drawable.ic_arrow_right_grey02
                )
            }
            startedAtLayout.apply {
                text = getString(
                    R.string.str_s_s_icon_placeholder_s_s_str,
                    socData.startTime ?: getString(R.string.no_value),
                    socData.endTime ?: getString(R.string.no_value)
                )
                addDrawableToTextAt(
                    "[icon_placeholder]",
                    R.drawable.ic_arrow_right_grey02
                )
            }
        }
    }

    /**
     * The range line appears only when both value and unit exist, and otherwise stays as it was.
     * The value passes through Float, so 120 prints as 120.0.
     */
    private fun setupOtherSocViews(viewItem: SocCardBinding, socData: SocDetails) {
        val rangeValue = socData.range?.value
        val rangeUnit = socData.range?.unit
        if (rangeValue != null && rangeUnit != null) {
            val range = rangeValue.toFloat()
            viewItem.rangeValue.apply {
                show()
                text = getString(
                    R.string.text_with_icon_placeholder,
                    getString(
                        R.string.str_s_colon_s_str,
                        getString(R.string.range),
                        getString(
                            R.string.str_s_str,
                            range.toString(),
                            rangeUnit
                        )
                    )
                )
                addDrawableToTextAt(
                    "[icon_placeholder]",
                    R.drawable.ic_info_unfilled,
                    0
                )
                setOnClickListener {
                    EvToolTipBottomSheet.newInstance(
                        getString(R.string.range),
                        getString(R.string.range_toop_tip_body)
                    ).show(supportFragmentManager, "EvToolTipBottomSheet")
                }
            }
        }
        // SOC is drawn on the battery view, and its text takes that view's colour for the
        // percentage. The Float is truncated for setSoc, so 57.8 sets 57.
        val socLevel = socData.soc?.value
        val socUnit = socData.soc?.unit
        if (socLevel != null && socUnit != null) {
            val level = socLevel.toFloat()
            val socValue = viewItem.socValue
            socValue.background = ContextCompat.getDrawable(this, R.drawable.bg_battery_ev_grey_02)
            viewItem.batteryIndicator.show()
            viewItem.soc.setSoc(level.toInt())
            viewItem.batteryLevel.text = getString(
                R.string.str_str,
                level.toString(),
                socUnit
            )
            viewItem.batteryLevel.setTextColor(viewItem.soc.colorBasedOnPercentage)
            // Out-of-range readings are shown as missing battery data
            if (level < 0.0f || level > 100.0f) {
                // For a reading such as -1.0 or 104.0, the text, colour and background set just
                // above are all overwritten. The marker turns yellow, its tap opens the
                // no-battery-data sheet for this vehicle, the indicator becomes invisible and the
                // error background replaces the grey one.
                viewItem.batteryLevel.apply {
                    text = getString(
                        R.string.text_with_icon_placeholder,
                        getString(
                            R.string.no_value
                        )
                    )
                    addDrawableToTextAt(
                        "[icon_placeholder]",
                        R.drawable.ic_info_unfilled,
                        1
                    )
                    setTextColor(ContextCompat.getColor(this@EvStatisticsActivity, R.color.yellow_01))
                    setOnClickListener {
                        // vehicle_id falls back to -1 when the extra is missing, as in every fetch
                        // on this screen.
                        NoBatteryDataBottomSheet.newInstance(intent.getLongExtra("vehicle_id", -1L))
                            .show(supportFragmentManager, "NoBatteryDataBottomSheet")
                    }
                }
                viewItem.batteryIndicator.invisible()
                socValue.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_ev_battery_error)
            }
        }
    }

    /**
     * Adapter and layout manager are attached again on each result. Totals are truncated to Int,
     * so 12.9 km shows as 12.
     */
    private fun setupSpeedEnergyTable(it: SpeedEnergyTableResponseModel) {
        binding?.includeSpeedEnergy?.apply {
            recyclerView.adapter = viewModel.speedEnergyAdapter
            recyclerView.layoutManager = LinearLayoutManager(this@EvStatisticsActivity)
            totalDistanceTv.text =
                getString(R.string.str_s_km, it.totalDistance?.toInt().toString())
            totalEnergyTv.text =
                getString(R.string.str_s_kilowatt, it.totalEnergyConsumption?.toInt().toString())
        }
        val speedEnergyAdapter = viewModel.speedEnergyAdapter
        speedEnergyAdapter.setData(it.speedEnergyTableList)
        binding?.includeSpeedEnergy?.loader?.root?.gone()
        binding?.includeSpeedEnergy?.dataGroup?.show()
    }

    /**
     * An empty result leaves the adapter's earlier rows in place. The disclaimer, card and loader
     * are updated either way, with the disclaimer shown while the adapter lacks complete data.
     */
    private fun setupUsageStatistics(it: EvUsageStatisticsResponseModel) {
        if (!it.isEmpty()) {
            val latestTimestamp = viewModel.latestTimestamp.value
            val endTime = viewModel.endTime
            if (latestTimestamp != null && endTime != null) {
                // True when the range reaches the latest timestamp, for example end 1,700 against
                // latest 1,650. The call is skipped while either value is unknown.
                viewModel.usageStatisticsAdapter.setEndsAtLatest(endTime >= latestTimestamp)
            }
            viewModel.usageStatisticsAdapter.setData(viewModel.buildUsageStatisticsRows(it))
        }
        binding?.includeUsageStatistics?.disclaimerBanner?.showIf(
            !viewModel.usageStatisticsAdapter.hasCompleteData()
        )
        binding?.includeUsageStatistics?.usageCard?.show()
        binding?.includeUsageStatistics?.powerStatisticsLoader?.root?.gone()

    }

    /**
     * Both branches feed the shared batteryLevelGraph section, and which observer renders it
     * depends on the chart the view model returns. A span of 345,600 seconds asks for the usage
     * chart, and 172,800 asks for the level chart.
     */
    private fun fetchDataForRange(startTime: Long, endTime: Long) {
        binding?.includeBatteryLevelGraph?.graphViews?.gone()
        binding?.includeBatteryLevelGraph?.graphLoader?.show()
        // Ranges longer than three days (in seconds) use the usage chart
        if (endTime - startTime > 259200) {
            viewModel.fetchBatteryUsageChart(
                intent.getLongExtra("vehicle_id", -1L),
                startTime, endTime
            )
        } else {
            viewModel.fetchBatteryLevelChart(
                intent.getLongExtra("vehicle_id", -1L),
                startTime, endTime
            )
        }
    }

    /**
     * Hides the temperature graph views and shows their loader until the batteryTempChart observer
     * renders the section or hides it.
     */
    private fun fetchTempData(startTime: Long, endTime: Long) {
        binding?.includeBatteryTemperatureGraph?.graphViews?.gone()
        binding?.includeBatteryTemperatureGraph?.graphLoader?.show()
        viewModel.fetchBatteryTempChart(
            intent.getLongExtra("vehicle_id", -1L),
            startTime, endTime
        )
    }

    /**
     * Called once, from setupToolbarAndLoad, and not for each picked range.
     */
    private fun fetchVehicleData() {
        viewModel.fetchVehicleData(
            intent.getLongExtra("vehicle_id", -1L)
        )
    }

    /**
     * Resets the summary to a loader-only state. Data and no-data views stay hidden until
     * setupChargingSummary picks one.
     */
    private fun fetchChargingSummary(startTime: Long, endTime: Long) {
        binding?.includeChargingSummary?.loader?.root?.show()
        binding?.includeChargingSummary?.dataViews?.gone()
        binding?.includeChargingSummary?.noDataView?.root?.gone()
        viewModel.fetchChargingSummary(
            intent.getLongExtra("vehicle_id", -1L),
            startTime, endTime
        )
    }

    /**
     * Not tied to the date range. It runs from initViews on each latest-timestamp emission.
     */
    private fun fetchSocData() {
        binding?.includeSocCard?.root?.gone()
        binding?.socCardLoader?.root?.show()
        viewModel.fetchSensorData(intent.getLongExtra("vehicle_id", -1L))

    }

    /**
     * Shows the table loader and hides its data group until the speedEnergyTable observer fills
     * it.
     */
    private fun fetchSpeedEnergy(startTime: Long, endTime: Long) {
        binding?.includeSpeedEnergy?.loader?.root?.show()
        binding?.includeSpeedEnergy?.dataGroup?.gone()
        viewModel.fetchSpeedEnergyTable(
            intent.getLongExtra("vehicle_id", -1L),
            startTime,
            endTime
        )
    }

    /**
     * Shows the usage loader and hides the card until setupUsageStatistics shows the card again.
     */
    private fun fetchUsageStatistics(startTime: Long, endTime: Long) {
        binding?.includeUsageStatistics?.usageCard?.gone()
        binding?.includeUsageStatistics?.powerStatisticsLoader?.root?.show()
        viewModel.fetchUsageStatistics(
            intent.getLongExtra("vehicle_id", -1L),
            startTime,
            endTime
        )
    }

    /**
     * Returns null when the holder or its value is null. Otherwise it gives two decimals joined
     * with the unit by str_str, so 3.14159 with unit U becomes 3.14 and U.
     */
    private fun formatGraphValue(valueUnit: EvGraphValueUnitClass?): String? {
        return valueUnit?.value?.toFloat()?.let { value ->
            val formattedValue = String.format("%.2f", value)
            getString(
                R.string.str_str,
                formattedValue,
                valueUnit.unit
            )
        }
    }

    /**
     * With the one-day key the end shows only its time through timeFormat; otherwise it shows its
     * full date and time. The start always uses dateTimeFormat, and stored seconds are turned back
     * into milliseconds for formatting.
     */
    private fun getDateRangeLabel(): String {
        val rangeKey =
            getRangeKey(
                viewModel.startTime ?: 0L,
                viewModel.endTime ?: 0L
            )
        val labelStringStatus = rangeKey == "ONE_DAY_SELECTED"
        return if (labelStringStatus) {
            getString(
                R.string.str_s_minus_s_str,
                DateFormatterConstants.dateTimeFormat.format(viewModel.startTime?.toMillis()),
                DateFormatterConstants.timeFormat.format(viewModel.endTime?.toMillis())
            )
        } else {
            getString(
                R.string.str_s_minus_s_str,
                DateFormatterConstants.dateTimeFormat.format(viewModel.startTime?.toMillis()),
                DateFormatterConstants.dateTimeFormat.format(viewModel.endTime?.toMillis())
            )
        }
    }

    // Start and end are in seconds
    private fun getRangeKey(s: Long, e: Long): String {
        // The bound is inclusive: a span of exactly 86400 gives the one-day key, and 86401 gives
        // the other key.
        return if (e - s <= 86400) "ONE_DAY_SELECTED" else "TWO_DAY_OR_THREE_DAYS_SELECTED"
    }

    /**
     * Looks up the picker fragment in the layout. If it is absent or of another type, nothing is
     * configured.
     */
    private fun showDatePicker() {
        val f = supportFragmentManager.findFragmentById(R.id.date_time_picker)
        val frag = f as? DatePickerFragment
        frag?.apply {
            timeRangeString(DatePickerFragment.PickerType.EV_STATISTIC)
            setTimeFrameRangeLimit(1)
        }
    }

    /**
     * Binds the usage rows list to the view model's adapter, which setupUsageStatistics later
     * fills.
     */
    private fun setupRecyclerView() {
        binding?.includeUsageStatistics?.rvBatteryCharging?.run {
            adapter = viewModel.usageStatisticsAdapter
            layoutManager = LinearLayoutManager(this@EvStatisticsActivity)
        }
    }

    /**
     * Level entries come from graphData passed through q.E0, together with chargingStatus, and
     * speed entries come from speedGraphData. Tapping a point opens the detail sheet for that
     * entry, and clearing the selection does nothing.
     */
    private fun setupBatteryLevelChart(graphData: BatteryLevelChartResponseModel) {
        viewModel.chartHelper
            .plotBatteryLevelChart(
                this@EvStatisticsActivity,
                viewModel
                    .buildBatteryLevelEntries(
                        graphData.graphData?.let { q.E0(it) },
                        graphData.chargingStatus
                    ),
                viewModel
                    .buildSpeedEntries(graphData.speedGraphData),
                binding?.includeBatteryLevelGraph?.chart,
                getRangeKey(
                    viewModel.startTime ?: 0L,
                    viewModel.endTime ?: 0L
                ),
                object : com.github.mikephil.charting.listener.OnChartValueSelectedListener {
                    override fun onValueSelected(entry: com.github.mikephil.charting.data.Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
                        showGraphDetailSheet(entry)
                    }

                    override fun onNothingSelected() {

                    }
                }
            )
    }

    /**
     * Builds three entry sets from the same response (usage bars, charge bars and a line). Tapping
     * a point opens the usage sheet.
     */
    private fun setupBatteryUsageChart(batteryUsageChartResponseModel: BatteryUsageChartResponseModel) {
        viewModel.chartHelper
            .plotBatteryUsageChart(
                this@EvStatisticsActivity,
                viewModel.getUsageBarEntries(batteryUsageChartResponseModel),
                viewModel.getUsageChargeBarEntries(batteryUsageChartResponseModel),
                viewModel.getUsageLineEntries(batteryUsageChartResponseModel),
                binding?.includeBatteryLevelGraph?.chart,
                object : com.github.mikephil.charting.listener.OnChartValueSelectedListener {
                    override fun onValueSelected(entry: com.github.mikephil.charting.data.Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
                        showBatteryUsageGraphSheet(entry)
                    }

                    override fun onNothingSelected() {

                    }
                }
            )
    }

    /**
     * Each LiveData is observed only when it reports no active observers, which keeps a second
     * observer from being attached while the first is active.
     */
    private fun observeViewModel() {
        val latestTimestamp = viewModel.latestTimestamp
        if (!latestTimestamp.hasActiveObservers()) {
            // Every emission reruns initViews, which refetches sensor data.
            latestTimestamp.observe(this) {
                initViews()
            }
        }
        val sensorData = viewModel.sensorData
        if (!sensorData.hasActiveObservers()) {
            // SOC card styling needs socDetails, but the temperature, distance and cycle views are
            // filled either way. After that the card replaces its loader.
            sensorData.observe(this) {
                it.socDetails?.let { socDetails ->
                    setupSocCard(socDetails)
                }
                setupBatteryCardData(it)
                setupDistanceCard(it)
                setupBatteryCyclesCard(it)
                binding?.includeSocCard?.root?.show()
                binding?.socCardLoader?.root?.gone()
            }
        }
        val usageStatistics = viewModel.usageStatistics
        if (!usageStatistics.hasActiveObservers()) {
            usageStatistics.observe(this) {
                setupUsageStatistics(it)
            }
        }
        val batteryLevelChart = viewModel.batteryLevelChart
        if (!batteryLevelChart.hasActiveObservers()) {
            batteryLevelChart.observe(this) {
                setupBatteryLevelGraph(it)
            }
        }
        val batteryUsageChart = viewModel.batteryUsageChart
        if (!batteryUsageChart.hasActiveObservers()) {
            batteryUsageChart.observe(this) {
                setupBatteryUsageGraph(it)
            }
        }
        val batteryTempChart = viewModel.batteryTempChart
        if (!batteryTempChart.hasActiveObservers()) {
            batteryTempChart.observe(this) {
                setupBatteryTempChart(it)
            }
        }
        val speedEnergyTable = viewModel.speedEnergyTable
        if (!speedEnergyTable.hasActiveObservers()) {
            speedEnergyTable.observe(this) {
                setupSpeedEnergyTable(it)
            }
        }
        val chargingSummary = viewModel.chargingSummary
        if (!chargingSummary.hasActiveObservers()) {
            chargingSummary.observe(this) {
                setupChargingSummary(it)
            }
        }
        val bmsProfile = viewModel.bmsProfile
        if (!bmsProfile.hasActiveObservers()) {
            bmsProfile.observe(this) {
                // A missing batteryCapacity shows the capacity banner and hides the speed-energy
                // section, and a present one does the reverse. A null bmsData counts as missing.
                binding?.batteryCapacityBanner?.showIf(it.bmsData?.batteryCapacity == null)
                binding?.includeSpeedEnergy?.root?.showIf(it.bmsData?.batteryCapacity != null)
            }
        }
    }

    /**
     * The binding parameter shadows the field. Only batteryLevelKey gives level labels; any other
     * key, such as batteryUsageKey, names the legend energy consumed and sets speedTv to distance
     * in km.
     */
    private fun setupBatteryLegend(
        binding: ActivityEvStatisticsBinding?,
        param: String
    ) {
        binding?.includeBatteryLevelGraph?.apply {
            batteryLegend.legendName.text =
                getString(if (param == viewModel.batteryLevelKey) R.string.battery_level else R.string.energy_consumed)
            batteryLegend.legendDot.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.shape_circle_sky_blue)
            fastChargeLegend.legendName.text = getString(R.string.fast_charging)
            fastChargeLegend.legendDot.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.shape_circle_yellow01)
            vehicleSpeedLegend.legendName.text = getString(R.string.vehicle_speed)
            vehicleSpeedLegend.legendDot.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.shape_circle_grey02)
            normalChargeLegend.legendName.text = getString(R.string.normal_charging)
            normalChargeLegend.legendDot.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, R.drawable.shape_circle_green01)
            graphTimeRange.text = getDateRangeLabel()
            socAxisTv.text =
                getString(R.string.str_s_brace_percentage_brace, getString(R.string.soc))
            speedTv.text =
                if (param == viewModel.batteryLevelKey) getString(R.string.speed_text) else
                    getString(
                        R.string.str_s_brace_km_brace,
                        getString(R.string.distance)
                    )
        }


    }

    /**
     * Renders a level chart result into the shared section. The full-screen click opens level
     * details with this data, and the range key and label are worked out at tap time.
     */
    private fun setupBatteryLevelGraph(data: BatteryLevelChartResponseModel) {
        binding?.includeBatteryLevelGraph?.chart?.apply {
            xAxis.V(null)
            i()
            z()
        }
        setupBatteryLevelChart(data)
        setupBatteryLegend(binding, viewModel.batteryLevelKey)
        binding?.includeBatteryLevelGraph?.fullScreenView?.setOnClickListener {
            navigator
                .openBatteryLevelDetails(
                    this,
                    data,
                    getRangeKey(
                        viewModel.startTime ?: 0L,
                        viewModel.endTime ?: 0L
                    ),
                    getDateRangeLabel()
                )
        }
        binding?.includeBatteryLevelGraph?.graphViews?.show()
        binding?.includeBatteryLevelGraph?.graphLoader?.gone()
    }

    /**
     * Unlike the level path, an empty usage result skips plotting, but the views are still shown,
     * the loader hidden and the full-screen action set.
     */
    private fun setupBatteryUsageGraph(data: BatteryUsageChartResponseModel) {
        binding?.includeBatteryLevelGraph?.chart?.apply {
            xAxis.V(null)
            i()
            z()
        }
        setupBatteryLegend(binding, viewModel.batteryUsageKey)
        if (!data.isEmpty()) {
            setupBatteryUsageChart(data)
        }
        binding?.includeBatteryLevelGraph?.fullScreenView?.setOnClickListener {
            navigator
                .openBatteryUsageDetails(
                    this,
                    BatteryUsageChartResponseData(data),
                    getDateRangeLabel()
                )
        }
        binding?.includeBatteryLevelGraph?.graphViews?.show()
        binding?.includeBatteryLevelGraph?.graphLoader?.gone()
    }

    /**
     * The title joins the ev_details text with the vehicle_number extra. Observers attach before
     * the latest-timestamp request, whose emission leads to initViews.
     */
    private fun setupToolbarAndLoad() {
        val title = getString(
            R.string.str_s_colon_s_str,
            getString(R.string.ev_details),
            intent.getStringExtra("vehicle_number")
        )
        setupToolbar(title, true)
        observeViewModel()
        viewModel.fetchLatestTimestamp(intent.getLongExtra("vehicle_id", -1L))
        fetchVehicleData()
    }

    /**
     * Only entries carrying BatteryUsageChartData open the sheet. The date in seconds becomes
     * milliseconds for usageDateFormat, and each figure is null when its value is missing.
     */
    private fun showBatteryUsageGraphSheet(entry: com.github.mikephil.charting.data.Entry?) {
        val data = entry?.data as? BatteryUsageChartData
        if (data != null) {
            val date = DateFormatterConstants.usageDateFormat.format(data.date?.toLong()?.toMillis())
            BatteryUsageGraphBottomSheet.newInstance(
                date,
                formatGraphValue(data.energyConsumed),
                formatGraphValue(data.distance),
                formatGraphValue(data.normalCharge),
                formatGraphValue(data.fastCharge)
            ).show(supportFragmentManager, "BatteryUsageGraphBottomSheet")
        }
    }

    /**
     * The payload type picks the sheet. Speed points show time and speed to two decimals with
     * VEHICLE_SPEED, and battery level points show time and kilowatts to two decimals in the
     * percentage format with BATTERY_LEVEL. Other payloads and null entries open nothing.
     */
    private fun showGraphDetailSheet(entry: com.github.mikephil.charting.data.Entry?) {
        if (entry?.data is SpeedGraphData) {
            val time = DateFormatterConstants.shortDateTimeFormat.format(
                (entry.data as SpeedGraphData).time
            )
            val speed = String.format("%.2f", (entry.data as SpeedGraphData).speed)
            BatteryLevelGraphBottomSheet.newInstance(time, speed, "VEHICLE_SPEED")
                .show(supportFragmentManager, "BatteryLevelGraphBottomSheet")
        } else if (entry?.data is EvBatteryLevelGraphData) {
            val time = DateFormatterConstants.shortDateTimeFormat.format(
                (entry.data as EvBatteryLevelGraphData).time?.toLong()
            )
            val value = getString(
                R.string.str_percentage,
                String.format("%.2f", (entry.data as EvBatteryLevelGraphData).kilowatts)
            )
            BatteryLevelGraphBottomSheet.newInstance(time, value, "BATTERY_LEVEL")
                .show(supportFragmentManager, "BatteryLevelGraphBottomSheet")
        }
    }

    /**
     * Unregisters after super.onDestroy, so picker events stop reaching this activity once it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }
}
