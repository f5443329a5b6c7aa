/*
 * A horizontal LinearLayout that builds one LinearProgressIndicator in code and stretches it
 * across its width. The progressIndeterminate attribute, true when absent, picks indeterminate or
 * determinate mode once at construction. Colours and corner radius are applied after that, and
 * setProgress forwards values to the indicator.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixlevio.R

class LocoHorizontalProgressBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var progressBar: LinearProgressIndicator? = null
    private var indeterminate: Boolean = false


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocoHorizontalProgressBarLayout)
        indeterminate = typedArray.getBoolean(R.styleable.LocoHorizontalProgressBarLayout_progressIndeterminate, true)
        typedArray.recycle()
        orientation = HORIZONTAL
        // The indicator must exist before applyColors and applyCornerRadius, because they reach it
        // only through safe calls and would do nothing otherwise.
        createProgressBar()
        applyColors()
        applyCornerRadius()
    }

    private fun applyCornerRadius() {
        progressBar?.trackCornerRadius  = resources.getDimensionPixelSize(R.dimen.dimen_08_dp)
    }

    private fun createProgressBar() {
        progressBar = LinearProgressIndicator(context).apply {
            // Thickness and track corner radius read the same dimension resource.
            trackThickness = resources.getDimensionPixelSize(R.dimen.dimen_08_dp)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            isIndeterminate = indeterminate
        }

        addView(progressBar)
    }

    private fun applyColors() {
        progressBar?.trackColor = ContextCompat.getColor(context, R.color.grey_05)
        // The indicator colour comes from ColorHelper's primary colour, while the track uses a
        // fixed grey.
        progressBar?.setIndicatorColor(ColorHelper.getPrimaryColor())
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }


}
