/*
 * Open button styled from XML as a tertiary action: primary-color text on a rounded white (filled)
 * or grey06 background, with 16sp text and 24dp/12dp padding when large, or 14sp and 16dp/8dp
 * otherwise. As in the secondary button, an icon and text attribute pair formats the label into a
 * placeholder string and inserts the icon image at the token. Subclasses such as
 * LocoTertiaryWithImageButton run their init after this one, so they see the styling already
 * applied.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixlevio.R
import app.ui.tint.insertImageAt
import app.helpers.ColorHelper

open class LocoTertiaryButton @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(ctx, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocoTertiaryButton)
        val imgId = typedArray.getResourceId(R.styleable.LocoTertiaryButton_tertiaryButtonIcon, -1)
        val textId = typedArray.getResourceId(R.styleable.LocoTertiaryButton_tertiaryButtonText, -1)
        val isFilled = typedArray.getBoolean(R.styleable.LocoTertiaryButton_tertiaryButtonFilled, false)
        // Large defaults to false here, unlike LocoSecondaryButton, so an unmarked tertiary button
        // is the small 14sp variant.
        val isLargeSize = typedArray.getBoolean(R.styleable.LocoTertiaryButton_tertiaryButtonLarge, false)
        typedArray.recycle()

        // Both resources are required; if either is missing, no label is set from attributes.
        if (imgId != -1 && textId != -1) applyStartIcon(imgId, textId)
        applyTertiaryButtonProperties(isFilled, isLargeSize)
    }

    private fun applyStartIcon(imgId: Int, textId: Int) {
        context.getString(R.string.text_with_icon_placeholder_at_start, context.getString(textId))
            .also {
                text = it
                insertImageAt("[icon_placeholder]", imgId, 2)
            }
    }

    private fun applyTertiaryButtonProperties(isFilled: Boolean, isLargeSize: Boolean) {
        isAllCaps = false
        gravity = Gravity.CENTER
        if (isLargeSize) {
            TextViewCompat.setTextAppearance(this, R.style.BodySemiBold16sp2sp)
            setPaddingRelative(
                resources.getDimension(R.dimen.dimen_24_dp).toInt(),
                resources.getDimension(R.dimen.dimen_12_dp).toInt(),
                resources.getDimension(R.dimen.dimen_24_dp).toInt(),
                resources.getDimension(R.dimen.dimen_12_dp).toInt()
            )
        } else {
            TextViewCompat.setTextAppearance(this, R.style.SubTextSemiBold14sp5sp)
            setPaddingRelative(
                resources.getDimension(R.dimen.dimen_16_dp).toInt(),
                resources.getDimension(R.dimen.dimen_08_dp).toInt(),
                resources.getDimension(R.dimen.dimen_16_dp).toInt(),
                resources.getDimension(R.dimen.dimen_08_dp).toInt()
            )
        }
        // Text color is set after setTextAppearance so that a color in the appearance style does
        // not override it.
        setTextColor(ColorHelper.getPrimaryColor())
        background = ContextCompat.getDrawable(
            context,
            if (isFilled) {
                R.drawable.bg_white_rounded_28dp
            } else R.drawable.bg_grey06_rounded_28
        )
    }
}
