/*
 * Top level of the category list response: a success flag plus the data object that holds the
 * entries.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceCategoryListResponseModel(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: DeviceCategoryData? = null
)
