/*
 * Event payload pairing an Attachment2 with a position; both are optional and default to null.
 */
package com.ixlevio.documents.models

import attachments.Attachment2

data class DeleteDocumentEventModel(
    val attachment: Attachment2? = null,
    val position: Int? = null
)
