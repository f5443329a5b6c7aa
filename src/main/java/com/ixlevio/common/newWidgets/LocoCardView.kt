/*
 * A CardView that adds a ripple built from white and the primary colour over its content when the
 * cardForegroundRipple attribute is true, with corners matching the card's radius.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.helpers.ColorHelper
import com.ixlevio.R

class LocoCardView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
        CardView(context, attr) {

    init {
        context.obtainStyledAttributes(
            attr,
            R.styleable.LocoCardView
        ).apply {
            // The value is read before recycle(), since the array cannot be used afterwards.
            val isForegroundRipple = getBoolean(R.styleable.LocoCardView_cardForegroundRipple, false)
            recycle()
            if (isForegroundRipple)
                applyRippleForeground()
        }
    }

    private fun applyRippleForeground() {
        // View foreground exists only from API 23, so older devices get no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // radius is the corner radius the CardView superclass constructor has already read
            // from the XML attributes.
            foreground =
                ColorHelper.createRippleDrawable(Color.WHITE, ColorHelper.getPrimaryColor(), radius)
        }
    }
}
