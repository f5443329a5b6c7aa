package imageloader

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.ixlevio.common.application.LocoApplication

/**
 * Loads an image synchronously, so it must run off the main thread.
 */
object ImageDownloader {
    fun download(url: String): Bitmap? = try {
        Glide.with(LocoApplication.getInstance()).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        null
    }
}
