/*
 * Holds one unit entry that Gson maps from JSON. Keys missing from the JSON keep the empty-string
 * or zero defaults.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UnitsItem(
    @SerializedName("name") var name: String? = "",
    @SerializedName("value") var value: Int? = 0,
    @SerializedName("abbrv") var abbrv: String? = ""
)
