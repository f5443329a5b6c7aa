/*
 * Gson-mapped payload with a message and an evvelin OTP, each null when absent.
 */
package com.ixlevio.vehicle1.evvelin.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EvvelinResponseData(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("evvelin_otp")
    val evvelinOtp: String? = null
)
