package com.ixlevio.vehicle1.obbetix.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Wraps one ObbetixData object. Success and data are each null when the response leaves them
 * out.
 */
@Keep
data class ObbetixResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data") var data: ObbetixData? = null,
)
