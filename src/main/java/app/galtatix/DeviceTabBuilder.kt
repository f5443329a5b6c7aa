package app.galtatix

import app.device.DeviceCount
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab

/**
 * Builds the List of Actionable Tabs to display.
 */
object DeviceTabBuilder {

    /**
     * @param id id of the tab
     * @param name Name of the tab
     * @param subTitle Subtitle to show below the title of the tab
     * @param color Color of the sub tittle
     * @return Returns the configured tab
     */
    private fun createTab(id: Int, name: String, subTitle: String, color: Int): ActionableTab {
        return ActionableTab().apply {
            this.id = id
            this.name = name
            // Every tab built here gets the same type byte; only id, name, subtitle and color
            // differ between tabs.
            this.type = 1.toByte()
            this.subTitle = subTitle
            this.color = color
        }
    }

    /**
     * @return Constructs tabs according to the device count
     */
    fun buildTabs(deviceCount: DeviceCount): ArrayList<ActionableTab> {
        val actionableTabList = arrayListOf<ActionableTab>()

        // Order is fixed: the assigned tab (id 1) is always first and the unassigned tab (id 2)
        // second.
        actionableTabList.add(
            createTab(
                1,
                actionableTabList.getAppString(R.string.assigned),
                deviceCount.assignedDeviceCount.toString(),
                R.color.black_alpha_54
            )
        )

        actionableTabList.add(
            createTab(
                2,
                actionableTabList.getAppString(R.string.unassigned),
                deviceCount.unassignedDeviceCount.toString(),
                R.color.black_alpha_54
            )
        )
        // Always returns exactly two tabs; a count of zero still yields a tab with subtitle "0".
        return actionableTabList
    }
}
