package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.drawable.DrawableCompat
import app.helpers.ColorHelper

/**
 * [LocoImageButton] tints its image with the primary color and, on API 23+,
 * sets a ripple foreground; setting a new image resource removes that foreground.
 */
class LocoImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        val primary = ColorHelper.getPrimaryColor()
        // Runs during construction, so the image may not be set yet from attributes.
        drawable?.let { DrawableCompat.setTint(it, primary) }

        // View.foreground on a plain ImageButton exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ColorHelper.createRippleDrawable(Color.WHITE, primary)
        }
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // The new drawable is untinted, so the primary tint is applied again.
        DrawableCompat.setTint(drawable, ColorHelper.getPrimaryColor())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // After an image change the button shows no ripple foreground.
            foreground = null
        }
    }
}
