package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Shares image, type and category keys with DeviceCategory, adding serial number and subscription
 * time; the subscription time is kept as a raw string, unparsed.
 */
@Keep
data class DeviceInfoModel(
    @c_2("background_image_url")
    val bgImageUrl: String? = null,
    @c_2("device_type_image_url")
    val deviceTypeImageUrl: String? = null,
    @c_2("device_type")
    val deviceType: String? = null,
    @c_2("device_category")
    val deviceCategory: String? = null,
    @c_2("serial_number")
    val serialNumber: String? = null,
    @c_2("device_subscription_time")
    val deviceSubscriptionTime: String? = null
)
