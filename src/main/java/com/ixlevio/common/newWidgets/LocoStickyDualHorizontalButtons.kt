/*
 * Wraps LocoDualHorizontalButtons in a card. The two label resources are read at construction,
 * turned into strings or null, and passed to the pair as it is created. The pair is then added
 * with 16dp margins on every side, and the card elevation is set to 12dp. The accessors expose the
 * pair's primary and secondary buttons so callers can attach listeners.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.ixlevio.R

/**
 * Card holding a pair of horizontal buttons with 16dp margins and 12dp elevation; labels come from
 * the stickyButtonText and stickyButtonLinkText attributes.
 */
class LocoStickyDualHorizontalButtons @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var dualButtons: LocoDualHorizontalButtons? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LocoStickyDualHorizontalButtons)
        val btnTextId = typedArray.getResourceId(R.styleable.LocoStickyDualHorizontalButtons_stickyButtonText, -1)
        val btnLinkTextId = typedArray.getResourceId(R.styleable.LocoStickyDualHorizontalButtons_stickyButtonLinkText, -1)
        typedArray.recycle()

        setButtonLabels(btnTextId, btnLinkTextId)
    }

    private fun setButtonLabels(btnTextId: Int, btnLinkTextId: Int) {
        // An absent attribute (-1) becomes null and reaches setButtonTexts as null.
        val btnText = btnTextId.takeIf { it != -1 }?.let { context.getString(it) }
        val btnLinkText = btnLinkTextId.takeIf { it != -1 }?.let { context.getString(it) }
        addButtons(btnText, btnLinkText)
    }

    private fun addButtons(btnText: String?, btnLinkText: String?) {
        dualButtons = LocoDualHorizontalButtons(context).apply {
            setButtonTexts(btnText, btnLinkText)
        }
        applyElevation()
        dualButtons?.let { addView(it, getCardLayoutParams()) }
    }

    private fun getCardLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            val margin = resources.getDimension(R.dimen.dimen_16_dp).toInt()
            setMargins(margin, margin, margin, margin)
        }
        return layoutParams
    }

    private fun applyElevation() {
        val elevate = resources.getDimension(R.dimen.dimen_12_dp)
        cardElevation = elevate
    }

    /**
     * dualButtons is assigned during init, so after construction these return whatever the pair
     * holds.
     */
    fun getPrimaryButton() = dualButtons?.primaryButton
    fun getSecondaryButton() = dualButtons?.secondaryButton
}
