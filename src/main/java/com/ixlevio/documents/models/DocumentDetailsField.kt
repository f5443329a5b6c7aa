/*
 * Gson maps one document field definition: its title, help text, mandatory flag, integer input
 * type, option list and key, all nullable.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class DocumentDetailsField(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("help_text") val helpText: String? = null,
    @SerializedName("mandatory") val mandatory: Boolean? = null,
    @SerializedName("input_type") val inputType: Int? = null,
    @SerializedName("options") val options: List<String>? = null,
    @SerializedName("key") val key: String? = null
)
