/*
 * Shows a landscape chart of fuel statistics. onCreate binds the layout to FuelStatisticsViewModel
 * and registers it as a lifecycle observer. It then hands the viewModel the
 * FuelStatisticResponseData from the intent, fills the legend, and starts building the chart. The
 * chart is drawn from point lists that the viewModel fills on a background dispatcher. Tapping the
 * change-view text closes the activity.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.FuelChartLegendBinding
import app.binding.FuelStatisticsBinding
import app.ui.tint.hideStatusBar
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FuelStatisticsChartLandscapeActivity : BaseActivity() {

    private lateinit var binding: FuelStatisticsBinding
    private val viewModel by viewModels<FuelStatisticsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_fuel_statistics_chart_landscape
        )
        hideStatusBar(this)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views while the activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        lifecycle.addObserver(viewModel)

        setupToolbar(getString(R.string.fuel_statistics), true)
        binding.contentLayout.changeViewTv.setDrawableEnd(R.drawable.ic_change_orientation_portrait)
        binding.contentLayout.changeViewTv.setOnClickListener { onCloseClicked(it) }

        // Stores the response on the viewModel before buildFuelStatisticChart starts, so it is
        // already in place when setFuelData runs.
        loadFuelStatistic()
        populateLegend()
        buildFuelStatisticChart()
    }

    // Prepares the statistics off the main thread, then draws the chart on it.
    private fun buildFuelStatisticChart() {
        // The scope is tied to the activity lifecycle, so the job is cancelled when the activity
        // is destroyed and renderChart() never touches the chart of a destroyed activity.
        lifecycleScope.launch(Dispatchers.Main) {
            async(Dispatchers.Default) {
                viewModel.setFuelData()
            }.await()
            // Runs on the main thread only after setFuelData() has finished, so the point
            // lists it reads are already filled.
            renderChart()
        }
    }

    private fun loadFuelStatistic() {
        // If the extra is absent, getParcelableExtra returns null, and null is stored on the
        // viewModel.
        val fuelStatistic = intent.getParcelableExtra<FuelStatisticResponseData>("fuel_statistic")
        viewModel.fuelStatisticResponse = fuelStatistic
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun populateLegend() {
        // Clears earlier rows, so a repeated call does not add duplicate legend entries.
        binding.contentLayout.fuelChartLegendLl.removeAllViews()
        val inflater = LayoutInflater.from(this)

        // Each row is inflated against the legend container with attachToRoot false, so it gets
        // that parent's layout params. It is then added explicitly, in the order getLegendItems
        // returns.
        viewModel.chartBuilder.getLegendItems(this).forEach { item ->
            val itemBinding = FuelChartLegendBinding.inflate(
                inflater,
                binding.contentLayout.fuelChartLegendLl,
                false
            )
            itemBinding.legendText.text = item.chartName
            // Puts the legend drawable at the start side at its intrinsic size: left in
            // left-to-right layouts, right in right-to-left ones.
            itemBinding.legendText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.legendDrawable,
                null,
                null,
                null
            )
            binding.contentLayout.fuelChartLegendLl.addView(itemBinding.root)
        }
    }

    private fun renderChart() {
        viewModel.chartBuilder.renderCombinedChart(
            context = this,
            fuelEntries = viewModel.fuelPoints,
            refuelEntries = viewModel.refuelPoints,
            fuelTheftEntries = viewModel.fuelTheftPoints,
            allEventsMap = viewModel.getPointTimestampsView(),
            combinedChart = binding.contentLayout.fuelChart
        )
    }
}
