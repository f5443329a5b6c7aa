/*
 * Gson fills these nullable fields from the JSON keys title, text and icon_url.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName

data class Components(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("icon_url") val iconUrl: String?
)
