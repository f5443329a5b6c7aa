/*
 * Gson-mapped envelope pairing a success flag with an EvvelinResponseData payload under data.
 */
package com.ixlevio.vehicle1.evvelin.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestEvvelinResponse(
    @SerializedName("success")
    val isSuccessful: Boolean? = null,

    @SerializedName("data")
    val data: EvvelinResponseData? = null
)
