package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import app.ui.tint.applyPrimaryTint

/**
 * Spinner whose background is tinted with the primary color.
 */
class LocoSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    init {
        // Tints whatever background exists once it is constructed; a later background replacement
        // is untinted.
        background.applyPrimaryTint()
    }
}
