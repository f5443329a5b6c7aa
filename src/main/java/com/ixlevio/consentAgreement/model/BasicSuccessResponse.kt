package com.ixlevio.consentAgreement.model

import androidx.annotation.Keep
import ea.SerializedName

/**
 * Kept so the serialized field name survives code shrinking.
 */
@Keep
data class BasicSuccessResponse(
    @SerializedName("success")
    val success:Boolean? = null
)
