/*
 * Supplies an empty MutableLiveData for VehicleDataModel on each invocation, so every caller gets
 * its own holder, not a shared one.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

internal object VehicleDataLiveDataFactory :
    () -> MutableLiveData<VehicleDataModel> {
    override fun invoke(): MutableLiveData<VehicleDataModel> = MutableLiveData<VehicleDataModel>()
}
