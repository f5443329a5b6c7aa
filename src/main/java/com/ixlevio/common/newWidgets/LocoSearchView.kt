/*
 * Styles the AndroidX SearchView at construction. It resolves the optional hint, sets a rounded
 * background with 4dp vertical padding, clears the inner search plate background, swaps in the
 * search and close icons, and styles the query text field. The background step goes through the
 * open setSearchBackground, which subclasses override to change only the fill. Pressing the
 * keyboard search action hides the keyboard and consumes the event.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.ixlevio.R
import extensions.closeButton
import app.ui.tint.hideKeyboard
import extensions.searchIcon
import extensions.searchPlate
import extensions.searchTextView
import app.ui.tint.setCursorDrawableColor
import app.helpers.ColorHelper

/**
 * Search view with app styling; the hint comes from the searchHintText attribute, and -1 means
 * none.
 */
open class LocoSearchView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?
) : SearchView(ctx, attrs) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocoSearchView)
        val textHint = typedArray.getResourceId(R.styleable.LocoSearchView_searchHintText, -1)
        typedArray.recycle()

        setTextHint(textHint)
        applyPadding()
        clearInputBackground()
        setIcons()
        configureQueryText()

    }

    private fun configureQueryText() {
        with(searchTextView) {
            textDirection = TEXT_DIRECTION_LOCALE
            TextViewCompat.setTextAppearance(this, R.style.BodyRegular16sp2sp)
            setTextColor(ContextCompat.getColor(context, R.color.grey_01))
            setHintTextColor(ContextCompat.getColor(context, R.color.grey_03))
            setCursorDrawableColor(ColorHelper.getPrimaryColor())

            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    true
                } else false
            }
        }
    }

    private fun clearInputBackground() {
        // searchPlate, searchIcon and closeButton are nullable lookups; when one is absent, its
        // step is skipped.
        searchPlate?.let {
            ViewCompat.setBackground(it, ContextCompat.getDrawable(context, R.color.transparent))
        }
    }

    private fun applyPadding() {
        // Called from the base init, so an override runs before any subclass init block and must
        // not depend on subclass state.
        setSearchBackground()
        val padding = resources.getDimension(R.dimen.dimen_04_dp).toInt()
        setPaddingRelative(0, padding, 0, padding)
    }

    private fun setIcons() {
        searchIcon?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search))
        closeButton?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search_close))
    }

    private fun setTextHint(stringResId: Int) {
        val hint = stringResId.takeIf { it != -1 }?.let { context.getString(it) }
        hint?.let { queryHint = it }
    }

    open fun setSearchBackground() {
        // The as? cast yields null when the drawable is not a GradientDrawable, and the background
        // is then set to null; otherwise the corner radius is forced to 8dp.
        background = (ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_08) as? GradientDrawable)
            ?.apply {
                cornerRadius = resources.getDimension(R.dimen.dimen_08_dp)
            }
    }

}
