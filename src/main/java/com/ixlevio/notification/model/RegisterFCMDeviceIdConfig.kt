package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class RegisterFCMDeviceIdConfig(
    @JsonKey("token")
    var deviceToken: String? = null,
    @JsonKey("device_identifier")
    var macAddress: String? = null,
    @JsonKey("app_version")
    var androidVersion: String? = null,
    @JsonKey("data")
    var data: String? = null,
    @JsonKey("android_version")
    var osVersion: String? = null,
    @JsonKey("device_manufacturer")
    var manufacturer: String? = null,
    @JsonKey("device_brand")
    var brand: String? = null,
    @JsonKey("device_product")
    var product: String? = null,
    @JsonKey("device_model")
    var model: String? = null,
    @JsonKey("last_known_location")
    var location: String? = null,
    @JsonKey("screen_size")
    var screenSize: String? = null,
    @JsonKey("network_provider")
    var networkProvider: String? = null,
    @JsonKey("network_type")
    var networkType: String? = null
)
