/*
 * Wraps a success flag and the mobilization entries Gson reads from the data key.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class BmsMobilizationRequestResponseModel(
    val success: Boolean? = null,
    @SerializedName("data")
    val bmsMobilizationRequestDataList: List<BmsMobilizationRequestData>? = null,
)
