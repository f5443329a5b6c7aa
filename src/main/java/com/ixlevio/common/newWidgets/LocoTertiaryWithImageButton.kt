/*
 * Tertiary button that adds a start compound drawable from the tertiaryStartDrawable attribute,
 * tinted with applyPrimaryTint after the base class has styled the button.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.ixlevio.R
import app.ui.tint.applyPrimaryTint

class LocoTertiaryWithImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LocoTertiaryButton(context, attrs, defStyleAttr) {

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LocoTertiaryWithImageButton)
        // mutate() gives this drawable its own state, so tinting it leaves other drawables from
        // the same resource unchanged; an absent attribute yields null, which clears the start
        // slot.
        val startDrawable = typedArray.getDrawable(R.styleable.LocoTertiaryWithImageButton_tertiaryStartDrawable)
            ?.apply { mutate() }
            ?.apply { applyPrimaryTint() }
        typedArray.recycle()

        setDrawableStart(startDrawable)
    }

    private fun setDrawableStart(drawableStart: Drawable?) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, null, null, null)
    }

}
