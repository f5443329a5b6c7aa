/*
 * Gson model of one named section that holds its list of label and value fields.
 */
package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SectionDetailData(
    @SerializedName("name")
    var sectionName: String? = null,
    @SerializedName("fields")
    var sectionFieldList: List<SectionFieldData>? = null
)
