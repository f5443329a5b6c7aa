/*
 * Holds one device category entry that Gson fills from snake_case JSON keys; a missing key leaves
 * its field null.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceCategory(
    @SerializedName("background_image_url")
    val backgroundImageUrl: String? = null,
    @SerializedName("device_type_image_url")
    val deviceTypeImageUrl: String? = null,
    @SerializedName("device_category")
    val deviceCategory: String? = null,
    @SerializedName("device_type")
    val deviceType: String? = null
)
