/*
 * Holds one vehicle's Gson-mapped fields and exposes the vehicle to map marker clustering through
 * ClusterItem.
 */
package app.vehicle2

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import landing.vehiclefragment.manager.VehicleFragmentDataManager

data class VehicleItem(
    @SerializedName("id") val id: Long? = 0L,
    @SerializedName("number") val number: String? = null,
    @SerializedName("icon_details") var iconDetails: VehicleIconDetail? = null,
    @SerializedName("dtc_fault_count") var dtcFaultCount: Int? = null,
    @SerializedName("vehicle_movement_status") var vehicleMovementStatus: VehicleMovementStatus? = null,
    @SerializedName("location") var location: Location? = null,
) : ClusterItem {
    /**
     * Looked up by id in VehicleFragmentDataManager on every call rather than read from number;
     * shows "..." when the lookup returns null.
     */
    override fun getTitle(): String =
        VehicleFragmentDataManager.getInstance().getVehicleNumber(id) ?: "..."

    override fun getSnippet(): String = ""

    /**
     * A vehicle with no location or no latLng is placed at 0,0.
     */
    override fun getPosition(): LatLng = location?.latLng ?: LatLng(0.0, 0.0)

    override fun getZIndex(): Float? = null

    /**
     * Declared in the body, so equals, hashCode, copy and toString leave it out.
     */
    var resolvedTitle: String? = null
}
