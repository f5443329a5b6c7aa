/*
 * Holds one issue category parsed from JSON, mapping wire keys such as knowledge_base_enabled onto
 * renamed, nullable properties that default to null.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class IssueCategoryModel(
    @SerializedName("id")
    val categoryId: Int? = null,
    @SerializedName("name")
    val categoryName: String? = null,
    @SerializedName("knowledge_base_enabled")
    val isFAQAvailable: Boolean? = null,
    @SerializedName("vehicle_mandatory")
    val isVehicleMandatory: Boolean? = null,
)
