/*
 * Pages through attachments, showing a PDF page or a zoomable image for each item depending on
 * whether its name contains "pdf". Image pages tell the parent through canScroll whether it may
 * scroll, which is only while the image is at its unzoomed scale. PDF pages load from a downloaded
 * file or a uri and write a viewable uri back into the item's type field. Each PDF page then hands
 * its configurator to loadPdf, which applies the shared defaults and fits the page to the width.
 */
package attachments

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.core.content.FileProvider
import app.binding.ImageAttachmentBinding
import app.binding.PdfAttachmentViewBinding
import app.helpers.ToastUtils
import fileloader.FileLoadRequest
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.loadUrlWithPlaceholderRes
import app.ui.tint.setShapeCornerRadius
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import attachments.AttachmentUtils.configure
import attachments.AttachmentUtils.getSourceType
import attachments.AttachmentUtils.isPdf
import com.github.barteksc.pdfviewer.PDFView
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import fileloader.FileLoadCallback
import fileloader.FileLoaderRequestBuilder
import fileloader.FileLoadResponse
import java.io.File

class AttachmentPagerAdapter(
    val list: List<Attachment2>,
    val canScroll: (Boolean) -> Unit
) :
    BaseRecyclerAdapter<BaseViewHolder<Attachment2>, Attachment2>() {
    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) =
        if (list[position].name.isPdf()) AttachmentType.PDF.value else AttachmentType.IMAGE.value

    override fun onBindViewHolder(holder: BaseViewHolder<Attachment2>, position: Int) {
        if (holder is PdfViewHolder) {
            // Marked non-recyclable so RecyclerView does not reuse a holder whose PDFView has
            // loaded another position's document.
            holder.setIsRecyclable(false)
        }
        holder.setData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Attachment2> {
        return if (viewType == AttachmentType.PDF.value)
            PdfViewHolder(
                PdfAttachmentViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        else ImageViewHolder(
            ImageAttachmentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    inner class ImageViewHolder(val binding: ImageAttachmentBinding) :
        BaseViewHolder<Attachment2>(binding.root) {


        /**
         * Recreated on each setData call with a listener that updates scale.
         */
        private var scaleDetector: ScaleGestureDetector? = null
        private var scale = 1f

        override fun setListeners() {

        }

        @SuppressLint("ClickableViewAccessibility")
        override fun setData(item: Attachment2) {
            scaleDetector = ScaleGestureDetector(
                binding.root.context,
                PinchZoomListener()
            )
            binding.image.apply {
                setShapeCornerRadius(R.dimen.dimen_08_dp)
                loadUrlWithPlaceholderRes(item.uri, R.drawable.ic_stories_imageplaceholder)
                // Returns true for every event, so the image consumes all touches. The parent
                // learns only through canScroll, which gets true only when scale is exactly 1.
                setOnTouchListener { _, event ->
                    scaleDetector?.onTouchEvent(event)
                    //if image is not zoomed give green signal to parent to allow scroll
                    canScroll.invoke(scale == 1f)
                    true
                }
            }
        }

        inner class PinchZoomListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                scale *= scaleGestureDetector.scaleFactor
                // Clamped to 1x–2x. At 1.5, a factor of 1.6 gives 2.4, stored as 2.0. At 1.0, a
                // factor of 0.8 gives 0.8, stored as 1.0, which lets the parent scroll again.
                scale = scale.coerceAtMost(2.0f).coerceAtLeast(1.0f)
                binding.image.scaleX = scale
                binding.image.scaleY = scale
                return true
            }
        }
    }

    inner class PdfViewHolder(val binding: PdfAttachmentViewBinding) :
        BaseViewHolder<Attachment2>(binding.root) {
        override fun setData(item: Attachment2) {
            if (item.uri.getSourceType().isNotEmpty()) {
                // "internet" downloads the file first; the other source kinds load directly from
                // the uri.
                when (item.uri.getSourceType()) {
                    "internet" -> {
                        // The bar stays visible until onLoad or onError hides it.
                        binding.progressBar.show()
                        FileLoaderRequestBuilder.with(binding.root.context)
                            .load(item.uri)
                            .fromDirectory(Environment.DIRECTORY_DOCUMENTS, 4)
                            .asFile(object : FileLoadCallback<File>() {
                                override fun onLoad(
                                    request: FileLoadRequest,
                                    fileResponse: FileLoadResponse<File>
                                ) {
                                    binding.progressBar.hide()
                                    val file = fileResponse.body
                                    // Stores a content uri for the downloaded file, built through
                                    // the FileProvider authority, in the item's type field.
                                    list[bindingAdapterPosition].type =
                                        FileProvider.getUriForFile(
                                            binding.root.context,
                                            "com.ixlevio.provider",
                                            file
                                        ).toString()

                                    val pdf =
                                        binding.documentAttachmentPdfView.fromFile(file)
                                    loadPdf(pdf)
                                }

                                override fun onError(
                                    request: FileLoadRequest,
                                    throwable: Throwable
                                ) {
                                    // error_string is a format string that receives the
                                    // throwable's message, and String.format prints "null" when
                                    // that message is null.
                                    ToastUtils.postShortToast(
                                        String.format(
                                            getAppString(R.string.error_string),
                                            throwable.message
                                        )
                                    )
                                    binding.progressBar.hide()
                                }
                            })
                    }
                    "assets" -> {
                        val pdf = binding.documentAttachmentPdfView.fromAsset(item.uri.orEmpty())
                        loadPdf(pdf)
                        // For local sources the type field just receives the original uri.
                        list[bindingAdapterPosition].type =
                            item.uri
                    }
                    "storage" -> {
                        val pdf = binding.documentAttachmentPdfView.fromUri(Uri.parse(item.uri))
                        loadPdf(pdf)
                        list[bindingAdapterPosition].type =
                            item.uri
                    }
                }
            }
        }

        override fun setListeners() {

        }

        fun loadPdf(pdfConfigurator: PDFView.Configurator) {
            val pdf = pdfConfigurator.configure()
            pdf.apply {
                // onRender is registered before load, so fitToWidth runs once the document
                // renders.
                onRender { _, _, _ -> binding.documentAttachmentPdfView.fitToWidth() }
                load()
            }
        }
    }
}
