package ripple

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/** Ripple colours for surfaces of a given colour. */
object RippleColors {
    /** The surface colour darkened by a fifth, so the pressed state shows on it. */
    @JvmStatic
    @ColorInt
    fun rippleColor(@ColorInt color: Int): Int = ColorUtils.blendARGB(color, Color.BLACK, 0.2f)
}
