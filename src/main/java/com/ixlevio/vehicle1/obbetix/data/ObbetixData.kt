/*
 * Carries a status payload that Gson decodes from JSON.
 */
package com.ixlevio.vehicle1.obbetix.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON leave these nullable fields null.
 */
@Keep
data class ObbetixData(
    @SerializedName("mobilization_request_status") var mobilizationRequestStatus: Int? = null,
    @SerializedName("mobilized") var mobilized: Int? = null,
)
