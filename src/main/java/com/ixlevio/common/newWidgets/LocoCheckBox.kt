/*
 * A checkbox whose button is a state list of two icons: a selected icon tinted with the primary
 * colour when checked, and a plain unselected icon otherwise. Construction also clears the
 * background and sets equal padding on all four sides from one dimension resource.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import com.ixlevio.R

class LocoCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatCheckBox(context, attrs) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // selectorDrawable is a getter with no backing field, so each read builds a new
        // StateListDrawable and loads both icons again. It is read only once, here.
        buttonDrawable = selectorDrawable
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_10_dp)
        setPadding(padding, padding, padding, padding)
    }

    private val selectorDrawable: StateListDrawable
        get() {
            val states = StateListDrawable()
            states.addState(
                intArrayOf(android.R.attr.state_checked),
                getCheckBoxSelectedDrawable()
            )
            // A negative attribute id matches any state where checked is not set, so this entry
            // covers every unchecked state.
            states.addState(
                intArrayOf(-android.R.attr.state_checked),
                getCheckBoxUnselectDrawable()
            )
            return states
        }

    private fun getCheckBoxSelectedDrawable(): Drawable? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_checkbox_selected)
        // If the drawable cannot be loaded it stays null, the tint is skipped and null is stored
        // for the checked state.
        drawable?.setTint(ColorHelper.getPrimaryColor())
        return drawable
    }

    private fun getCheckBoxUnselectDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_checkbox_unselected)
    }
}
