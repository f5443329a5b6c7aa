/*
 * Attachment kinds, each with an integer value: IMAGE is 0 and PDF is 1.
 */
package com.ixlevio.documents.models

enum class DocumentAttachmentType(val value: Int) {
    IMAGE(0),
    PDF(1)
}
