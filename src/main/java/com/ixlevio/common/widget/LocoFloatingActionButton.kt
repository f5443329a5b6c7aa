/*
 * Gives a floating action button the primary color as its background tint and a ripple color
 * derived from that same value, both set once while the view is built.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.helpers.ColorHelper
import ripple.RippleColors

/**
 * [LocoFloatingActionButton] applies the primary color to the background tint
 * and the ripple.
 */
class LocoFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    init {
        val primary = ColorHelper.getPrimaryColor()
        // valueOf makes a single-color state list, so every state shares the primary tint.
        backgroundTintList = ColorStateList.valueOf(primary)
        rippleColor = RippleColors.rippleColor(primary)
    }
}
