/*
 * Each call returns a new, empty LiveData for map LatLng positions, with no value set.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

internal object LatLngLiveDataProvider : () -> MutableLiveData<LatLng> {
    override fun invoke(): MutableLiveData<LatLng> = MutableLiveData()
}
