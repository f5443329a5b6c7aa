/*
 * A CardView that hands its background drawable to the shared border styling once, while it is
 * being constructed.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.shared.ui.view.ThemeUtils

class LocoCardViewButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : CardView(context, attrs, defStyle) {

    init {
        // This runs in init, after the CardView constructor has already set up the background
        // passed here.
        ThemeUtils.applyBorderStyle(this.background)
    }
}
