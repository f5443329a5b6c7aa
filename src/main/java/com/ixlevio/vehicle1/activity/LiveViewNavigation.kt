/*
 * Switches the vehicle screen to Live View: it records the source screen and tag, highlights the
 * live icon, and shows the location, expired or no-GPS fragment based on the loaded vehicle model.
 */
package com.ixlevio.vehicle1.activity

import androidx.core.content.ContextCompat
import com.ixlevio.R

suspend  fun VehicleDetailActivity.LiveViewNavigation() {
        getViewModelForCompanion().setSourceScreen("Live View")
        getViewModelForCompanion().setFragmentTag("location_fragment")
        refreshMenuIcons()


        getLocationMenuItem()?.icon = ContextCompat.getDrawable(
            applicationContext,
            R.drawable.ic_live_blue
        )


        val vehicleData=getViewModelForCompanion().getVehicleAsync().await()
        // The model is stored first because the checks below read it through
        // getVehicleDataModel().
        setVehicleDataModel(vehicleData)

        // An expired GPS vehicle returns early, so refreshVehicleId() never runs for it.
        if (getVehicleDataModel()?.isGpsInstalled == true && getVehicleDataModel()?.isExpired == true) {
            showFragment("expired_fragment")
            dismissFragmentDialog(getViewModelForCompanion().getFragment("location_fragment"))
            return
        }

        // Only a non-expired GPS vehicle refreshes the vehicle id before the location fragment is
        // shown, and a null model falls to no_gps.
        if (getVehicleDataModel()?.isGpsInstalled == true) {
            getViewModelForCompanion().refreshVehicleId()
            showFragment("location_fragment")
        } else {
            showFragment("no_gps_fragment")
        }
        // The location fragment's dialog is dismissed in both branches, matching the early-return
        // path.
        dismissFragmentDialog(getViewModelForCompanion().getFragment("location_fragment"))
}
