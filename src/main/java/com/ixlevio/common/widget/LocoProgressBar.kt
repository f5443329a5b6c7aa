package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import app.ui.tint.tintProgressBar

/**
 * Applies the palette-aware tint to a [ProgressBar] so spinners blend with the
 * current theme.
 */
class LocoProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    init {
        // The tint is applied once at construction.
        tintProgressBar()
    }
}
