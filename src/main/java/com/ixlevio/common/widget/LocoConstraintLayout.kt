/*
 * An open constraint layout that reads constraintCornerRadius from its attributes. On API 23 and
 * above it uses that radius to set a ripple foreground from white and the brand primary color.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlevio.R
import app.helpers.ColorHelper

open class LocoConstraintLayout(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    init {
        val array = ctx.obtainStyledAttributes(
                attrs, R.styleable.LocoConstraintAttr
        )
        // getDimension returns pixels; a missing attribute gives 0f, meaning square corners.
        val cornerRadius = array.getDimension(R.styleable.LocoConstraintAttr_constraintCornerRadius, 0f)
        // Recycled before the API check, so the typed array is released even when no foreground is
        // set.
        array.recycle()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ColorHelper.createRippleDrawable(Color.WHITE, ColorHelper.getPrimaryColor(), cornerRadius)
        }
    }
}
