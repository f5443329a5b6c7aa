package com.ixlevio.vehicle1.duty.model

import com.google.gson.annotations.SerializedName

/** The answer to assigning or ending a vehicle's duty. */
data class DutyResponse(
    @SerializedName("success")
    var success: Boolean? = null
)
