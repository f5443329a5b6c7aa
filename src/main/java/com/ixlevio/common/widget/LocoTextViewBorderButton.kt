/*
 * A LocoTextView button whose border and text take the primary color when one is set. Without a
 * color it keeps the inherited look.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import app.helpers.ColorUtils
import app.shared.ui.view.ThemeUtils

class LocoTextViewBorderButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LocoTextView(context, attrs, defStyle) {
    init {
        val primaryColor = ColorUtils.getPrimaryColor()
        // The border and the text are colored in the same step, so a null color leaves both
        // untouched.
        primaryColor?.let { color ->
            ThemeUtils.applyBorderColor(this.background, color)
            setTextColor(color)
        }
    }
}
