/*
 * Gson model of a vehicle linked to a portable device, adapted for multi-select lists through the
 * search and unique-id hooks of BaseMultiSelectSupportDataModel.
 */
package app.device

import com.google.gson.annotations.SerializedName
import app.ui.tint.toLowerLocale
import com.ixlevio.common.base.BaseMultiSelectSupportDataModel

data class PortableDeviceVehicle(
    @SerializedName("vehicle_id")
    val vehicleId: Int? = null,
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("device_id")
    val deviceId: Int? = null
) : BaseMultiSelectSupportDataModel() {

    /**
     * Lowercases both sides with toLowerLocale, then checks for a substring; a null filter or null
     * vehicle number gives false.
     */
    override fun doesSearchPresent(filter: String?): Boolean {
        return filter != null && vehicleNumber?.toLowerLocale()
            ?.contains(filter.toLowerLocale()) ?: false
    }

    /**
     * A null vehicleId becomes the text "null" here.
     */
    override fun getUniqueId(): String {
        return vehicleId.toString()
    }
}
