/*
 * Holds one menu row's dot drawable, title, id, url and subtitle. isEnabled is declared outside
 * the constructor, so copy(), equals and hashCode ignore it, and every copy starts enabled.
 */
package app.ui.menu

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

data class CustomMenuItem(
    var dot: Drawable?,
    var title: String?,
    var itemId: String? = null,
    var url: String? = null, var subTitle: String? = null
) {
    /** A disabled item shows greyed out and takes no tap. */
    var isEnabled = true

    /**
     * When visible, the red circle is loaded through the application instance. When hidden, it
     * becomes a ColorDrawable of 0, which is fully transparent, so dot is never null after this
     * call.
     */
    fun setDotVisible(visible: Boolean) {
        dot =
            if (visible) ContextCompat.getDrawable(LocoApplication.getInstance(), R.drawable.circle_red_white_border) else ColorDrawable(
                0
            )

    }
}
