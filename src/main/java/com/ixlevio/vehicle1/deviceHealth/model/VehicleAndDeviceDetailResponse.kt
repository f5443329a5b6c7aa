/*
 * Gson model of the vehicle and device detail reply: a success flag and its sections.
 */
package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleAndDeviceDetailResponse(
    @SerializedName("success")
    var success:Boolean? = null,
    @SerializedName("sections")
    var sectionDetails: List<SectionDetailData>? = null
    )
