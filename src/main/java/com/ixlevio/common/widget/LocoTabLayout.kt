package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import app.helpers.ColorHelper
import ripple.RippleColors

/**
 * [LocoTabLayout] sets a white background and a matching pressed ripple on a
 * plain [TabLayout].
 */
class LocoTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        // The ripple below is derived from this same white, so both stay matched.
        setBackgroundColor(ColorHelper.getWhiteColor())
        // The ripple appears only in the pressed state.
        tabRippleColor = ColorHelper.pressedColorStateList(
            RippleColors.rippleColor(ColorHelper.getWhiteColor())
        )
    }
}
