/*
 * A horizontal row built in code, with a secondary button at the start and a primary button after
 * it. Button texts come from the attributes at indexes 0 and 1 of the row's styleable. The
 * attribute at index 2 chooses whether the buttons wrap their content or share the width equally
 * by weight. Both buttons are public, so callers can attach listeners to them.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixlevio.R

class LocoDualHorizontalButtons @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    /**
     * The row's own attribute set and style are passed to both buttons, so the buttons'
     * constructors also see attributes written on the row.
     */
    val primaryButton: LocoPrimaryButton = LocoPrimaryButton(context, attr, defStyleAttr)
    val secondaryButton: LocoSecondaryButton = LocoSecondaryButton(context, attr, defStyleAttr)

    /**
     * This is read only during init. Setting it later does not change the buttons' layout params.
     */
    var wrapButtonWidth: Boolean = false

    init {

        context.obtainStyledAttributes(
            attr,
            R.styleable.LocoDualHorizontalButtons
        ).apply {

            val primaryButtonText = getResourceId(
                0,
                -1
            )

            val secondaryButtonText = getResourceId(
                1,
                -1
            )

            this@LocoDualHorizontalButtons.wrapButtonWidth = getBoolean(
                2,
                false
            )
            recycle()

            val buttonParams = if (wrapButtonWidth) {
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            } else {
                // Width 0 with weight 1 each splits the leftover width equally. For example, a
                // 300px row with an 8px margin gives each button 146px.
                LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }

            // The params are copied, so the primary's start margin does not also apply to the
            // secondary. Because the primary is added second, the margin spaces it away from the
            // secondary.
            primaryButton.layoutParams = LayoutParams(buttonParams).apply {
                marginStart = this@LocoDualHorizontalButtons.resources.getDimension(R.dimen.dimen_08_dp).toInt()
            }
            secondaryButton.layoutParams = LayoutParams(buttonParams)

            if (primaryButtonText != -1) {
                primaryButton.text = context.getString(primaryButtonText)
            }
            if (secondaryButtonText != -1) {
                secondaryButton.text = context.getString(secondaryButtonText)
            }

            orientation = HORIZONTAL
            // The order of addView sets the position, so the secondary comes first at the start
            // and the primary comes second.
            addView(secondaryButton)
            addView(primaryButton)
        }
    }


    /**
     * Null clears the matching button's text.
     */
    fun setButtonTexts(primaryBtnText: String?, secondaryBtnText: String?) {
        primaryButton.text = primaryBtnText
        secondaryButton.text = secondaryBtnText
    }
}
