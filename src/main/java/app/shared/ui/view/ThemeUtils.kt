package app.shared.ui.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import app.helpers.ColorHelper
import app.helpers.DimensionUtils

/** The shared look of the bordered and image widgets. */
object ThemeUtils {
    /** A shape background gets a 1dp border of the colour; other backgrounds stay as they are. */
    @JvmStatic
    fun applyBorderColor(background: Drawable?, @ColorInt color: Int) {
        (background?.mutate() as? GradientDrawable)?.setStroke(DimensionUtils.dpToPx(1f).toInt(), color)
    }

    @JvmStatic
    fun applyBorderStyle(background: Drawable?) = applyBorderColor(background, ColorHelper.getPrimaryColor())

    /** Images keep the look their layouts give them; the shared style adds nothing to it. */
    @JvmStatic
    fun applyImageStyle(imageView: ImageView) {
    }
}
