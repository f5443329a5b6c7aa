package downloads

import android.content.Context
import android.net.Uri
import attachments.AttachmentUtils
import com.ixlevio.documents.models.Document
import com.ixlevio.taltazo.FileDownloader

/**
 * Downloads a document's files through the system download manager, one request a file, each named
 * after its url as the other attachment downloads are.
 */
class DocumentDownloader(context: Context, private val document: Document, private val uris: List<Uri>) {

    private val fileDownloader = FileDownloader(context)

    fun start() {
        uris.forEachIndexed { index, uri ->
            val url = uri.toString()
            val fileType = if (AttachmentUtils.isPdf(document.name ?: url)) "type_doc_pdf" else "type_doc_image"
            fileDownloader.startDownload(url, fileType, AttachmentUtils.getFileName(url, index))
        }
    }
}
