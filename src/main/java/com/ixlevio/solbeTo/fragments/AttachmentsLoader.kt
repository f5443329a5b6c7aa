/*
 * Converts service record attachments into Attachment2 objects and stores them on the fragment's
 * view model as a new list, replacing any previous list.
 */
package com.ixlevio.solbeTo.fragments

import attachments.Attachment2
import attachments.AttachmentUtils
import com.ixlevio.solbeTo.models.ServiceRecordAttachment
import kotlinx.coroutines.CoroutineScope

internal class AttachmentsLoader(
    private val attachments: List<ServiceRecordAttachment>,
    private val fragment: AddServiceRecordFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.attachments = attachments.mapTo(ArrayList()) {
            // Any URL AttachmentUtils does not report as PDF is labelled jpg.
            val type = if (AttachmentUtils.isPdf(it.url)) {
                "pdf"
            } else {
                "jpg"
            }
            // A null id stays null.
            Attachment2(it.url, type, it.id?.toInt())
        }
    }
}
