/*
 * Lets a component hand out its GoogleMap, or null when none exists.
 */
package com.ixlevio.common.base

import com.google.android.gms.maps.GoogleMap

interface GoogleMapProvider {
    fun getGoogleMap2(): GoogleMap?
}
