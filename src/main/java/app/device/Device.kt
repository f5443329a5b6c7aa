/*
 * Gson model of one device: its id, serial number, linked vehicle, portability, integer status,
 * battery as text and installation history. Every field is nullable with a null default, so a key
 * absent from the JSON leaves its field null.
 */
package app.device

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("id")
    val deviceId: Int? = null,
    @SerializedName("serial_number")
    val serialNumber: String? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Int? = null,
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("portable")
    val portable: Boolean? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("battery")
    val batteryPercentage: String? = null,
    @SerializedName("installations")
    val deviceHistory: List<DeviceHistory>? = null
) {

    /**
     * An empty companion lets extension functions be declared on Device.Companion.
     */
    companion object
}
