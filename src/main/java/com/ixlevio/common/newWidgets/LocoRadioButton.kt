/*
 * Radio button with a transparent background, locale-based text direction and a state-dependent
 * indicator: a checked drawable tinted with the app primary color, and an untinted unchecked
 * drawable.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.ixlevio.R
import app.helpers.ColorHelper

class LocoRadioButton @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null
) : AppCompatRadioButton(ctx, attrs) {
    init {
        applyTransparentBackground()
        applyCompoundDrawable()
        textDirection = TEXT_DIRECTION_LOCALE
    }

    private fun applyTransparentBackground() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    private fun applyCompoundDrawable() {
        setButtonDrawable(getSelectorDrawable())
    }

    /**
     * StateListDrawable uses the first state set that matches, so checked is listed before its
     * negation; every state is either checked or not, so one of the two entries always applies.
     */
    private fun getSelectorDrawable(): StateListDrawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_checked), getRadioSelectedDrawable())
        addState(intArrayOf(-android.R.attr.state_checked), getRadioUnselectDrawable())
    }

    private fun getRadioSelectedDrawable() =
        ContextCompat.getDrawable(context, R.drawable.ic_radio_selected)?.apply {
            setTint(ColorHelper.getPrimaryColor())
        }

    private fun getRadioUnselectDrawable() = ContextCompat.getDrawable(context, R.drawable.ic_radio_unselect)
}
