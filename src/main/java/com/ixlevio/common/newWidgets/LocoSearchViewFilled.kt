/*
 * Filled variant of LocoSearchView that overrides only the background, using a grey-filled rounded
 * drawable with an 8dp radius and its stroke removed.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixlevio.R

class LocoSearchViewFilled @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?
) : LocoSearchView(ctx, attrs) {

    override fun setSearchBackground() {
        background = (ContextCompat.getDrawable(context, R.drawable.bg_border_rounded_08dp_filled_grey_06) as? GradientDrawable)
            ?.apply {
                cornerRadius = resources.getDimension(R.dimen.dimen_08_dp)
                // A stroke of zero width and zero color draws no border.
                setStroke(0, 0)
            }
    }
}
