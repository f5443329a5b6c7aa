package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import com.ixlevio.R

/**
 * [LocoRadioButton] tints its button with the unselected color when unchecked
 * and the primary color when checked.
 */
class LocoRadioButton(context: Context, attrs: AttributeSet?) :
    AppCompatRadioButton(context, attrs) {

    init {
        val border = ContextCompat.getColor(context, R.color.unselected_state)
        // Unchecked state uses the grey border color, checked uses the primary.
        buttonTintList = ColorHelper.checkedColorStateList(border, ColorHelper.getPrimaryColor())
    }
}
