/*
 * Gson model of a device asset, reading JSON "id" into assetId and "serial_number" into
 * serialNumber.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceAssetData(
    @SerializedName("id")
    val assetId: Int? = null,
    @SerializedName("serial_number")
    val serialNumber: String? = null
)
