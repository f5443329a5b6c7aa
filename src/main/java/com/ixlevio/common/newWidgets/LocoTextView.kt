/*
 * Text view that applies one of the app text styles on request and sets line spacing to match.
 * setTextStyleInTextView stores the style, then applies both the appearance and an extra line
 * spacing looked up from that style.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.ixlevio.R

open class LocoTextView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : AppCompatTextView(ctx, attrs, style) {

    /**
     * Starts at -1, so the call from init applies nothing; a style takes effect only after
     * setTextStyleInTextView.
     */
    private var textStyle: Int = -1

    init {
        applyTextStyle()
        textDirection = TEXT_DIRECTION_LOCALE
    }

    fun setTextStyleInTextView(styleId: Int) {
        this.textStyle = styleId
        applyTextStyle()
    }

    private fun applyTextStyle() {
        val textStyleFinal = textStyle.takeIf { it != -1 } ?: return
        TextViewCompat.setTextAppearance(this, textStyleFinal)
        // The dimension is added as extra spacing with a multiplier of 1; for example,
        // BodyRegular16sp2sp adds dimen_02_sp on top of the normal line height.
        setLineSpacing(resources.getDimension(getLineSpacingRes(textStyleFinal)), 1f)
    }

    private fun getLineSpacingRes(textStyle: Int): Int {
        // Styles not listed fall back to dimen_02_sp.
        return when (textStyle) {
            R.style.LargeTextRegular30sp4sp -> R.dimen.dimen_04_sp
            R.style.SubHeaderSemiBold24sp3sp, R.style.SubHeaderBold24sp3sp -> R.dimen.dimen_03_sp
            R.style.BodyRegular16sp2sp, R.style.BodyBold16sp2sp, R.style.BodySemiBold16sp2sp -> R.dimen.dimen_02_sp
            R.style.SubHeaderSemiBold20sp5sp, R.style.SubHeaderBold20sp5sp -> R.dimen.dimen_05_sp
            R.style.SubTextRegular14sp5sp, R.style.SubTextBold14sp5sp, R.style.SubTextSemiBold14sp5sp -> R.dimen.dimen_05_sp
            R.style.SmallTextSemiBold12sp4sp, R.style.SmallTextRegular12sp4sp, R.style.SmallTextBold12sp4sp -> R.dimen.dimen_04_sp
            else -> R.dimen.dimen_02_sp
        }
    }
}
