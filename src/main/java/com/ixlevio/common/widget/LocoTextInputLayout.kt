package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import app.helpers.ColorHelper
import app.ui.tint.setUpperHintColor
import com.ixlevio.R

/**
 * Applies the primary color to the focused hint and a dimmed color to the idle
 * hint so every text input shares the same tint logic.
 */
class LocoTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    init {
        val primary = ColorHelper.getPrimaryColor()
        val idleHint = ContextCompat.getColor(context, R.color.black_38)
        setUpperHintColor(primary, idleHint)
    }
}
