/*
 * Shows two text tabs from TabLayoutViewBinding that act as a toggle. init reads both labels'
 * string resource ids from the LocoTabLayout styleable, wires the click listeners, and sets
 * rounded backgrounds and the label texts. A click notifies the listener with the tab's index,
 * records it in selectedTabIndex, tints the clicked tab with the primary colour and white text,
 * and turns the other tab white with grey text. clickTabOne and clickTabTwo go through the same
 * click path. init applies no selected look, so neither tab looks selected until the first click,
 * even though the index starts at 0.
 */
package com.ixlevio.common.newWidgets.locoTabLayout

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.TabLayoutViewBinding
import app.callback3.IntCallback
import com.ixlevio.R
import app.helpers.ColorHelper.getPrimaryColor

class LocoTwoTabLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so both tab views become children of this LinearLayout.
     */
    private val binding: TabLayoutViewBinding = TabLayoutViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var tabClickListener: IntCallback? = null
    private var selectedTabIndex: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocoTabLayout)

        // -1 marks an attribute that was not set; setTabOneText and setTabTwoText then leave the
        // layout's own text in place.
        val tabOneText = typedArray.getResourceId(
            0,
            -1
        )
        val tabTwoText = typedArray.getResourceId(
            1,
            -1
        )
        typedArray.recycle()
        setTabClickListeners()
        applyTabBackgrounds()
        setTabOneText(tabOneText)
        setTabTwoText(tabTwoText)
    }

    private fun applyTabBackgrounds() {
        binding.tabOneTv.background =
            ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_20)

        binding.tabTwoTv.background =
            ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_20)
    }

    private fun setTabClickListeners() {
        binding.tabOneTv.setOnClickListener {
            if (tabClickListener != null)
                // The listener runs before selectedTabIndex is updated, so calling
                // getSelectedTabIndex from inside the callback returns the previous tab.
                tabClickListener?.onResult(0)
            selectedTabIndex = 0
            setSelectedTabUi(binding.tabOneTv)
            setUnselectedTabUi(binding.tabTwoTv)
        }

        binding.tabTwoTv.setOnClickListener {
            if (tabClickListener != null)
                tabClickListener?.onResult(1)
            selectedTabIndex = 1
            setSelectedTabUi(binding.tabTwoTv)
            setUnselectedTabUi(binding.tabOneTv)
        }
    }

    fun getSelectedTabIndex() = selectedTabIndex

    private fun setSelectedTabUi(tabTextView: TextView) {
        // The tint is applied over the shared rounded background set in applyTabBackgrounds.
        tabTextView.backgroundTintList = ColorStateList.valueOf(
            getPrimaryColor()
        )
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }


    private fun setTabOneText(@StringRes textRes: Int?) {
        // Maps the -1 sentinel to null so that no text is set.
        val textResValue = if (textRes == -1) null else textRes
        textResValue?.let {
            binding.tabOneTv.text = context.getString(it)
        }
    }

    private fun setTabTwoText(@StringRes textRes: Int?) {
        val textResValue = if (textRes == -1) null else textRes
        textResValue?.let {
            binding.tabTwoTv.text = context.getString(it)
        }
    }

    private fun setUnselectedTabUi(tabTextView: TextView) {
        tabTextView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.grey_03))
    }

    fun setTabClickListener(listener: IntCallback) {
        tabClickListener = listener
    }


    fun clickTabOne() {
        // performClick runs the tab's click listener, so a selection made in code also notifies
        // tabClickListener.
        binding.tabOneTv.performClick()
    }

    fun clickTabTwo() {
        binding.tabTwoTv.performClick()
    }

    companion object
}
