/*
 * An edit text that tints its cursor and selection handles with the primary color when one is
 * available. It declares only the two-argument constructor, so it must always be given an
 * attribute set.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.helpers.ColorUtils
import app.helpers.ViewUtils

class LocoAppCompatEditText : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        val primaryColor = ColorUtils.getPrimaryColor()
        // A null primary color skips both tints and leaves the stock cursor and handles.
        primaryColor?.let { color ->
            ViewUtils.tintCursor(this, color)
            ViewUtils.tintHandle(this, color)
        }
    }
}
