/*
 * Verification result with a success flag, verified-device data and a message; fieldName and
 * deeplink are var, so they can be set after parsing.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep

@Keep
data class DeviceVerificationResponseModel(
    val success: Boolean? = null,
    val data: DeviceVerifiedModel? = null,
    val message: String? = null,
    var fieldName: String? = null,
    var deeplink: String? = null
)
