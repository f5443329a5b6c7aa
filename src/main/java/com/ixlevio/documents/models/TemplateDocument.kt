/*
 * Gson model of one document record: Long expiry and creation times from "expiry_date" and
 * "created_at", plus a nested reminder item, all nullable.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.valraVex.models.ValraVexListItem

data class TemplateDocument(
    @SerializedName("id")
    val id : Int? = null,
    @SerializedName("expiry_date")
    val expiryDate : Long? = null,
    @SerializedName("created_at")
    val creationDate : Long? = null,
    @SerializedName("reminder")
    val reminder : ValraVexListItem? = null
)
