/*
 * A card view that, only on API 23 and above, gets a ripple foreground built from white and the
 * brand primary color. Below that level no foreground is set.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.helpers.ColorHelper

class LocoCardView(context: Context, attributeSet: AttributeSet?) : CardView(context, attributeSet) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ColorHelper.createRippleDrawable(Color.WHITE, ColorHelper.getPrimaryColor())
        }
    }
}
