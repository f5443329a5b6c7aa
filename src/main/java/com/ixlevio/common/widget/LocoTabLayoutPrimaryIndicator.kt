/*
 * Reads the primary color once in init and passes it to three TabLayout setters, so the indicator,
 * the selected label and the pressed ripple share one value.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import app.helpers.ColorHelper
import com.ixlevio.R

/**
 * Wraps [TabLayout] to tint the selected indicator, labels, and ripple effects
 * with the primary color.
 */
class LocoTabLayoutPrimaryIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        val primary = ColorHelper.getPrimaryColor()
        setSelectedTabIndicatorColor(primary)

        // Light grey is the label color for every tab that is not selected; the selected tab
        // switches to primary through the selected-state list.
        val border = ContextCompat.getColor(context, R.color.smalltext_lightgrey)
        val selectedTextColors = ColorHelper.selectedColorStateList(
            unselected = border,
            selected = primary
        )
        setTabTextColors(selectedTextColors)

        tabRippleColor = ColorHelper.pressedColorStateList(primary)
    }
}
