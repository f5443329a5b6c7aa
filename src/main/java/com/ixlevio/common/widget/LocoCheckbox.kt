/*
 * A checkbox whose button tint is a checked-state list built from the unselected_state color
 * resource and the brand primary color. The tint is set once, at construction.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.ixlevio.R
import app.helpers.ColorHelper

class LocoCheckbox(ctx: Context, atr: AttributeSet?) : AppCompatCheckBox(ctx, atr) {
    init {
        val color = ColorHelper.checkedColorStateList(
            ContextCompat.getColor(ctx, R.color.unselected_state),
            ColorHelper.getPrimaryColor()
        )
        buttonTintList = color
    }
}
