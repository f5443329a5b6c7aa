/*
 * Switches the vehicle screen to Reports: it records the source screen and tag, highlights the
 * Reports icon, and shows the Reports, expired or no-GPS fragment based on the loaded vehicle
 * model.
 */
package com.ixlevio.vehicle1.activity

import androidx.core.content.ContextCompat
import com.ixlevio.R
import app.ui.menu.ViewVersionRegistry

suspend  fun VehicleDetailActivity.ReportsNavigation() {
        getViewModelForCompanion().setSourceScreen("Reports")
        getViewModelForCompanion().setFragmentTag("Reports")


        refreshMenuIcons()
        // This saves 0 for the Reports icon key, whereas the History navigation saves 1 for its
        // own key.
        ViewVersionRegistry.getOrCreateInstance().saveViewVersion("VEHICLE_REPORT_ICON", 0)
        getReportsMenuItem()?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_reports_blue)

        val vehicleDataModelQuery = getViewModelForCompanion().getVehicleAsync()

        val vehicleModel = vehicleDataModelQuery.await()

        // A null vehicle model shows no_gps here rather than finishing the activity.
        if (vehicleModel != null) {
            // A false or null isGpsInstalled both lead to the no_gps fragment.
            if (vehicleModel.isGpsInstalled == true) {
                if (vehicleModel.isExpired == true) {
                    showFragment("expired_fragment")
                } else {
                    showFragment("Reports")
                    // Unlike the other navigations, the dialog is dismissed only when the Reports
                    // fragment itself is shown.
                    dismissFragmentDialog(getViewModelForCompanion().getFragment("Reports"))
                }
            } else {
                showFragment("no_gps_fragment")
            }
        } else {
            showFragment("no_gps_fragment")
        }
}
