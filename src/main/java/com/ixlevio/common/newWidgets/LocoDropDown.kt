/*
 * An edit-text field used as a dropdown. This view intercepts every touch and keeps the inner
 * field from taking focus by touch. A release at or past the end icon's left edge calls the
 * listener: onSecondaryClick when the text is empty, onPrimaryClick otherwise. The end icon is a
 * dropdown arrow when the text is empty or the clear icon is disabled, and a close icon otherwise.
 * It is refreshed on setText and whenever it is shown.
 */
package com.ixlevio.common.newWidgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import app.ui.sticky.ActionListener
import com.ixlevio.R

class LocoDropDown @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LocoEditTextView(context, attr, defStyleAttr) {

    private var rightIconClickListener: ActionListener? = null

    init {
        locoEditTextBinding.editText.apply {
            // Touching the field does not focus it for typing, so taps act like a picker.
            setFocusableInTouchMode(false)
        }
    }

    override fun setText(text: String?) {
        locoEditTextBinding.editText.setText(text)
        // The drawable is refreshed only when the icon is shown, so changing the text does not
        // bring back a hidden icon.
        if (isEndIconShown())
            updateCompoundDrawable()
    }

    override fun showEndIcon() {
        updateCompoundDrawable()
        super.showEndIcon()
    }

    override fun hideEndIcon() {
        locoEditTextBinding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        super.hideEndIcon()
    }

    fun setOnRightIconClickListener(listener: ActionListener?) {
        this.rightIconClickListener = listener
    }

    /**
     * The view is disabled before the listener runs. onTouchEvent enables it again on the next
     * event that is not ACTION_UP, such as the next ACTION_DOWN.
     */
    private fun onRightIconClick() {
        rightIconClickListener?.let { listener ->
            isEnabled = false
            val text = locoEditTextBinding.editText.text
            if (text.isNullOrEmpty()) {
                listener.onSecondaryClick()
            } else {
                listener.onPrimaryClick()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // For example, with a width of 400px, padding of 16px and an icon 24px wide, a release
            // at x of 360 or more counts as an icon tap.
            if (event.x >= getDrawableStartingBound()) {
                onRightIconClick()
            }
        } else isEnabled = true
        return super.onTouchEvent(event)
    }

    private fun updateCompoundDrawable() {
        locoEditTextBinding.editText.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                    this@LocoDropDown.context, if (text.isNullOrEmpty() || !isClearIconEnabled()) R.drawable.ic_drop_down_grey_02
                    else R.drawable.ic_search_close
                ), null
            )
        }
    }

    /**
     * Returning true sends every touch to this view's onTouchEvent, so the inner edit text never
     * receives touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    // X position from which a touch counts as a tap on the end icon
    private fun getDrawableStartingBound(): Int {
        val dropDownDrawableWidth =
            locoEditTextBinding.editText.compoundDrawablesRelative[2]?.intrinsicWidth ?: return Int.MAX_VALUE
        return width - resources.getDimension(editTextPadding).toInt() - dropDownDrawableWidth
    }
}
