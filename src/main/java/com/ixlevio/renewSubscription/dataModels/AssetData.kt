/*
 * Gson model holding the vehicle and device asset lists from the "vehicles" and "devices" keys,
 * each null when missing.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssetData(
        @SerializedName("vehicles")
        val vehicleAssetData: List<VehicleAssetData>? = null,
        @SerializedName("devices")
        val deviceAssetData: List<DeviceAssetData>? = null
)
