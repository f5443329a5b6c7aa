/*
 * Holds one image's id and URL as read from JSON; either may be null.
 */
package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

data class RcImagesModel(
    @SerializedName("id")
    val imageId: String? = null,
    @SerializedName("url")
    val imageUrl: String? = null
)
