/*
 * Gson serializes this request body: a document type id, field values, attachments to add and ids
 * of attachments to drop.
 */
package com.ixlevio.documents.models

import attachments.Attachment2
import com.google.gson.annotations.SerializedName

/**
 * Field entries carry no SerializedName, so Gson writes them under Kotlin property names such as
 * valueId.
 */
data class DocumentDetailsRequest(
        @SerializedName("document_type_id") val documentTypeId: Int? = null,
        @SerializedName("document_field_values")
        val documentFieldsList: List<DocumentDetailsFieldsWithValues>? = null,
        @SerializedName("attachments")
        val attachmentList: List<Attachment2>? = null,
        @SerializedName("drop_attachments")
        val droppedIdList: List<Int>? = null
)
