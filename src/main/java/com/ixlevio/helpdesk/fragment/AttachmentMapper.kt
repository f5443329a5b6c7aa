/*
 * Builds a new ArrayList with one Attachment2 per issue attachment, in input order, when invoked
 * as a suspend function with a coroutine scope.
 */
package com.ixlevio.helpdesk.fragment

import attachments.Attachment2
import attachments.AttachmentUtils
import com.ixlevio.helpdesk.models.IssueAttachment
import kotlinx.coroutines.CoroutineScope
import app.ui.tint.secondsToMillis

internal class AttachmentMapper(
    private val issueAttachments: List<IssueAttachment>
) : suspend (CoroutineScope) -> ArrayList<Attachment2> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<Attachment2> {
        val attachments = arrayListOf<Attachment2>()
        issueAttachments.forEach { attachment ->
            attachments.add(
                Attachment2(
                    uri = attachment.url,
                    type = if (with(AttachmentUtils) { attachment.url.isPdf() }) {
                        "pdf"
                    } else {
                        "jpg"
                    },
                    name = attachment.name,
                    path = attachment.name,
                    timestamp = attachment.uploadedAt?.secondsToMillis()
                )
            )
        }
        return attachments
    }
}
