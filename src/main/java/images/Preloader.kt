package images

import com.bumptech.glide.Glide
import com.ixlevio.common.application.LocoApplication

/**
 * Loads an image into Glide's cache ahead of display, so the banner or notice shows at once.
 */
object Preloader {
    fun preload(url: String) {
        Glide.with(LocoApplication.getInstance()).load(url).preload()
    }
}
