/*
 * A vertical, centred LinearLayout that stacks a boxed PIN input above a red error label, building
 * both children in code instead of inflating a layout. The error label starts hidden, and the
 * three public methods each change the input's state and the label's visibility together.
 */
package com.ixlevio.common.newWidgets.pinEntry

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ui.boxedinput.BoxedEditText
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoTextView
import app.ui.tint.hide
import app.ui.tint.show

class LocoPinEntryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * Both children are built with this layout's own attrs, so any XML attributes set on this
     * layout are also passed to the input and the label.
     */
    var pinEntryEditText: BoxedEditText = BoxedEditText(context, attrs)
    var pinErrorTextView: LocoTextView = LocoTextView(context, attrs)

    init {
        configureErrorView()
    }

    private fun configureErrorView() {
        pinErrorTextView.apply {
            setPaddingRelative(
                resources.getDimension(R.dimen.dimen_16_dp).toInt(),
                resources.getDimension(R.dimen.dimen_08_dp).toInt(),
                resources.getDimension(R.dimen.dimen_16_dp).toInt(),
                resources.getDimension(R.dimen.dimen_00_dp).toInt()
            )
            setTextColor(ContextCompat.getColor(context, R.color.red_01))
            setTextStyleInTextView(R.style.SmallTextRegular12sp4sp)
            // The label stays hidden until showPinError is called.
            hide()
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // With vertical orientation, the order of these addView calls puts the input above the
        // error label.
        addView(pinEntryEditText)
        addView(pinErrorTextView)
    }

    /**
     * Clears the input's error state and hides the label, leaving input enabled.
     */
    fun clearPin() {
        pinEntryEditText.clearError()
        pinErrorTextView.hide()
    }

    /**
     * Unlike clearPin, this disables the input instead of clearing its error, but it hides the
     * label in the same way.
     */
    fun resetPinState() {
        pinEntryEditText.disableInput()
        pinErrorTextView.hide()
    }

    fun showPinError() {
        pinEntryEditText.setError()
        pinErrorTextView.show()
    }
}
