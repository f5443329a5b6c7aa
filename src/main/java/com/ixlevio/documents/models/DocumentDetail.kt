/*
 * Document details mapped from JSON: the type id, the list of field values and the attachments,
 * all nullable. The companion holds one argument key and its two mode values, create and show.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class DocumentDetail(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("document_type_id")
    val documentTypeId: Int? = null,
    @SerializedName("document_field_values")
    val documentFields: List<DocumentDetailsFieldValues>? = null,
    @SerializedName("attachments")
    val attachments: List<Attachment>? = null,
) {
    companion object {
        const val OPEN_DETAILS_TYPE = "open_details_type"
        const val CREATE_DOCUMENT = "create_document"
        const val SHOW_DOCUMENT = "show_document"
    }
}
