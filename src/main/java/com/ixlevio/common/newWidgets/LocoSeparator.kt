/*
 * Divider view styled by two attributes: when not colored it is filled grey06, and when dotted its
 * background becomes a dotted grey05 bottom-border drawable.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixlevio.R

class LocoSeparator @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    init {
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.LocoSeparator)
        val isColored = typedArray.getBoolean(R.styleable.LocoSeparator_separatorColored, false)
        val isDotted = typedArray.getBoolean(R.styleable.LocoSeparator_separatorDotted, false)
        typedArray.recycle()

        if (!isColored) setBackgroundColor(ContextCompat.getColor(ctx, R.color.grey_06))
        // Runs after the color step, so dotted wins: colored=false with dotted=true ends with the
        // dotted drawable, not the grey fill.
        if (isDotted) background = ContextCompat.getDrawable(ctx, R.drawable.border_bottom_dotted_grey05)
    }
}
