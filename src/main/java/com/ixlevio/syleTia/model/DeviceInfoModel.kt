/*
 * Describes one device parsed by Gson, reusing DeviceCategory's image, type and category JSON keys
 * and adding serial number and subscription time.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Subscription time stays a raw string, and no date parsing happens here.
 */
@Keep
data class DeviceInfoModel(
    @SerializedName("background_image_url")
    val bgImageUrl: String? = null,
    @SerializedName("device_type_image_url")
    val deviceTypeImageUrl: String? = null,
    @SerializedName("device_type")
    val deviceType: String? = null,
    @SerializedName("device_category")
    val deviceCategory: String? = null,
    @SerializedName("serial_number")
    val serialNumber: String? = null,
    @SerializedName("device_subscription_time")
    val deviceSubscriptionTime: String? = null
)
