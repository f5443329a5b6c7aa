/*
 * Builds the document attachments to offer in the fragment's file selector, then pushes them to
 * the selector on the main thread along with the edit-mode flag and a selection cap. The list is
 * built on whatever dispatcher the caller uses.
 */
package com.ixlevio.documents.fragments

import attachments.Attachment2
import attachments.AttachmentUtils
import com.ixlevio.documents.models.Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentFilter(
    private val fragment: DocumentDetailsFragment,
    private val attachmentList: List<Attachment>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val files = ArrayList<Attachment2>()

            val selectorAttachmentsById = HashMap<Any?, Attachment2>()
            fileSelector?.getAttachments()?.forEach {
                selectorAttachmentsById[it.size] = it
            }
            // Only add attachments that are neither already shown nor already selected
            attachmentList.forEach {
                if (!selectorAttachmentsById.contains(it.id) && !selectedAttachmentIds.contains(it.id)) {
                    // The type tag is "pdf" when AttachmentUtils.isPdf accepts the original URL,
                    // otherwise "jpg"; the attachment id is carried along.
                    files.add(Attachment2(it.originalUrl,
                        if (AttachmentUtils.isPdf(it.originalUrl)) "pdf" else "jpg", it.id))
                }
            }

            // Selector calls touch views, so they run on Dispatchers.Main; if fileSelector is
            // null, the built list is dropped.
            withContext(Dispatchers.Main) {
                fileSelector?.let {
                    it.setAttachments(files)
                    // Attachments stay editable only while the fragment is in edit mode.
                    it.setAttachmentEnabled(isEditMode)
                    it.setSelectionLimit(6)
                }
            }
        }
    }
}
