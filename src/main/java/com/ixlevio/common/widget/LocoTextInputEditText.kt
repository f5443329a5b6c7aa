package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText
import app.helpers.ColorHelper
import app.ui.tint.setCursorDrawableColor
import app.ui.tint.setHandlesColor
import com.ixlevio.R

/**
 * [LocoTextInputEditText] applies the primary color to the focus tint, cursor
 * and selection handles, and aligns text by locale direction. When the
 * selectable attribute is set, the keyboard is suppressed and a touch only
 * clicks and focuses the field.
 */
class LocoTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {

    /**
     * Read once at construction; used as the unfocused tint in applyFocusTint.
     */
    private val borderColor: Int = ContextCompat.getColor(context, R.color.border)

    init {
        // Runs before focus is requested below, so the touch handling is already in place.
        if (readSelectableFlag(attrs)) {
            disableKeyboardInput()
        }

        // Locale direction plus view-start alignment puts text on the right in right-to-left
        // locales.
        textDirection = TEXT_DIRECTION_LOCALE
        textAlignment = TEXT_ALIGNMENT_VIEW_START

        val primary = ColorHelper.getPrimaryColor()
        setHandlesColor(primary)
        setCursorDrawableColor(primary)

        // Focusing and clearing once triggers onFocusChanged, which applies the focus tint.
        requestFocus()
        clearFocus()
    }

    private fun readSelectableFlag(set: AttributeSet?): Boolean {
        // The textSelectableOnly attribute defaults to false when absent.
        val typedArray = context.obtainStyledAttributes(set, R.styleable.LocoTextInputEditTextAttr)
        val value = typedArray.getBoolean(R.styleable.LocoTextInputEditTextAttr_textSelectableOnly, false)
        // Recycled before returning, since the value is already copied out.
        typedArray.recycle()
        return value
    }

    private fun disableKeyboardInput() {
        // Text stays selectable, but no soft keyboard or cursor is shown.
        setTextIsSelectable(true)
        setShowSoftInputOnFocus(false)
        setCursorVisible(false)
        // Replaces any touch listener set earlier on this view.
        setOnTouchListener { view, event ->
            handleTouch(this, view, event)
        }
    }

    private fun applyFocusTint() {
        val focusedTint = ColorHelper.focusedColorStateList(
            unfocused = borderColor,
            focused = ColorHelper.getPrimaryColor()
        )
        // Focused state takes the primary color, other states take the border color.
        ViewCompat.setBackgroundTintList(this, focusedTint)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        "focused $focused"
        // Reapplied on every focus change, so the current primary color is picked up.
        applyFocusTint()
    }

    companion object {
        private fun handleTouch(
            editText: LocoTextInputEditText,
            view: View,
            event: MotionEvent
        ): Boolean {
            var handled = false
            // Only ACTION_DOWN is consumed; later events of the gesture return false.
            if (event.action == MotionEvent.ACTION_DOWN) {
                view.performClick()
                editText.requestFocus()
                handled = true
            }
            return handled
        }
    }
}
