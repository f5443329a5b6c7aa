/*
 * Gson model for the result of a device installation call: a success flag, status text and errors
 * as one string.
 */
package app.device

import com.google.gson.annotations.SerializedName

data class DeviceInstallationResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("errors")
    val errors: String? = null
)
