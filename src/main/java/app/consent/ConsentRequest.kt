/*
 * Request body for consent calls: Gson sends the device identifier, model and brand, each
 * defaulting to current device values.
 */
package app.consent

import app.helpers.DimensionUtils
import com.google.gson.annotations.SerializedName

data class ConsentRequest(
    @SerializedName("device_identifier")
    val deviceId: String = DimensionUtils.getDeviceId(),
    @SerializedName("model")
    val model: String = android.os.Build.MODEL,
    @SerializedName("brand")
    val brand: String = android.os.Build.BRAND
)
