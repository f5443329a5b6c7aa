/*
 * Draws vehicle items and their clusters on a Google Map using the maps-utils clustering renderer.
 * Before an item is drawn, it gets a title, a snippet, centred anchors and an icon from
 * LocationHelper. After rendering, each marker is tagged with its item, or with the cluster's
 * items. The update callbacks return early for markers without a tag, so that tag is what allows
 * later refreshes.
 */
package app.ixdetix

import android.content.Context
import androidx.core.content.ContextCompat
import app.helpers.LocationHelper
import app.vehicle2.VehicleItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixlevio.R
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class VehicleClusterRenderer(
    private val context: Context,
    private val map: GoogleMap,
    private val mapUtils: LocationHelper,
    clusterManager: ClusterManager<VehicleItem>
) : DefaultClusterRenderer<VehicleItem>(context, map, clusterManager) {

    /**
     * Every cluster gets the same black colour, whatever its clusterSize.
     */
    public override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.black)
    }

    /**
     * Tags the cluster marker with cluster.getItems() when marker.getTag() is still null.
     */
    override fun onClusterRendered(cluster: Cluster<VehicleItem>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        if (marker.getTag() == null) {
            marker.setTag(cluster.getItems())
        }
    }

    /**
     * Skips the cluster update entirely when marker.getTag() is null.
     */
    override fun onClusterUpdated(cluster: Cluster<VehicleItem>, marker: Marker) {
        if (marker.getTag() == null) {
            return
        }
        super.onClusterUpdated(cluster, marker)
    }

    override fun onBeforeClusterItemRendered(item: VehicleItem, markerOptions: MarkerOptions) {
        markerOptions.snippet(item.snippet)
        markerOptions.title(item.title)
        // The 0.5, 0.5 anchors centre both the icon and its info window on the vehicle's position.
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.infoWindowAnchor(0.5f, 0.5f)
        // The fault flag is true only when dtcFaultCount is positive, and a null count is treated
        // as zero.
        mapUtils.updateMarkerOptions(
            markerOptions,
            item.iconDetails,
            item.location?.orientation, 
            item.vehicleMovementStatus?.movementStatus, 
            item.title,
            true,
            (item.dtcFaultCount ?: 0) > 0
        )
    }

    /**
     * Tags the marker with its vehicle item after the base render, when marker.getTag() is still null.
     */
    override fun onClusterItemRendered(clusterItem: VehicleItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        if (marker.getTag() == null) {
            marker.setTag(clusterItem)
        }
    }

    override fun onClusterItemUpdated(item: VehicleItem, marker: Marker) {
        // Unlike the render path, this does not call super, so every marker field is refreshed
        // directly below.
        if (marker.getTag() == null) {
            return
        }
        marker.setSnippet(item.snippet)
        marker.setTitle(item.title)
        marker.setAnchor(0.5f, 0.5f)
        marker.setInfoWindowAnchor(0.5f, 0.5f)
        // The new item replaces the old tag, so later readers of the tag see current vehicle data.
        marker.setTag(item)
        // Uses the same icon arguments as onBeforeClusterItemRendered, so an updated marker
        // matches a freshly rendered one.
        mapUtils.updateMarker(
            marker,
            item.iconDetails,
            item.location?.orientation, 
            item.vehicleMovementStatus?.movementStatus, 
            item.title,
            true,
            (item.dtcFaultCount ?: 0) > 0
        )
    }
}
