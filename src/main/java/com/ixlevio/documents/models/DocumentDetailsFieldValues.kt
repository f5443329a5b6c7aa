package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps one stored field value, with its value string, field type id, own id and the nested
 * field definition.
 */
data class DocumentDetailsFieldValues(
    @SerializedName("value") val value: String? = null,
    @SerializedName("document_field_type_id") val documentFieldTypeId: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("document_type") val documentType: DocumentDetailsField? = null,
)
