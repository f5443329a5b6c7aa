package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Every field is nullable with a null default, so a payload missing any key still builds an
 * instance.
 */
@Keep
data class DeviceCategory(
    @c_2("background_image_url")
    val backgroundImageUrl: String? = null,
    @c_2("device_type_image_url")
    val deviceTypeImageUrl: String? = null,
    @c_2("device_category")
    val deviceCategory: String? = null,
    @c_2("device_type")
    val deviceType: String? = null
)
