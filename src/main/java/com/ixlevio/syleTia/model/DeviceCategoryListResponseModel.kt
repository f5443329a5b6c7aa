package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Both fields default to null, so callers must check success and data separately.
 */
@Keep
data class DeviceCategoryListResponseModel(
    @c_2("success") val success: Boolean? = null,
    @c_2("data") val data: DeviceCategoryData? = null
)
