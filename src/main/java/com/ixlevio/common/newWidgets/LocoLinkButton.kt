/*
 * Styles a plain AppCompatButton as a text link: centered, not all caps, with 16 dp side and 12 dp
 * vertical padding, a semibold text appearance and the primary color from ColorHelper.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import app.helpers.ColorHelper
import com.ixlevio.R

class LocoLinkButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        setAllCaps(false)
        gravity = Gravity.CENTER
        setPaddingRelative(
            resources.getDimension(R.dimen.dimen_16_dp).toInt(),
            resources.getDimension(R.dimen.dimen_12_dp).toInt(),
            resources.getDimension(R.dimen.dimen_16_dp).toInt(),
            resources.getDimension(R.dimen.dimen_12_dp).toInt(),
        )
        TextViewCompat.setTextAppearance(
            this,
            R.style.BodySemiBold16sp2sp,
        )
        // Set after the text appearance, because a text appearance can carry its own color and
        // would otherwise override this one.
        setTextColor(ColorHelper.getPrimaryColor())
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
