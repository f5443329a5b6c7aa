/*
 * Builds view models through a constructor that takes exactly one GoogleMap, passing this
 * factory's map; other view-model classes fail reflection.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap

class MapViewModelFactory(private val googleMap: GoogleMap) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(GoogleMap::class.java).newInstance(googleMap)
    }
}
