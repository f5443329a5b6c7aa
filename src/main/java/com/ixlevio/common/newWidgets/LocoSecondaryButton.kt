/*
 * Styles a rounded secondary button from XML attributes. Filled picks a white background and
 * otherwise grey06; large picks 16sp text with 24dp/12dp padding and otherwise 14sp with 16dp/8dp.
 * When both the icon and text attributes are given, the label is formatted into a placeholder
 * string and the icon replaces the placeholder token. Text is set before styling, and the styling
 * step never touches the text, so the icon label survives.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixlevio.R
import app.ui.tint.insertImageAt

/**
 * Secondary button whose attributes give text, icon, filled and large size (default true).
 */
class LocoSecondaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocoSecondaryButton)
        val isFilled = typedArray.getBoolean(R.styleable.LocoSecondaryButton_secondaryButtonFilled, false)
        // Large defaults to true, so a button with no size attribute gets the bigger text and
        // padding.
        val isLargeSize = typedArray.getBoolean(R.styleable.LocoSecondaryButton_secondaryButtonLarge, true)
        val imgId = typedArray.getResourceId(R.styleable.LocoSecondaryButton_secondaryButtonIcon, -1)
        val textId = typedArray.getResourceId(R.styleable.LocoSecondaryButton_secondaryButtonText, -1)
        typedArray.recycle()

        // An icon without text, or text without an icon, is ignored, so a text attribute alone
        // sets no label here.
        if (imgId != -1 && textId != -1) applyStartIcon(imgId, textId)
        applySecondaryButtonProperties(isFilled, isLargeSize)
    }

    private fun applySecondaryButtonProperties(isFilled: Boolean, isLargeSize: Boolean) {
        isAllCaps = false
        gravity = Gravity.CENTER
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        background = ContextCompat.getDrawable(
            context,
            if (isFilled) {
                R.drawable.bg_white_rounded_28dp
            } else R.drawable.bg_grey06_rounded_28
        )

        setTextColor(ContextCompat.getColor(context, R.color.grey_02))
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
    }

    private fun applyStartIcon(imgId: Int, textId: Int) {
        // The label is substituted into text_with_icon_placeholder_at_start, then insertImageAt
        // swaps the literal token for the image resource.
        context.getString(R.string.text_with_icon_placeholder_at_start, context.getString(textId))
            .also {
                text = it
                insertImageAt("[icon_placeholder]", imgId, 2)
            }
    }

    fun setIconText(text: String?, iconRes: Int) {
        // Uses text_with_icon_placeholder rather than the at-start string, so that resource
        // decides where the icon sits; the token passed to insertImageAt must match the one in the
        // string.
        setText(context.getString(R.string.text_with_icon_placeholder, text))
        insertImageAt("[icon_placeholder]", iconRes, 2)
    }
}
