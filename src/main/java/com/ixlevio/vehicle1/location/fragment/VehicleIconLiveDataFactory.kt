/*
 * Supplies an empty MutableLiveData for VehicleIconDetail each time it is invoked, so each caller
 * gets its own holder.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

internal object VehicleIconLiveDataFactory :
    () -> MutableLiveData<VehicleIconDetail> {
    override fun invoke(): MutableLiveData<VehicleIconDetail> = MutableLiveData<VehicleIconDetail>()
}
