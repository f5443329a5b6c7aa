package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import ea.c_2

/**
 * The list maps from the "values" key; it stays null when that key is absent.
 */
@Keep
data class DeviceCategoryData(
    @c_2("values")
    val deviceCategoryList: List<DeviceCategory>? = null
)
