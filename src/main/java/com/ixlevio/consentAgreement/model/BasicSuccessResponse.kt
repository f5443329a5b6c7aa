/*
 * Gson model for a response that carries only an optional success flag.
 */
package com.ixlevio.consentAgreement.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BasicSuccessResponse(
    @SerializedName("success")
    val success:Boolean? = null
)
