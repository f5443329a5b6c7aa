/*
 * Holds shared attachment helpers. They classify a string as remote or local and as a PDF, derive
 * a file name, apply default PDFView settings, and share a document through the system chooser.
 */
package attachments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import app.helpers.ToastUtils
import app.ui.tint.getAppString
import app.ui.tint.toLowerLocale
import com.github.barteksc.pdfviewer.PDFView
import com.ixlevio.R

object AttachmentUtils {

    fun PDFView.Configurator.configure(
        path: String? = null,
        page: Int? = 0,
        enableSwipe: Boolean? = true,
        swipeHorizontal: Boolean? = false,
        enableDoubleTap: Boolean? = true,
        enableTap: Boolean? = true,
        enableAntialiasing: Boolean? = true,
        pageColor: Int? = Color.WHITE,
    ): PDFView.Configurator {
        // Each null argument falls back to its parameter's default. The path argument is passed to
        // password, and page errors become a toast.
        return this.password(path)
            .defaultPage(page ?: 0)
            .enableSwipe(enableSwipe ?: true)
            .swipeHorizontal(swipeHorizontal ?: false)
            .enableDoubleTap(enableDoubleTap ?: true)
            .onPageError { _, exception ->
                ToastUtils.postShortToast(
                    String.format(
                        getAppString(R.string.error_string),
                        exception.message
                    )
                )
            }.onTap { enableTap ?: true }
            .enableAntialiasing(enableAntialiasing ?: true)
            .invalidPageColor(pageColor ?: Color.WHITE)
    }


    fun getFileName(url: String?, position: Int?): String {
        val documentName: String? = when {
            url?.isRemoteUrl() == true -> {
                val uri: Uri = Uri.parse(url)
                // Takes the last path segment, so "/files/report.pdf" gives "report.pdf". A path
                // ending in "/" gives an empty string and falls through to the generated name.
                uri.path?.let { path -> path.substring(path.lastIndexOf("/") + 1, path.length) }
                    ?.takeIf { it.isNotEmpty() }
            }
            else -> String.format("document_%s", "$position" + "_" + System.currentTimeMillis())
        }
        return documentName
            ?: String.format("document_%s", "$position" + "_" + System.currentTimeMillis())
    }


    fun String?.getSourceType(): String {
        // Any non-http(s) value, including null, is classed as "storage".
        return if (this.isRemoteUrl()) "internet" else "storage"
    }

    fun String?.isRemoteUrl(): Boolean =
        this != null && (Uri.parse(this).scheme == "https" || Uri.parse(this).scheme == "http")

    /** Only a file at a web address can be downloaded; a local one is already on the device. */
    fun canDownload(uri: String?): Boolean = uri.isRemoteUrl()


    fun String?.isPdf(): Boolean =
        this?.toLowerLocale()?.contains("pdf") ?: false

    /**
     * The JVM name stops this from clashing with the extension isPdf(String?), which compiles to
     * the same static signature.
     */
    @JvmName("isPdfName")
    fun isPdf(name: String?): Boolean = name.isPdf()

    /** Only a remote url can be downloaded; a local file is already on the device. */
    fun isDownloadable(url: String?): Boolean = url.isRemoteUrl()

    fun shareDocument(context: Context, url : String?) {
        url?.let { uri ->
            val intent = Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
            intent.type = "application/pdf"
            val chooser: Intent? = Intent.createChooser(intent, "Share")
            chooser?.let { chooseAction ->
                chooseAction.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                chooseAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooser)
        }
    }

}
