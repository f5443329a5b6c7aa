/*
 * A button that tints its background with the brand primary color and sets a bold typeface at
 * construction. setButtonBackground re-tints the same background with a color resource instead.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import app.ui.tint.applyTint

class LocoButton(ctx: Context, attrs: AttributeSet?) : AppCompatButton(ctx, attrs) {
    init {
        tintBackground()
        setBoldTypeface()
    }

    private fun tintBackground() {
        // Expects the button style to supply a non-null background drawable.
        background.applyTint(ColorHelper.getPrimaryColor())
    }

    private fun setBoldTypeface() {
        // A null family with BOLD replaces any XML font family with the default bold typeface.
        setTypeface(null, Typeface.BOLD)
    }

    fun setButtonBackground(@ColorRes colorId: Int) {
        background.applyTint(ContextCompat.getColor(context, colorId))
    }

}
