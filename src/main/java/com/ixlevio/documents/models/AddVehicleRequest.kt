/*
 * Vehicle request body, declared as a plain class, so Kotlin generates no equals, hashCode or copy
 * for it.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

class AddVehicleRequest(
    @SerializedName("number") val number: String? = null,
    @SerializedName("display_number") val displayNumber: String? = null,
    @SerializedName("icon_kind") val iconKind: String? = null
) : AddEntityRequestModel
