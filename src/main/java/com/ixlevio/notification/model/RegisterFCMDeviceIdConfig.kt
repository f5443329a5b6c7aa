/*
 * Gson request body for registering an FCM device token together with device, network, location
 * and screen details. Every field is optional.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterFCMDeviceIdConfig(
    @SerializedName("token")
    var deviceToken: String? = null,
    @SerializedName("device_identifier")
    var macAddress: String? = null,
    @SerializedName("app_version")
    var androidVersion: String? = null,
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("android_version")
    var osVersion: String? = null,
    @SerializedName("device_manufacturer")
    var manufacturer: String? = null,
    @SerializedName("device_brand")
    var brand: String? = null,
    @SerializedName("device_product")
    var product: String? = null,
    @SerializedName("device_model")
    var model: String? = null,
    @SerializedName("last_known_location")
    var location: String? = null,
    @SerializedName("screen_size")
    var screenSize: String? = null,
    @SerializedName("network_provider")
    var networkProvider: String? = null,
    @SerializedName("network_type")
    var networkType: String? = null
)
