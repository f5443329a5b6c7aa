/*
 * Switches the vehicle screen to History: it records the source screen and tag, highlights the
 * History icon, then picks a fragment from the loaded vehicle model.
 */
package com.ixlevio.vehicle1.activity

import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.ixlevio.R
import app.ui.menu.ViewVersionRegistry

suspend fun VehicleDetailActivity.HistoryNavigation(menuItem: MenuItem) {
        getViewModelForCompanion().setSourceScreen("Performance")
        getViewModelForCompanion().setFragmentTag("History")


        // The blue History icon is set after refreshMenuIcons(), so it is applied last.
        refreshMenuIcons()
        ViewVersionRegistry.getOrCreateInstance().saveViewVersion("VEHICLE_HISTORY_ICON", 1)
        getHistoryMenuItem()?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_history_blue)

        // The model is stored before the checks below, which read it back through
        // getVehicleDataModel().
        val vehicleData=getViewModelForCompanion().getVehicleAsync().await()
        setVehicleDataModel(vehicleData)
        // If the model is null, neither condition holds, so the no_gps fragment is shown.
        if (getVehicleDataModel()?.isGpsInstalled == true && getVehicleDataModel()?.isExpired == true) {
            showFragment("expired_fragment")
        } else if (getVehicleDataModel()?.isGpsInstalled == true) {
            showFragment("History")
        } else {
            showFragment("no_gps_fragment")
        }

        // The History fragment's dialog is dismissed whichever fragment was shown.
        dismissFragmentDialog(getViewModelForCompanion().getFragment("History"))

    // The item is looked up by id in the bottom navigation menu, and a missing id leaves nothing
    // checked.
    val menuItemNew = getBottomNavigationView().menu.findItem(menuItem.itemId)

    menuItemNew?.isChecked = true

}
