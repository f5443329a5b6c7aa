package app.helpers

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/** Files for camera shots, picked documents and downloads, shared through the app's FileProvider. */
object FileUtils {

    private const val AUTHORITY = "com.ixlevio.provider"

    /** "report.PDF?x=1" gives "pdf"; no extension gives "". */
    @JvmStatic
    fun getFileExtension(url: String?): String =
        MimeTypeMap.getFileExtensionFromUrl(url.orEmpty()).lowercase().ifEmpty {
            url.orEmpty().substringAfterLast('/').substringBefore('?').substringAfterLast('.', "").lowercase()
        }

    @JvmStatic
    fun copyFile(source: File, target: File) {
        source.copyTo(target, overwrite = true)
    }

    /** A new empty file in the cache for the camera to write into, or null when it can't be made. */
    @JvmStatic
    fun createImageFile(context: Context): File? = try {
        File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", context.cacheDir)
    } catch (e: IOException) {
        null
    }

    /** A content uri for a fresh cache file, e.g. for a cropped photo. */
    @JvmStatic
    fun createPhotoCacheUri(context: Context): Uri? = createImageFile(context)?.let { getUriForFile(it, context) }

    @JvmStatic
    fun getUriForFile(file: File, context: Context): Uri = FileProvider.getUriForFile(context, AUTHORITY, file)

    /** The file behind a uri: file uris directly, content uris copied into the cache. */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "file_${System.currentTimeMillis()}"
        val target = File(context.cacheDir, name)
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
            } ?: return null
            target
        } catch (e: IOException) {
            null
        }
    }
}
