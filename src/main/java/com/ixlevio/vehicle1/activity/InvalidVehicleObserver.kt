/*
 * Decides which fragment to show when the vehicle may be invalid, and finishes the activity if no
 * vehicle model loads.
 */
package com.ixlevio.vehicle1.activity

/**
 * Returns after showing getFragmentTag() unless liveView is true and getSourceScreen() is not "Documents", compared ignoring case.
 */
suspend fun VehicleDetailActivity.InvalidVehicleObserver(liveView: Boolean?) {

    if (liveView != true  || "Documents".equals(getViewModelForCompanion().getSourceScreen(), ignoreCase = true)) {
        showFragment(getViewModelForCompanion().getFragmentTag())
        return
    }

    val vehicleDataModelQuery = getViewModelForCompanion().getVehicleAsync()

    val vehicleModel = vehicleDataModelQuery.await()

    // A null vehicle model closes the activity.
    if (vehicleModel != null) {
        // A GPS vehicle that has not expired leaves the current fragment unchanged, as does an
        // isGpsInstalled value of null.
        if (vehicleModel.isGpsInstalled == true) {
            if (vehicleModel.isExpired == true) {
                showFragment("expired_fragment")
            }
        } else if (vehicleModel.isGpsInstalled == false) {
            showFragment("no_gps_fragment")
        }
    } else {
        finish()
    }
}
