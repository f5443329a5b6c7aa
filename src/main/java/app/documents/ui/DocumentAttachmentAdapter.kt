package app.documents.ui

import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import attachments.Attachment2
import attachments.AttachmentUtils
import com.github.barteksc.pdfviewer.PDFView
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.documents.models.DocumentAttachmentType
import app.binding.ImageAttachmentBinding
import app.binding.PdfAttachmentViewBinding
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.loadUrlWithPlaceholderRes
import app.ui.tint.show
import fileloader.FileLoaderRequestBuilder
import app.helpers.ToastUtils
import app.documents2.DocumentViewHolderBase
import java.io.File
import listeners.FileLoadCallback
import request.FileLoadRequest
import response.FileLoadResponse

/**
 * Adapter over a mutable attachment list; the holders write back into an entry's type field once a
 * PDF source has been loaded, so the list must stay index-aligned with the adapter positions.
 */
class DocumentAttachmentAdapter(
    val list: MutableList<Attachment2>,
) : BaseRecyclerAdapter<DocumentViewHolderBase<Attachment2>, Attachment2>() {

    // view type according to file type
    override fun getItemViewType(position: Int): Int {
        // The view type comes only from the name, so an entry whose name is not recognised as a
        // PDF is shown as an image, even when the uri points to a PDF.
        return when {
            AttachmentUtils.isPdf(list[position].name) -> DocumentAttachmentType.PDF.value
            else -> DocumentAttachmentType.IMAGE.value
        }
    }

    // on view binding, put data in the holder
    override fun onBindViewHolder(holder: DocumentViewHolderBase<Attachment2>, position: Int) {
        if (holder is PdfViewHolder) {
            // PDF holders are marked non-recyclable so a loaded document view is never rebound to
            // another position.
            holder.setIsRecyclable(false)
        }
        return holder.setData(list[position])
    }

    // create view holders based on type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolderBase<Attachment2> {
        return when (viewType) {
            DocumentAttachmentType.PDF.value -> {
                PdfViewHolder(
                    PdfAttachmentViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            else -> ImageViewHolder(
                ImageAttachmentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // image holder
    inner class ImageViewHolder(private val binding: ImageAttachmentBinding) :
        DocumentViewHolderBase<Attachment2>(binding.root) {
        override fun setData(t: Attachment2) {
            binding.image.loadUrlWithPlaceholderRes(t.uri, R.drawable.ic_stories_imageplaceholder)
        }
    }

    // pdf holder, 3rd party library has been used for pdf
    inner class PdfViewHolder(val binding: PdfAttachmentViewBinding) :
        DocumentViewHolderBase<Attachment2>(binding.root) {

        /**
         * Takes a configurator from fromUri, fromAsset or fromFile, applies the shared PDF
         * settings, then starts loading with k().
         */
        fun loadPdf(pdfConfigurator: PDFView.Configurator) {
            val configurator = AttachmentUtils.configurePdf(pdfConfigurator)
            configurator.onRender { _, _, _ -> binding.documentAttachmentPdfView.fitToWidth() }
            configurator.load()
        }

        /**
         * The uri is routed by source type; a null or empty type matches no branch, so nothing is
         * loaded and the view stays blank.
         */
        override fun setData(t: Attachment2) {
            when (
                AttachmentUtils.getSourceType(
                    t.uri,
                ).takeIf { !it.isNullOrEmpty() }
            ) {
                "storage" -> {
                    loadPdf(binding.documentAttachmentPdfView.fromUri(Uri.parse(t.uri)))
                    // The stored type is written through bindingAdapterPosition, which must still
                    // be a valid index into list at this point.
                    list[bindingAdapterPosition].type = t.uri
                }

                "assets" -> {
                    loadPdf(binding.documentAttachmentPdfView.fromAsset(t.uri))
                    list[bindingAdapterPosition].type = t.uri
                }

                "internet" -> {
                    // The progress bar is hidden in both the error and the success callback, so it
                    // never stays visible after a finished request.
                    binding.progressBar.show()
                    FileLoaderRequestBuilder.with(binding.root.context)
                        .load(t.uri)
                        .fromDirectory(Environment.DIRECTORY_DOCUMENTS, 4)
                        .asFile(
                            object : FileLoadCallback<File>() {
                                override fun onError(fileLoadRequest: FileLoadRequest, throwable: Throwable) {
                                    ToastUtils.showToast(
                                        getAppString(R.string.error_string).format(throwable.message),
                                    )
                                    binding.progressBar.hide()
                                }

                                override fun onLoad(
                                    fileLoadRequest: FileLoadRequest,
                                    fileResponse: FileLoadResponse<File>,
                                ) {
                                    binding.progressBar.hide()
                                    val file = fileResponse.body
                                    // In the async callback, bindingAdapterPosition is read when
                                    // the download finishes, not when it started, so it reflects
                                    // any moves made in between; the file is exposed through the
                                    // FileProvider authority as a content uri string.
                                    list[bindingAdapterPosition].type = FileProvider.getUriForFile(
                                        binding.root.context,
                                        "com.ixlevio.provider",
                                        file,
                                    ).toString()
                                    loadPdf(binding.documentAttachmentPdfView.fromFile(file))
                                }
                            },
                        )
                }
            }
        }
    }
}
