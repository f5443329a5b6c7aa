/*
 * A Toolbar with a fixed look: a white background, a 24dp-resource elevation, locale-based layout
 * direction, a grey collapse icon and a grey title. The title text appearance comes from an XML
 * attribute or a default style. Callers can add end-aligned tertiary buttons and a single
 * end-aligned label. addLabel first removes the label it added last, which it tracks in titleView,
 * and removeLabel uses that same field.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.helpers.ColorHelper
import app.ui.tint.getGrey01Color
import com.ixlevio.R

class LocoCustomToolbar @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Toolbar(context, attr, defStyleAttr) {

    /**
     * -1 means no appearance attribute was given, and applyTextAppearance then falls back to the
     * default style.
     */
    private var textAppearanceResId: Int = -1
    private var titleView: LocoTextView? = null

    init {
        context.obtainStyledAttributes(
            attr,
            R.styleable.LocoCustomToolbar
        ).apply {
            // Index 0 is the first attribute in the LocoCustomToolbar styleable array, taken by
            // position.
            textAppearanceResId = getResourceId(
                0,
                -1
            )
            recycle()
        }
        background = ColorDrawable(ColorHelper.getWhiteColor())
        popupTheme = R.style.SubTextRegular14sp5sp
        // This must run after the attributes are read, because it depends on textAppearanceResId.
        applyTextAppearance()
        elevation = resources.getDimension(R.dimen.dimen_24_dp)
        layoutDirection = LAYOUT_DIRECTION_LOCALE
        setCollapseIcon(R.drawable.ic_arrow_left_grey02)
    }

    private fun applyTextAppearance() {
        setTitleTextAppearance(
            context, if (textAppearanceResId == -1) R.style.BodySemiBold16sp2sp
            else textAppearanceResId
        )
        // The colour is set after the appearance, so the grey replaces any text colour the style
        // carries.
        setTitleTextColor(context.getGrey01Color())
    }

    /**
     * Each call adds one more button and never removes earlier ones, so repeated calls stack
     * buttons at the end.
     */
    fun addActionButton(text: String, onClickListener: OnClickListener) {
        val params = Toolbar.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.END
        )
        params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.dimen_16_dp)
        addView(
            LocoTertiaryButton(context).apply {
                this.text = text
                setOnClickListener(onClickListener)
            }, params
        )
    }

    /**
     * Null text does nothing and leaves any current label in place. Otherwise the previous label
     * is removed first, so this method keeps at most one label on the toolbar.
     */
    fun addLabel(text: String?, textColorRes: Int, textAppearanceRes: Int, backgroundDrawable: Drawable?) {
        text?.let {
            val params = Toolbar.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END
            )
            params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.dimen_16_dp)
            removeLabel()
            titleView = LocoTextView(context).apply {
                this.text = it
                setTextColor(ContextCompat.getColor(context, textColorRes))
                // The 28dp-resource elevation is higher than the 24dp-resource elevation the
                // toolbar gives itself.
                elevation = resources.getDimension(R.dimen.dimen_28_dp)
                TextViewCompat.setTextAppearance(
                    this,
                    textAppearanceRes
                )
                setPaddingRelative(
                    context.resources.getDimensionPixelSize(R.dimen.dimen_12_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_04_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_12_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_04_dp)
                )
                // A null drawable keeps the text view's default background.
                backgroundDrawable?.let {
                    background = it
                }
            }

            addView(titleView, params)
        }
    }

    /**
     * titleView still refers to the removed view afterwards. Only addLabel replaces it.
     */
    fun removeLabel() {
        titleView?.let { removeView(it) }
    }
}
