package app.helpers

import android.net.Uri
import app.ui.tint.getAppString
import app.ui.tint.toLowerLocale
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import java.io.File
import ks.c0_2
import ks.x_2
import ks.y_2
import org.json.JSONObject

object FileUploadUtils {
    fun parseErrorMessage(string: String?): String? {
        return try {
            val jsonObject = string?.let { JSONObject(it) }
            jsonObject?.getString("message")
                ?: getAppString(R.string.error_something_went_wrong)
        } catch (e: Exception) {
            getAppString(R.string.error_something_went_wrong)
        }
    }

    fun createFilePart(partName: String, fileUri: Uri): y_2.c_2? {
        val file: File? =
            FileUtils.getFileFromUri(LocoApplication.getInstance(), fileUri)
        var mediaType = file?.absolutePath?.substring(file.absolutePath.lastIndexOf(".") + 1)
        mediaType = mediaType?.toLowerLocale()
        mediaType = if (mediaType != null && mediaType.contains("pdf")) {
            "application/$mediaType"
        } else {
            String.format(getAppString(R.string.mediatype_image), mediaType)
        }
        return if (file == null) null else {
            val requestFile = c0_2.a.b(
                file, x_2.e.a(mediaType)
            )
            y_2.c_2.c.c(partName, file.name, requestFile)
        }
    }
}
