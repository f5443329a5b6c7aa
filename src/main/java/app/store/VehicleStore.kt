package app.store

import app.vehicle2.VehicleItem
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.map.overlay.OverlayHelper
import map.MarkerInfo

/**
 * The info window of the cluster map's vehicle markers: it shows the MarkerInfo set last, through
 * OverlayHelper, and hands a tap on the window to the given listener.
 */
class VehicleStore(private val overlay: OverlayHelper = OverlayHelper()) : GoogleMap.InfoWindowAdapter by overlay {

    fun setMarkerInfo(markerInfo: MarkerInfo) = overlay.setMarkerInfo(markerInfo)

    fun setOnClusterItemInfoWindowClickListener(
        clusterManager: ClusterManager<VehicleItem>?,
        listener: ClusterManager.OnClusterItemInfoWindowClickListener<VehicleItem>,
    ) {
        clusterManager?.markerCollection?.setInfoWindowAdapter(this)
        clusterManager?.setOnClusterItemInfoWindowClickListener(listener)
    }
}
