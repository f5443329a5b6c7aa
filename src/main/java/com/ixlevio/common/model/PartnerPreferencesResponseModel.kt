/*
 * Holds one nullable flag read from the JSON key device_addition_b2c. When that key is missing,
 * the flag keeps its null default.
 */
package com.ixlevio.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerPreferencesResponseModel(
    @SerializedName("device_addition_b2c")
    var isDeviceAdditionB2CEnabled: Boolean? = null
)
