/*
 * Gson model of a template, mapping JSON "name" to documentName and "documents_count" to
 * documentCount.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("id")
    val id : Int? = null,
    @SerializedName("name")
    val documentName : String? = null,
    @SerializedName("documents_count")
    val documentCount : Int? = null
)
