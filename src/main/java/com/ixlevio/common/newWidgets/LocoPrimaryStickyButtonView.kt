/*
 * Builds a sticky call-to-action card: a vertical stack of an 8dp drop-shadow strip above a white
 * panel that holds one LocoPrimaryButton inset by 16dp. The init block reads the label resource,
 * builds the layout, and then applies the label, so the button already exists when setText runs.
 * Card elevation comes from the 00dp dimension and the card background is transparent, so the
 * strip supplies the shadow. Callers later pass deeplink data and new labels through the two
 * public methods, which both forward to the button.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import app.helpers.DimensionUtils

/**
 * Card that keeps one primary button pinned under a drop shadow strip, with its label taken from
 * the primaryStickyButtonText attribute.
 */
class LocoPrimaryStickyButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Created inside createLayout during construction; while it is null, both public setters do
     * nothing.
     */
    private var primaryButton: LocoPrimaryButton? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LocoPrimaryStickyButtonView)
        // -1 marks a missing attribute; setText skips it, so the button keeps its default text.
        val btnTextId = typedArray.getResourceId(R.styleable.LocoPrimaryStickyButtonView_primaryStickyButtonText, -1)
        typedArray.recycle()

        init()

        setText(btnTextId)
    }

    private fun init() {
        applyElevation()
        addView(createLayout())
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    private fun createLayout(): View {
        val parentLayout = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            // The button only draws: a finger on it reaches this view, whose click listener the
            // screens set.
            primaryButton = LocoPrimaryButton(context).apply { isClickable = false }

            // The shadow strip takes the full screen width from DimensionUtils and is 8dp tall,
            // whatever this card's own width is.
            addView(View(context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.bg_drop_shadow)
            }, DimensionUtils.getScreenWidth(context).toInt(), resources.getDimension(R.dimen.dimen_08_dp).toInt())

            addView(FrameLayout(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                addView(primaryButton, getCardLayoutParams())
            })
        }
        return parentLayout
    }

    private fun getCardLayoutParams(): LinearLayoutCompat.LayoutParams {
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT
        ).apply {
            val margin = resources.getDimension(R.dimen.dimen_16_dp).toInt()
            setMargins(margin, margin, margin, margin)
        }
        return layoutParams
    }

    private fun applyElevation() {
        val elevate = resources.getDimension(R.dimen.dimen_00_dp)
        cardElevation = elevate
    }

    fun setDeeplinkCta(viewModel: RequestDemoCtaModel?) {
        primaryButton?.setDeeplinkCtaData(viewModel)
    }

    fun setText(stringResId: Int?) {
        // Null and -1 both do nothing; for example, setText(null) leaves the current label in
        // place.
        primaryButton?.let { button ->
            stringResId?.takeIf { it != -1 }?.let {
                val text = context.getString(it)
                button.text = text
            }
        }
    }

}
