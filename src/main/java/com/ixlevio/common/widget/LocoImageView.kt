/*
 * An image view that applies the shared image style to itself during construction, whichever
 * generated constructor overload is called.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.shared.ui.view.ThemeUtils

class LocoImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    init {
        ThemeUtils.applyImageStyle(this)
    }
}
