/*
 * An image view that tints its image with the brand primary color through tintImage once, when
 * constructed.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.helpers.ColorHelper
import app.ui.tint.tintImage

class LocoBrandColorImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        tintImage(ColorHelper.getPrimaryColor())
    }
}
