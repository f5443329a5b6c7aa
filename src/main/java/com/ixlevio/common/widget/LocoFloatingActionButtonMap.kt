package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.helpers.ColorHelper
import ripple.RippleColors

/**
 * [LocoFloatingActionButtonMap] tints only the ripple with the primary color,
 * leaving the background tint untouched.
 */
class LocoFloatingActionButtonMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    init {
        val primary = ColorHelper.getPrimaryColor()
        // Only the ripple is set; the background tint stays as inflated from attributes or style.
        rippleColor = RippleColors.rippleColor(primary)
    }
}
