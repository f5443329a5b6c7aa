package com.ixlevio.common.animation.indicators

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.ixlevio.R

/**
 * The spinning loader that screens show while they fetch, in the primary colour. It is a
 * [ProgressBar], so screens that look it up as one, and the show/hide extensions, work on it.
 */
class LoadingIndicatorView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}
