/*
 * Wraps the JSON "values" array of category entries; the list is null when the key is absent.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceCategoryData(
    @SerializedName("values")
    val deviceCategoryList: List<DeviceCategory>? = null
)
