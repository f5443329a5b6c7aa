/*
 * Builds the filter tab list for the vehicle screen and reports how many base tabs there are.
 * getFilterUiItems counts the stored vehicles against five movement filters, adds counts of
 * non-GPS and expired vehicles from the data manager, and appends fixed status tabs, then a state
 * header and one tab per vehicle state. The user settings are read on every call, so both the tab
 * list and the tab count follow the current idle and hide-tabs settings.
 */
package landing.vehiclefragment.manager

import android.content.Context
import com.ixlevio.R
import com.ixlevio.common.manager.data.VehicleStateDataManager
import com.ixlevio.common.model.ActionableTab
import app.helpers.UserUtil
import vehiclefilter.MovementStatus10Filter
import vehiclefilter.MovementStatus11Filter
import vehiclefilter.MovementStatus1Filter
import vehiclefilter.MovementStatus3Filter
import vehiclefilter.MovementStatus6Filter

object VehicleUiProvider {

    private const val BASE_TABS_COUNT = 3
    private const val BASE_TABS_COUNT_WITH_IDLE = 4

    // Resolved on each read, so it follows the current user's setting
    private val cachedTabCount get() = if (UserUtil.isVehicleIdleStateEnabled()) {
        BASE_TABS_COUNT_WITH_IDLE
    } else {
        BASE_TABS_COUNT
    }

    /**
     * Returns 4 when the idle state is enabled and 3 otherwise, from the setting alone, not from
     * the tabs actually built.
     */
    fun getTabCount(): Int {
        return cachedTabCount
    }

    /**
     * The tab is both appended to tabs and returned, so callers can set more fields on it, as the
     * state header does with size.
     */
    private fun addTab(context: Context, titleRes: Int, filterId: Int, tabCount: Int, type: Byte, color: Int, tabs: ArrayList<ActionableTab>): ActionableTab {
        val actionableTab = ActionableTab()
        actionableTab.id = filterId
        actionableTab.name = context.getString(titleRes)
        actionableTab.type = type
        // The count is shown as text, so a count of 7 becomes "7".
        actionableTab.subTitle = tabCount.toString()
        actionableTab.color = color
        tabs.add(actionableTab)
        return actionableTab
    }

    suspend fun getFilterUiItems(context: Context): ArrayList<ActionableTab> {
        val data = VehicleFragmentDataManager.getInstance().getDataList().await()
        var tabs = arrayListOf<ActionableTab>()
        var allTabCount = 0
        var runningTabCount = 0
        var stoppedTabCount = 0
        var idleTabCount = 0
        var deviceOfflineCount = 0
        var lowGpsCount = 0
        val movementRunning = MovementStatus3Filter()
        val movementStopped = MovementStatus1Filter()
        val movementOffline = MovementStatus6Filter()
        val movementIdle = MovementStatus10Filter()
        val movementLowGps = MovementStatus11Filter()
        // A vehicle matching several filters adds to each of their counts; null entries are
        // skipped and not counted in All.
        data.forEach { vehicle ->
            vehicle?.let {
                allTabCount++
                if (movementRunning.test(it)) {
                    runningTabCount++
                }
                if (movementStopped.test(it)) {
                    stoppedTabCount++
                }
                if (movementOffline.test(it)) {
                    deviceOfflineCount++
                }
                if (movementIdle.test(it)) {
                    idleTabCount++
                }
                if (movementLowGps.test(it)) {
                    lowGpsCount++
                }
            }
        }
        val manager = VehicleFragmentDataManager.getInstance()
        // A null non-GPS list counts as 0.
        val noDeviceCount = manager.getNonGpsVehicles().await()?.size ?: 0
        val expiredCount = manager.getExpiredVehiclesCount().await()

        // Tabs are added in a fixed order: All, Running, Stopped, Idle, Low GPS, Device offline,
        // Expired, No device; all have type 1 and the third argument is the filter id.
        addTab(context, R.string.all_text, 3, allTabCount, 1, R.color.teal, tabs)
        // Hiding status tabs removes Running, Stopped, Idle, Low GPS and Device offline, but All,
        // Expired and No device are always added.
        if (!UserUtil.shouldHideStatusTabs()) {
            addTab(context, R.string.running_text, 4, runningTabCount, 1, R.color.running_color, tabs)
        }
        if (!UserUtil.shouldHideStatusTabs()) {
            addTab(context, R.string.stopped_text, 5, stoppedTabCount, 1, R.color.stopped_color, tabs)
        }
        // Idle needs both the tabs shown and the idle setting on.
        if (!UserUtil.shouldHideStatusTabs() && UserUtil.isVehicleIdleStateEnabled()) {
            addTab(context, R.string.idle, 0, idleTabCount, 1, R.color.dark_red, tabs)
        }
        if (!UserUtil.shouldHideStatusTabs()) {
            addTab(context, R.string.low_gps_connectivity, 13, lowGpsCount, 1, R.color.grey_02, tabs)
        }
        if (!UserUtil.shouldHideStatusTabs()) {
            addTab(context, R.string.device_offline_text, 10, deviceOfflineCount, 1, R.color.device_offline_color, tabs)
        }
        addTab(context, R.string.expired_text, 12, expiredCount, 1, R.color.expired_color, tabs)
        addTab(context, R.string.no_device_text, 11, noDeviceCount, 1, R.color.no_device_color, tabs)

        // The state section is only added when at least one vehicle state exists.
        VehicleStateDataManager.getInstance().getDataList().takeIf { !it.isEmpty() }?.let { states ->
            if (!UserUtil.shouldHideStatusTabs()) {
                // The header is type 2 with subtitle "0" and its size set to the number of states;
                // it is hidden with the status tabs, yet the state tabs below are still added.
                addTab(context, R.string.state, 7, 0, 2, 0, tabs).size = states.size
            }
            states.forEach { state ->
                val stateTab = ActionableTab()
                // A state with a null id still adds a tab, but one left without id, name or type.
                state.id?.let {
                    stateTab.id = it
                    stateTab.name = state.name
                    stateTab.type = 3
                }
                tabs.add(stateTab)
            }
        }
        // For example, with idle enabled, tabs not hidden and two states, the list has 8 fixed
        // tabs, 1 header and 2 state tabs, 11 in all.
        return tabs
    }
}
