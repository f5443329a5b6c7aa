/*
 * Builds the dashboard pie chart from vehicle counts per status. invoke awaits one query per
 * status from the VehicleFragmentDataManager singleton, one after another. Each count becomes a
 * VehicleStatsModel with a label showing the count, a colour and a fixed integer. The entries are
 * then put in display order, and the finished list goes both to setChartData and to the
 * vehicleStats LiveData.
 */
package dashboard

import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import app.helpers.UserUtil
import kotlinx.coroutines.CoroutineScope
import landing.vehiclefragment.manager.VehicleFragmentDataManager

/**
 * Collects the vehicle counts per status (running, stopped, low GPS, idle, device offline,
 * expired, no device) and publishes them as pie chart entries.
 */
internal class PieChartDataFetcher(
    private val resources: Resources,
    private val viewModel: DashboardFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val statsList = ArrayList<VehicleStatsModel>()

        // A null filtered list counts as zero vehicles. The count is shown in brackets after the
        // label, so 3 running vehicles give the running text followed by (3).
        val runningCount = VehicleFragmentDataManager.getInstance().getFilteredVehicles(Vehicle.RUNNING).await()?.size ?: 0
        val runningStats = VehicleStatsModel(
            resources.getString(R.string.running_text) + " (" + runningCount + ")",
            runningCount,
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.running_color),
            4
        )

        val stoppedCount = VehicleFragmentDataManager.getInstance().getFilteredVehicles(Vehicle.HALT).await()?.size ?: 0
        val stoppedStats = VehicleStatsModel(
            resources.getString(R.string.stopped_text) + " (" + stoppedCount + ")",
            stoppedCount,
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.stopped_color),
            5
        )

        val lowGpsCount = VehicleFragmentDataManager.getInstance().getFilteredVehicles(Vehicle.LOW_GPS).await()?.size ?: 0
        // The low GPS and idle labels are built with the str_braces format resource, passing the
        // name and the count as arguments, instead of joining strings.
        val lowGpsStats = VehicleStatsModel(
            resources.getString(
                R.string.str_braces,
                resources.getString(R.string.low_gps_connectivity),
                lowGpsCount.toString()
            ),
            lowGpsCount,
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.grey_02),
            13
        )

        val deviceOfflineCount = VehicleFragmentDataManager.getInstance().getFilteredVehicles(Vehicle.DEVICE_OFFLINE).await()?.size ?: 0
        val deviceOfflineStats = VehicleStatsModel(
            resources.getString(R.string.device_offline_text) + " (" + deviceOfflineCount + ")",
            deviceOfflineCount,
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.device_offline_color),
            10
        )

        // Vehicles without a device come from getNonGpsVehicles rather than from a status filter;
        // a null result again maps to zero.
        val noDeviceCount = VehicleFragmentDataManager.getInstance().getNonGpsVehicles().await()?.size ?: 0
        val noDeviceStats = VehicleStatsModel(
            resources.getString(R.string.no_device_text) + " (" + noDeviceCount + ")",
            noDeviceCount,
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.no_device_color),
            11
        )

        // The expired count is used exactly as awaited, with no list size or null fallback
        // applied.
        val expiredCount = VehicleFragmentDataManager.getInstance().getExpiredVehiclesCount().await()
        val expiredStats = VehicleStatsModel(
            resources.getString(R.string.expired_text) + " (" + expiredCount + ")",
            expiredCount,
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.expired_color),
            12
        )

        val idleCount = VehicleFragmentDataManager.getInstance().getFilteredVehicles(Vehicle.IDLE).await()?.size ?: 0
        val idleStats = VehicleStatsModel(
            resources.getString(
                R.string.str_braces,
                resources.getString(R.string.idle),
                idleCount.toString()
            ),
            idleCount,
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.dark_red),
            0
        )

        // Insertion order sets the chart order: running, stopped, low GPS, idle when enabled,
        // device offline, expired, then no device. The idle count is fetched even when the entry
        // is left out.
        statsList.add(runningStats)
        statsList.add(stoppedStats)
        statsList.add(lowGpsStats)
        // The idle entry is only shown when the feature is enabled
        if (UserUtil.isVehicleIdleStateEnabled()) {
            statsList.add(idleStats)
        }
        statsList.add(deviceOfflineStats)
        statsList.add(expiredStats)
        statsList.add(noDeviceStats)

        // The same list reference goes to setChartData and is posted to vehicleStats, and only
        // after every entry has been added.
        viewModel.setChartData(statsList)
        viewModel.vehicleStats.postValue(statsList)
    }
}
