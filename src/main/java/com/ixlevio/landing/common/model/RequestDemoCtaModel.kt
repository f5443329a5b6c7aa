/*
 * Gson-mapped call-to-action with a title, link and numeric kind, each null when its JSON key is
 * missing.
 */
package com.ixlevio.landing.common.model

import com.google.gson.annotations.SerializedName

data class RequestDemoCtaModel(
    @SerializedName(value = "title")
    var ctaTitle: String? = null,
    @SerializedName(value = "url")
    var ctaActionLink: String? = null,
    @SerializedName(value = "kind")
    var ctaKind: Int? = null
)
