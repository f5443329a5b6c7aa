/*
 * Builds the document-category tabs for the filter bar, one for each entity type the current user
 * may read. Each tab has a localized name, and its subtitle is the current number of documents of
 * that type. Tabs are appended in a fixed order with ids 1 to 5. The "other" tab is always
 * appended, so the list is never empty.
 */
package app.documents.filter

import app.documents2.DocumentDataManager
import app.ui.tint.getAppString
import com.ixlevio.R
import accesscontrol.PermissionsManager
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment

object FilterUiProvider {

    /**
     * Every tab gets type 1 and the given colour resource. The subtitle arrives already formatted
     * as text.
     */
    private fun buildTab(id: Int, name: String, subTitle: String, color: Int): ActionableTab {
        return ActionableTab().apply {
            this.id = id
            this.name = name
            this.type = 1
            this.subTitle = subTitle
            this.color = color
        }
    }

    /**
     * Ids are fixed per category and do not match list positions. For example, with only driver
     * access the result is Driver (id 2) at index 0 and Other (id 5) at index 1.
     */
    suspend fun getFilterUiItems(): ArrayList<ActionableTab> {
        val actionableTabList = ArrayList<ActionableTab>()

        // Vehicle access is checked through VehicleListFragment, not through PermissionsManager
        // like the other categories.
        if (VehicleListFragment.hasVehiclePermission()) {
            actionableTabList.apply {
                add(
                    buildTab(
                        id = 1,
                        name = actionableTabList.getAppString(R.string.vehicle),
                        subTitle = "${DocumentDataManager.getInstance().getVehicleDocuments().size}",
                        color = R.color.black_alpha_54
                    )
                )
            }
        }
        // The tab is skipped if the permission object is null or isReadable is null or false; only
        // an exact true passes.
        PermissionsManager.driverPermissions?.let {
            if (it.isReadable == true) {
                actionableTabList.apply {
                    add(
                        buildTab(
                            id = 2,
                            name = actionableTabList.getAppString(R.string.driver),
                            subTitle = "${DocumentDataManager.getInstance().getDriverDocuments().size}",
                            color = R.color.black_alpha_54
                        )
                    )
                }
            }
        }
        PermissionsManager.consignerPermissions?.let {
            if (it.isReadable == true) {
                actionableTabList.apply {
                    add(
                        buildTab(
                            id = 3,
                            name = actionableTabList.getAppString(R.string.consignor),
                            subTitle = "${DocumentDataManager.getInstance().getConsignerDocuments().size}",
                            color = R.color.black_alpha_54
                        )
                    )
                }
            }
        }
        PermissionsManager.userPermissions?.let {
            if (it.isReadable == true) {
                actionableTabList.apply {
                    add(
                        buildTab(
                            id = 4,
                            name = actionableTabList.getAppString(R.string.user),
                            subTitle = "${DocumentDataManager.getInstance().getUserDocuments().size}",
                            color = R.color.black_alpha_54
                        )
                    )
                }
            }
        }

        // This tab is added without any permission check.
        actionableTabList.apply {
            add(
                buildTab(
                    id = 5,
                    name = actionableTabList.getAppString(R.string.other),
                    subTitle = "${DocumentDataManager.getInstance().getOtherDocuments().size}",
                    color = R.color.black_alpha_54
                )
            )
        }
        return actionableTabList
    }
}
