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
     * Every cluster size maps to the same black colour.
     */
    public override fun K(i: Int): Int {
        return ContextCompat.getColor(context, R.color.black)
    }

    /**
     * Tags the cluster marker with cluster.a() only when marker.c() is not null.
     */
    override fun Y(cluster: Cluster<VehicleItem>, marker: Marker) {
        super.Y(cluster, marker)
        if (marker.c() != null) {
            marker.setTag(cluster.a())
        }
    }

    /**
     * Skips the cluster update entirely when marker.c() is null.
     */
    override fun Z(cluster: Cluster<VehicleItem>, marker: Marker) {
        if (marker.c() == null) {
            return
        }
        super.Z(cluster, marker)
    }

    override fun U(item: VehicleItem, markerOptions: MarkerOptions) {
        markerOptions.E1(item.snippet)
        markerOptions.F1(item.title)
        // Both anchor pairs are set to 0.5, centring the icon on the vehicle position.
        markerOptions.l(0.5f, 0.5f)
        markerOptions.z1(0.5f, 0.5f)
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
     * Tags the marker with its vehicle item after the base render, when marker.c() is not null.
     */
    override fun W(clusterItem: VehicleItem, marker: Marker) {
        super.W(clusterItem, marker)
        if (marker.c() != null) {
            marker.setTag(clusterItem)
        }
    }

    /**
     * Re-applies snippet, title, anchors and tag before rebuilding the icon, so a reused marker
     * keeps no stale data.
     */
    override fun X(item: VehicleItem, marker: Marker) {
        if (marker.c() == null) {
            return
        }
        marker.o(item.snippet)
        marker.q(item.title)
        marker.i(0.5f, 0.5f)
        marker.l(0.5f, 0.5f)
        marker.setTag(item)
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
