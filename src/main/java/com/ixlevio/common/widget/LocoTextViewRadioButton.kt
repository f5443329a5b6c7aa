package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import app.helpers.DimensionUtils.dpToPx
import com.ixlevio.R

/**
 * Text view that acts as a radio button by swapping its background between the
 * checked and unchecked drawables; the checked one gets a primary-colored stroke.
 */
class LocoTextViewRadioButton(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val drawable: Drawable? = if (selected) {
            // Only a GradientDrawable can take the stroke; anything else leaves no background.
            val gradient = ContextCompat.getDrawable(context, R.drawable.radio_checked) as? GradientDrawable
            gradient?.setStroke(
                dpToPx(5f, context).toInt(),
                ColorHelper.getPrimaryColor()
            )
            gradient
        } else {
            ContextCompat.getDrawable(context, R.drawable.radio_unchecked)
        }
        background = drawable
    }
}
