/*
 * Wraps a success flag around a list of UnitsItem. A missing data key leaves an empty list.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UnitsListModel(
    @SerializedName("success") var success: Boolean? = false,
    @SerializedName("data") var data: List<UnitsItem> = listOf()
)
