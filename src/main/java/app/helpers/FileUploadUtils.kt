/*
 * Turns an error response body into a displayable message, and wraps the file behind a Uri as a
 * multipart form part whose media type comes from the file extension.
 */
package app.helpers

import android.net.Uri
import app.ui.tint.getAppString
import app.ui.tint.toLowerLocale
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

object FileUploadUtils {
    /**
     * Yields the body's "message" field. A null body falls through ?: to the generic string.
     * Non-JSON text or a missing key throws into the catch, which returns the same string.
     */
    fun parseErrorMessage(string: String?): String? {
        return try {
            val jsonObject = string?.let { JSONObject(it) }
            jsonObject?.getString("message")
                ?: getAppString(R.string.error_something_went_wrong)
        } catch (e: Exception) {
            getAppString(R.string.error_something_went_wrong)
        }
    }

    fun createFilePart(partName: String, fileUri: Uri): MultipartBody.Part? {
        val file: File? =
            FileUtils.getFileFromUri(LocoApplication.getInstance(), fileUri)
        // Takes the text after the last dot, e.g. /tmp/scan.PDF gives PDF, which becomes pdf after
        // lowercasing.
        var mediaType = file?.absolutePath?.substring(file.absolutePath.lastIndexOf(".") + 1)
        mediaType = mediaType?.toLowerLocale()
        mediaType = if (mediaType != null && mediaType.contains("pdf")) {
            "application/$mediaType"
        } else {
            String.format(getAppString(R.string.mediatype_image), mediaType)
        }
        return if (file == null) null else {
            val requestFile = file.asRequestBody(
                mediaType.toMediaTypeOrNull()
            )
            MultipartBody.Part.createFormData(partName, file.name, requestFile)
        }
    }
}
