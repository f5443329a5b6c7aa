/*
 * Builds a rounded pill button that switches between an active state and a progress state.
 * Attributes supply an icon, two color resources and two string resources, all kept as resource
 * ids; setStateResources can replace the colors and texts later. applyState draws either state by
 * swapping icon and spinner, text, text color and background tint, and it removes the click
 * listener while in progress. The listener given to setClickListener is kept in a field so that
 * returning to the active state can reattach it.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.binding.LayoutMultiStateButtonBinding
import app.ui.tint.applyTint
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R

class LocoMultiStateButton : LinearLayoutCompat {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        setupParams(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var binding: LayoutMultiStateButtonBinding
    /**
     * All of these hold resource ids, not resolved values; each is -1 when its attribute is
     * missing.
     */
    private var iconRes = 0
    private var primaryColor = 0
    private var secondaryColor = 0
    private var activeTextRes = 0
    private var progressTextRes = 0
    private var clickListener:OnClickListener? =  null

    private fun setupParams(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LocoMultiStateButton)

        iconRes = ta.getResourceId(R.styleable.LocoMultiStateButton_multiStateIcon,-1)
        primaryColor = ta.getResourceId(R.styleable.LocoMultiStateButton_multiStatePrimaryColor, -1)
        secondaryColor = ta.getResourceId(R.styleable.LocoMultiStateButton_multiStateSecondaryColor, -1)
        activeTextRes = ta.getResourceId(R.styleable.LocoMultiStateButton_multiStateActiveText,-1)
        progressTextRes = ta.getResourceId(R.styleable.LocoMultiStateButton_multiStateProgressText,-1)
        ta.recycle()

        binding = LayoutMultiStateButtonBinding.inflate(LayoutInflater.from(context))
        gravity = Gravity.CENTER
        // The background must exist before showActiveState, because applyState tints it.
        background = ContextCompat.getDrawable(context, R.drawable.bg_grey06_rounded_28)
        showActiveState()
        addView(binding.root)
    }

    companion object {
        /**
         * setViewForState compares against these strings; any other string leaves the view
         * unchanged.
         */
        const val STATE_ACTIVE = "Active State"
        const val STATE_PROGRESS = "Progress State"
    }

    private fun showActiveState() {
        binding.iconImage.setImageResource(iconRes)
        // If iconRes did not resolve to a drawable, drawable is null and no tint is applied.
        binding.iconImage.drawable?.setTint(ContextCompat.getColor(context, R.color.white))
        setViewForState(STATE_ACTIVE)
    }

    private fun applyState(showProgress: Boolean, @StringRes textRes: Int, @ColorRes textColorRes: Int, @ColorRes bgColorRes: Int) {
        if (showProgress) {
            binding.loadingIndicator.show()
            binding.loadingIndicator.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, textColorRes))
            binding.iconImage.hide()
            // Taps are ignored while loading; the saved clickListener is restored when applyState
            // next runs for the active state.
            setOnClickListener(null)
        } else {
            binding.loadingIndicator.hide()
            binding.iconImage.show()
            setOnClickListener(clickListener)
        }
        binding.buttonText.text = context.getString(textRes)
        binding.buttonText.setTextColor(ContextCompat.getColor(context, textColorRes))
        background.let { bg ->
            bg.applyTint(ContextCompat.getColor(context, bgColorRes))
        }
    }

    fun setClickListener(clickListener: OnClickListener){
        this.clickListener = clickListener
        setOnClickListener(clickListener)
    }

    fun setViewForState(state: String) {
        when (state) {
            // Active shows white text on a primaryColor background. Progress shows primaryColor
            // text and spinner on a secondaryColor background.
            STATE_ACTIVE -> applyState(false, activeTextRes, R.color.white, primaryColor)
            STATE_PROGRESS -> applyState(true, progressTextRes, primaryColor, secondaryColor)
        }
    }

    /**
     * The arguments are color and string resource ids. The view is redrawn in the active state,
     * which also reattaches the saved click listener.
     */
    fun setStateResources(primaryColor: Int,secondaryColor: Int,activeText: Int,progressText: Int){
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.activeTextRes = activeText
        this.progressTextRes = progressText
        setViewForState(STATE_ACTIVE)
    }
}
