/*
 * An open text view that sets the primary text color and tints every compound drawable at
 * construction. setDrawableEnd swaps in new drawables, so it tints them again to match.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.ixlevio.common.newWidgets.LocoTextView
import app.ui.tint.applyPrimaryTint
import app.ui.tint.setPrimaryTextColor

open class LocoBrandColorTextView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LocoTextView(ctx, attrs, defStyle) {

    init {
        setPrimaryTextColor()
        tintCompoundDrawables()
    }

    private fun tintCompoundDrawables() {
        // Empty drawable slots are null and skipped by the safe call.
        compoundDrawablesRelative.forEach { it?.applyPrimaryTint() }
    }

    fun setDrawableEnd(@DrawableRes resId: Int) {
        // The zeros clear the start, top and bottom drawables, leaving only the end one.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0)
        tintCompoundDrawables()
    }
}
