package sh

import android.content.Context
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.model.ActionableTab
import feature.FastagFeature
import app.helpers.UserUtil

object FilterUiProvider {

    /**
     * Builds the filter tabs for the taltazo screen. The result is empty when the manager holds no
     * data, or when the taltazo feature is off or no tag is initialised yet.
     */
    suspend fun getFilterUiItems(context: Context): ArrayList<ActionableTab> {
        var filterTabsHeadingsList = ArrayList<ActionableTab>()
         var data=TaltaZoDataManager.getInstance().getDataList()

        // With no taltazo data, no tabs are built, so the caller gets an empty list rather than
        // tabs that all read zero.
        if(data.isEmpty()){
            return filterTabsHeadingsList
        }
            if (FastagFeature.isTaltazoFeatureEnabled() && UserUtil.checkTaltazoInitialised()) {
                     // Each count comes back from the manager and is narrowed with toInt(), so a
                     // value above Int.MAX_VALUE would wrap.
                     var  totalCount =  TaltaZoDataManager.getInstance()
                        .allRequestedTaltazo().toInt()
                    var noTaltazoCount =  TaltaZoDataManager.getInstance()
                        .openTaltazoCount().toInt()
                    var underVerificationCount =  TaltaZoDataManager.getInstance()
                        .appliedTaltazoCount().toInt()
                    var dispatchedCount =   TaltaZoDataManager.getInstance()
                        .dispatchedTaltazoCount().toInt()
                    var activeCount =  TaltaZoDataManager.getInstance()
                        .activeTaltazoCount().toInt()
                    var rejectedCount =  TaltaZoDataManager.getInstance()
                        .rejectedTaltazoCount().toInt()

                    // Tabs are shown in the order they are added (total, active, no taltazo, under
                    // verification, dispatched, rejected), not in id order. Ids run from 10 to 15
                    // and are assigned out of sequence, so a new tab needs an unused id.
                    filterTabsHeadingsList.add(
                        ActionableTab().apply {
                            id=10
                            name=context.getString(R.string.taltazo_text)
                            type = 1
                            // The subtitle carries the count as text, for example 42 becomes "42".
                            subTitle=totalCount.toString()
                            color = R.color.black_alpha_50

                        }
                       )
                    filterTabsHeadingsList.add(
                        ActionableTab().apply {
                            id=13
                            name=context.getString(R.string.active)
                            type = 1
                            subTitle=activeCount.toString()
                            color = R.color.running_color

                        }
                    )
                    filterTabsHeadingsList.add(
                        ActionableTab().apply {
                            id=15
                            name=context.getString(R.string.no_taltazo)
                            type = 1
                            subTitle=noTaltazoCount.toString()
                            color = R.color.no_taltazo_grey

                        }
                    )
                    filterTabsHeadingsList.add(
                        ActionableTab().apply {
                            id=11
                            name=context.getString(R.string.under_verification)
                            type = 1
                            subTitle=underVerificationCount.toString()
                            color = R.color.light_orange

                        }
                    )
                    filterTabsHeadingsList.add(
                        ActionableTab().apply {
                            id=12
                            name=context.getString(R.string.dispatched)
                            type = 1
                            subTitle=dispatchedCount.toString()
                            color = R.color.dull_orange_two

                        }
                    )
                    filterTabsHeadingsList.add(
                        ActionableTab().apply {
                            id=14
                            name=context.getString(R.string.rejected)
                            type = 1
                            subTitle=rejectedCount.toString()
                            color = R.color.device_offline_color
                        }
                    )


            }

        return filterTabsHeadingsList

    }

}
