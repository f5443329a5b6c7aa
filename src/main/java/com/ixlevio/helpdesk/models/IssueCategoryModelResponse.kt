/*
 * Wraps a category list response: a success flag and the IssueCategoryModel entries read from
 * data.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class IssueCategoryModelResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: List<IssueCategoryModel>? = null
)
