/*
 * Carries a device-info result or its error details; every field is optional.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its fields keep their names.
 */
@Keep
data class VerifiedDeviceInfoResponse(
    val success:Boolean?=null,

    val data:DeviceInfoModel?=null,

    var errorMessage:String?=null,

    var fieldName:String?=null,

    var deeplink:String?=null
)
