/*
 * Builds a checked-state color list at construction and applies it to the switch track, so the
 * track shows grey when off and the primary color when on; the thumb tint is left as styled.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import com.ixlevio.R

/**
 * [LocoSwitchCompat] tints the track for ON/OFF states using the shared
 * [ColorHelper] state lists.
 */
class LocoSwitchCompat(context: Context, attrs: AttributeSet?) :
    SwitchCompat(context, attrs) {

    init {
        val uncheckedColor = ContextCompat.getColor(context, R.color.unselected_state)
        val tintSelector = ColorHelper.checkedColorStateList(
            unchecked = uncheckedColor,
            checked = ColorHelper.getPrimaryColor()
        )
        trackTintList = tintSelector
    }
}
