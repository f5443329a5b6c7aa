/*
 * An autocomplete field that filters at any text length and tints its cursor and handles with the
 * brand primary color. On gaining focus it refilters its adapter. When the field is empty and
 * filterAllOnEmpty is set, it also opens the list through filterAndShowDropDown. The focus work
 * runs in a coroutine on the view tree's lifecycle scope, so nothing happens when no lifecycle
 * owner is attached.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import app.helpers.ColorHelper
import app.ui.tint.setCursorDrawableColor
import app.ui.tint.setHandlesColor

class LocoAutoCompleteTextView(
    ctx: Context, attrs: AttributeSet?
) : AppCompatAutoCompleteTextView(ctx, attrs) {

    /**
     * Read from the filterAllOnEmpty attribute; when true, focusing an empty field lists all
     * entries.
     */
    private var filterAllOnEmpty: Boolean = false

    init {
        val array = ctx.obtainStyledAttributes(
            attrs, R.styleable.LocoAutoCompleteTextView, 0, 0
        )
        filterAllOnEmpty = array.getBoolean(R.styleable.LocoAutoCompleteTextView_filterAllOnEmpty, false)
        array.recycle()
        val brandColor = ColorHelper.getPrimaryColor()
        setCursorDrawableColor(brandColor)
        setHandlesColor(brandColor)
        requestFocus()
        clearFocus()
    }

    // Filtering is allowed regardless of the text length
    override fun enoughToFilter(): Boolean {
        return true
    }

    /**
     * With the default true it filters on an empty string whatever is typed; false filters on the
     * current text. It returns early when there is no adapter or filter.
     */
    fun filterAndShowDropDown(retainDataOnEmpty: Boolean = true) {
        if (adapter == null || filter == null) return
        try {
            val text: CharSequence = if (retainDataOnEmpty) "" else this.text
            performFiltering(text, 0)
            // Relies on enoughToFilter returning true so the dropdown may open even for empty
            // input.
            showDropDown()
        } catch (ignored: Exception) {
            // Failures while filtering or showing the dropdown are ignored
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        "focused $focused"
        // A new coroutine is launched on every focus change, including loss of focus, but only
        // gained focus does any work.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            if (focused && filter != null) {
                if (this@LocoAutoCompleteTextView.text.isEmpty() && filterAllOnEmpty) {
                    filterAndShowDropDown()
                } else {
                    performFiltering(this@LocoAutoCompleteTextView.text, 0)
                }
            }
        }

    }

}
