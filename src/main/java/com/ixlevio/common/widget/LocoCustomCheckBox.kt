package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import com.ixlevio.R

/**
 * [LocoCustomCheckBox] swaps between the active and inactive checkbox backgrounds,
 * filling the active one with the primary color.
 */
class LocoCustomCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The selected state is passed to super, and the background is swapped to match.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val drawable: Drawable? = if (selected) {
            // Only a GradientDrawable can be recolored; anything else leaves no background.
            val gradient = ContextCompat.getDrawable(context, R.drawable.checkbox_active) as? GradientDrawable
            // A fresh drawable is fetched on every call, recolored, then set as the background.
            gradient?.setColor(ColorHelper.getPrimaryColor())
            gradient
        } else {
            ContextCompat.getDrawable(context, R.drawable.checkbox_inactive)
        }
        // A null drawable here clears the background.
        background = drawable
    }
}
