/*
 * Mutable holder for a map position and its title, address and snippet.
 */
package map

import com.google.android.gms.maps.model.LatLng

class MarkerInfo {
    var position: LatLng? = null
    var title: String? = null
    var address: String? = null
    var snippet: String? = null
}
