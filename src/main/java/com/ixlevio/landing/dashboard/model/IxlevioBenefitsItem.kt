/*
 * Holds one benefits entry that Gson fills from the "title", "text" and "icon_url" keys into
 * mutable, nullable properties.
 */
package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

data class IxlevioBenefitsItem(
    @SerializedName("title")
    var benefitsItemTitle: String? = null,
    @SerializedName("text")
    var benefitsItemSubTitle: String? = null,
    @SerializedName("icon_url")
    var benefitsItemIcon: String? = null,
)
