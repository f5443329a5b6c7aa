/*
 * Shows one full-screen chart (battery level, battery temperature or battery usage), chosen by the
 * "CHART_TYPE" intent extra, with its data read as a parcel from "LANDSCAPE_ACTIVITY_DATA".
 * onCreate inflates the binding and then calls readChartIntent, which dispatches to a handle
 * method. That method sets up the legend and label views and passes the data to a render method.
 * Each render method turns the data into chart entries through the view model and hands plotting
 * to viewModel.chartHelper on binding.chart. For the level and usage charts, a listener sends
 * tapped entries to a selection handler that opens a bottom sheet with formatted values.
 */
package com.ixlevio.sensor.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ixlevio.common.base.BaseActivity
import bottomsheet.BatteryLevelGraphBottomSheet
import bottomsheet.BatteryUsageGraphBottomSheet
import com.ixlevio.R
import com.ixlevio.sensor.model.BatteryLevelChartResponseModel
import com.ixlevio.sensor.model.BatteryTempChartResponseData
import com.ixlevio.sensor.model.BatteryTempChartResponseModel
import com.ixlevio.sensor.model.BatteryUsageChartData
import com.ixlevio.sensor.model.BatteryUsageChartResponseData
import com.ixlevio.sensor.model.BatteryUsageChartResponseModel
import com.ixlevio.sensor.model.EvBatteryLevelGraphData
import com.ixlevio.sensor.model.EvGraphValueUnitClass
import com.ixlevio.sensor.model.SpeedGraphData
import format.DateFormatterConstants
import databinding.ActivityEvLandscapeChartBinding
import extensions.hideSystemBars
import extensions.makeGone
import extensions.makeVisible
import extensions.toMillis
import viewmodel.EvLandscapeChartViewModel
import com.github.mikephil.charting.data.Entry

class EvLandscapeChartActivity : BaseActivity() {

    /**
     * Assigned in onCreate before readChartIntent, because every handle, setup and render method
     * reads it.
     */
    private lateinit var binding: ActivityEvLandscapeChartBinding
    private val viewModel: EvLandscapeChartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvLandscapeChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after setContentView and the binding assignment, since the handlers write into
        // binding views. A missing or unknown chart type leaves only the inflated layout and the
        // back button.
        readChartIntent()
        hideSystemBars(this)
        binding.backIv.setOnClickListener { onBackClick(it) }
    }

    private fun readChartIntent() {
        val chartType = intent.getStringExtra("CHART_TYPE")

        chartType?.let { type ->
            when (type) {

                "BATTERY_LEVE_CHART_TYPE" -> {
                    // API 33 and later use the class-typed getParcelableExtra, while older
                    // versions use the untyped overload. Either way a missing parcel arrives as
                    // null and is handled inside the handle method.
                    handleBatteryLevelChart(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getParcelableExtra(
                                "LANDSCAPE_ACTIVITY_DATA",
                                BatteryLevelChartResponseModel::class.java
                            )
                        else intent.getParcelableExtra<BatteryLevelChartResponseModel>("LANDSCAPE_ACTIVITY_DATA")
                    )
                }

                "BATTERY_TEMP_CHART_TYPE" -> {
                    // If "SELECTED_DAY" is absent, the temperature chart falls back to
                    // "TWO_DAY_OR_THREE_DAYS_SELECTED", the same default the level chart uses.
                    handleBatteryTempChart(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getParcelableExtra(
                                "LANDSCAPE_ACTIVITY_DATA",
                                BatteryTempChartResponseData::class.java
                            )
                        else intent.getParcelableExtra<BatteryTempChartResponseData>("LANDSCAPE_ACTIVITY_DATA"),
                        intent.getStringExtra("SELECTED_DAY")
                            ?: "TWO_DAY_OR_THREE_DAYS_SELECTED"
                    )
                }

                "BATTERY_USAGE_CHART_TYPE" -> {
                    handleBatteryUsageChart(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getParcelableExtra(
                                "LANDSCAPE_ACTIVITY_DATA",
                                BatteryUsageChartResponseData::class.java
                            )
                        else intent.getParcelableExtra<BatteryUsageChartResponseData>("LANDSCAPE_ACTIVITY_DATA")
                    )
                }

                else -> {}
            }

        }
    }

    /**
     * Legends are set even when data is null, so the legend row and labels still appear with
     * nothing plotted.
     */
    private fun handleBatteryLevelChart(data: BatteryLevelChartResponseModel?) {
        data?.let {
            renderBatteryLevelChart(
                it,
                intent.getStringExtra("SELECTED_DAY") ?: "TWO_DAY_OR_THREE_DAYS_SELECTED"
            )
        }
        setupLegends(
            chartType = viewModel.batteryLevelChartType,
            bottomDate = intent.getStringExtra("CHART_BOTTOM_DATE") ?: ""
        )
    }

    /**
     * The temperature view is prepared before plotting. It hides the usage legends and speed text
     * that the other chart types use.
     */
    private fun handleBatteryTempChart(data: BatteryTempChartResponseData?, selectedDay: String) {
        setupTemperatureView(intent.getStringExtra("CHART_BOTTOM_DATE") ?: "")
        renderBatteryTempChart(data, selectedDay)
    }

    private fun handleBatteryUsageChart(data: BatteryUsageChartResponseData?) {
        setupLegends(chartType = viewModel.batteryUsageChartType, bottomDate = intent.getStringExtra("CHART_BOTTOM_DATE") ?: "")
        // The parcel's list is copied into a BatteryUsageChartResponseModel because the render
        // method and the view model's entry getters take that type. A null list skips plotting,
        // but the legends set above stay visible.
        data?.list?.let {
            val model = BatteryUsageChartResponseModel()
            model.addAll(it)
            renderBatteryUsageChart(model)
        }
    }

    /**
     * Battery level entries (built from graphData and chargingStatus) and speed entries are drawn
     * on the same chart, and selectedDay is passed through to the chart helper.
     */
    private fun renderBatteryLevelChart(response: BatteryLevelChartResponseModel, selectedDay: String) {
        viewModel.chartHelper.plotBatteryLevelChart(
            this,
            viewModel.getBatteryLevelEntries(response.graphData?.toList(), response.chargingStatus),
            viewModel.getSpeedEntries(response.speedGraphData),
            binding.chart,
            selectedDay,
            object : com.github.mikephil.charting.listener.OnChartValueSelectedListener {
                override fun onValueSelected(entry: Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
                    onLevelItemSelected(entry)
                }

                // Nothing to do when the selection is cleared
                override fun onNothingSelected() {}
            }
        )
    }

    /**
     * Null data or a null list becomes an empty model, so the plot call still runs with no
     * temperature entries.
     */
    private fun renderBatteryTempChart(tempGraphData: BatteryTempChartResponseData?, selectedDay: String) {
        viewModel.chartHelper.plotBatteryTempChart(
            this,
            viewModel.getTemperatureEntries(
                BatteryTempChartResponseModel().apply {
                    addAll(tempGraphData?.list ?: arrayListOf())
                }
            ), binding.chart,
            selectedDay
        )
    }

    /**
     * Energy consumed, charging and distance series all come from the same response and are
     * plotted together.
     */
    private fun renderBatteryUsageChart(response: BatteryUsageChartResponseModel) {
        viewModel.chartHelper.plotBatteryUsageChart(
            this,
            viewModel.getEnergyConsumedEntries(response),
            viewModel.getChargingEntries(response),
            viewModel.getDistanceEntries(response),
            binding.chart,
            object : com.github.mikephil.charting.listener.OnChartValueSelectedListener {
                override fun onValueSelected(entry: Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
                    onUsageItemSelected(entry)
                }

                // Nothing to do when the selection is cleared
                override fun onNothingSelected() {}
            }
        )
    }

    /**
     * Shows only the single temperature legend, with a degrees Celsius y-axis title and the given
     * bottom date.
     */
    private fun setupTemperatureView(bottomDate: String) {
        binding.batteryUsageLegends.makeGone()
        binding.speedTv.makeGone()
        binding.batteryTempLegend.root.makeVisible()
        binding.batteryTempLegend.colorView.background =
            ContextCompat.getDrawable(this, R.drawable.shape_circle_primary01)
        binding.batteryTempLegend.labelTv.text = getString(R.string.battery_temperature)
        binding.yAxisTitleTv.text =
            getString(R.string.str_s_brace_celsius_brace, getString(R.string.temp))
        binding.bottomDateTv.text = bottomDate

    }

    /**
     * Used by both the level and usage charts. Comparing chartType with
     * viewModel.batteryLevelChartType picks "battery level" and the speed text for the level
     * chart, and "energy consumed" and a km distance label otherwise. The y-axis title is the SOC
     * percentage in both cases.
     */
    private fun setupLegends(chartType: String, bottomDate: String) {
        binding
            .batteryUsageLegends.makeVisible()
        binding.batteryLevelLegend.colorView.background =
            ContextCompat.getDrawable(this, R.drawable.shape_circle_sky_blue)
        binding.batteryLevelLegend.labelTv.text =
            getString(if (chartType == viewModel.batteryLevelChartType) R.string.battery_level else R.string.energy_consumed)
        binding.fastChargingLegend.colorView.background =
            ContextCompat.getDrawable(this, R.drawable.shape_circle_yellow01)
        binding.fastChargingLegend.labelTv.text = getString(R.string.fast_charging)
        binding.vehicleSpeedLegend.colorView.background =
            ContextCompat.getDrawable(this, R.drawable.shape_circle_grey02)
        binding.vehicleSpeedLegend.labelTv.text =
            getString(if (chartType == viewModel.batteryLevelChartType) R.string.vehicle_speed else R.string.vehicle_speed)
        binding.normalChargingLegend.colorView.background =
            ContextCompat.getDrawable(this, R.drawable.shape_circle_green01)
        binding.normalChargingLegend.labelTv.text = getString(R.string.normal_charging)
        binding.bottomDateTv.text = bottomDate
        binding.yAxisTitleTv.text =
            getString(R.string.str_s_brace_percentage_brace, getString(R.string.soc))
        binding.speedTv.text = if (chartType == viewModel.batteryLevelChartType) getString(R.string.speed_text)
        else getString(R.string.str_s_brace_km_brace, getString(R.string.distance))
    }

    /**
     * Returns null if the wrapper or its value is null. Otherwise the value is rounded to two
     * decimals in the default locale and joined with the unit through R.string.str_str. For
     * example, 3.14159 with unit "km" gives "3.14" combined with "km".
     */
    private fun formatChartValue(value: EvGraphValueUnitClass?): String? {
        if (value == null) return null
        val number = value.value ?: return null
        val formatted = String.format("%.2f", number.toFloat())
        return getString(R.string.str_str, formatted, value.unit)
    }

    /**
     * SpeedGraphData is tested first, then EvBatteryLevelGraphData. A null entry, null data or any
     * other data type opens nothing. Speed is shown as a bare two-decimal number, while the level
     * value is wrapped in R.string.str_percentage.
     */
    private fun onLevelItemSelected(details: Entry?) {
        if (
            details?.data is SpeedGraphData
        ) {
            BatteryLevelGraphBottomSheet.newInstance(
                timeText = DateFormatterConstants.simpleTimeFormat.format(
                    (details.data as SpeedGraphData).time
                ),
                socText = String.format(
                    "%.2f",
                    (details.data as SpeedGraphData).speed
                ),
                title = "VEHICLE_SPEED"
            ).showBottomSheet(supportFragmentManager, "BatteryLevelGraphBottomSheet")
        } else {
            // time is converted to Long before formatting with simpleTimeFormat.
            if (details?.data is EvBatteryLevelGraphData) {
                BatteryLevelGraphBottomSheet.newInstance(
                    timeText = DateFormatterConstants.simpleTimeFormat.format(
                        (details.data as EvBatteryLevelGraphData).time?.toLong()
                    ),
                    socText = getString(
                        R.string.str_percentage,
                        String.format(
                            "%.2f",
                            (details.data as EvBatteryLevelGraphData).kilowatts
                        )
                    ),
                    title = "BATTERY_LEVEL"
                ).showBottomSheet(supportFragmentManager, "BatteryLevelGraphBottomSheet")
            }
        }
    }

    /**
     * The safe cast ignores taps whose data is not BatteryUsageChartData. The date is read as a
     * Long, passed through toMillis and then formatted with dateFormat, and each value goes
     * through formatChartValue, so missing values arrive as null texts.
     */
    private fun onUsageItemSelected(details: Entry?) {
        (details?.data as? BatteryUsageChartData)?.let { data ->
            BatteryUsageGraphBottomSheet.newInstance(
                timeText = DateFormatterConstants.dateFormat
                    .format(data.date?.let { toMillis(it.toLong()) }),

                chargingText = formatChartValue(data.energyConsumed),
                distanceText = formatChartValue(data.distance),
                normalChargeText = formatChartValue(data.normalCharge),
                fastChargeText = formatChartValue(data.fastCharge)

            ).showBottomSheet(supportFragmentManager, "BatteryUsageGraphBottomSheet")
        }
    }

    /**
     * The view parameter is only there to match the click listener and is not read.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }
}
