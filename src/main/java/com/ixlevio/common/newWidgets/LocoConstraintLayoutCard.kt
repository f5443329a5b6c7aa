/*
 * A ConstraintLayout drawn as a card from XML attributes. Unless the hide-background flag is set,
 * it gets a GradientDrawable background with the given corner radius and colour. On API 23 and
 * later it can also get a ripple foreground with the same radius. All four attributes are read
 * before the typed array is recycled.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import com.ixlevio.R

class LocoConstraintLayoutCard @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
        ConstraintLayout(context, attr, defStyle) {
    init {
        context.obtainStyledAttributes(attr, R.styleable.LocoConstraintLayoutCard).apply {
            // With no radius given the value is 0, which gives square corners on both the
            // background and the ripple.
            val radius = getDimension(R.styleable.LocoConstraintLayoutCard_layoutCardRadius, 0f)
            val cardBackground = getColor(R.styleable.LocoConstraintLayoutCard_layoutCardBackground, Color.WHITE)
            val isForegroundRipple = getBoolean(R.styleable.LocoConstraintLayoutCard_layoutCardForegroundRipple, false)
            val hideBackground = getBoolean(R.styleable.LocoConstraintLayoutCard_layoutCardHideBackground, false)
            recycle()
            if (!hideBackground) {
                background = GradientDrawable().apply {
                    cornerRadius = radius
                    // Any colour equal to Color.WHITE, whether the default or set explicitly in
                    // XML, is replaced by the app's white colour resource.
                    setColor(if (cardBackground == Color.WHITE) ContextCompat.getColor(context, R.color.white) else cardBackground)
                }
            }

            // This does not depend on hideBackground, so a card can have a ripple and no
            // background.
            if (isForegroundRipple && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = ColorHelper.createRippleDrawable(Color.WHITE, ColorHelper.getPrimaryColor(), radius)
            }
        }
    }
}
