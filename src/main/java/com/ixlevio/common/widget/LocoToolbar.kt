/*
 * A toolbar that fills its background with the primary color when one is set. It then applies the
 * option-menu popup theme and the page-heading title style.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.ixlevio.R
import app.helpers.ColorUtils

class LocoToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {
    init {
        var primaryColor = ColorUtils.getPrimaryColor()
        // With a null color, the background from XML or the theme stays in place.
        if (primaryColor != null) {
            val toolbarDrawable = ColorDrawable(primaryColor)
            background = toolbarDrawable
        }
        // These two are set unconditionally, so they apply even when no primary color exists.
        popupTheme = com.ixlevio.R.style.OptionMenuLink
        setTitleTextAppearance(context, com.ixlevio.R.style.PageHeading)
    }
}
