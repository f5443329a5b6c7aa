/*
 * Wraps an inflated layout of an edit field, a drop-down text and an error line inside a
 * FrameLayout. Construction inflates the binding, applies the optional label and value string
 * attributes, clears the error look and then attaches the root. Callers read and write both texts
 * through the two properties and react to the drop-down through a ClickListener. setError drives
 * the error line's visibility and the border stroke colour together.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.EditTextWithDropDownBinding
import app.ui.sticky.ClickListener
import extensions.setVisible
import com.ixlevio.R

class LocoEditTextWithDropDown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var locoEditTextBinding: EditTextWithDropDownBinding

    private var hasError: Boolean = false

    /**
     * inflateBinding must run first, because every later step reads the lateinit binding and would
     * throw before it is assigned.
     */
    init {
        inflateBinding()
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LocoEditTextWithDropDown)
        val labelResId =
            typedArray.getResourceId(R.styleable.LocoEditTextWithDropDown_dropDownLabelText, -1)
        // -1 marks an absent attribute, since getResourceId returns the given default when the
        // attribute is not set.
        if (labelResId != -1) {
            locoEditTextBinding.editText.hint = context.getString(labelResId)
        }
        val valueResId =
            typedArray.getResourceId(R.styleable.LocoEditTextWithDropDown_dropDownValueText, -1)
        if (valueResId != -1) {
            locoEditTextBinding.dropDownText.setText(context.getString(valueResId))
        }
        typedArray.recycle()
        // Starts the widget in its no-error look, with a grey stroke and a hidden error line,
        // before it is attached.
        clearError()
        addView(locoEditTextBinding.root)
    }

    fun setAfterTextChangeListener(afterTextChanged: TextWatcher) {
        locoEditTextBinding.editText.addTextChangedListener(afterTextChanged)
    }

    var text: String
        get() = locoEditTextBinding.editText.text.toString()
        set(value) {
            locoEditTextBinding.editText.setText(value)
        }

    private fun inflateBinding() {
        // Inflated without a parent, so init attaches the root itself with addView.
        locoEditTextBinding = EditTextWithDropDownBinding.inflate(LayoutInflater.from(context))

    }


    var dropDownText: String
        get() = locoEditTextBinding.dropDownText.text.toString()
        set(value) {
            locoEditTextBinding.dropDownText.setText(value)
        }

    fun setOnDropDownClickListener(dropDownOnClick: ClickListener?) {
        locoEditTextBinding.dropDownText.setOnClickListener { dropDownSelectionClick(dropDownOnClick, it) }
    }

    private fun dropDownSelectionClick(dropDownOnClick: ClickListener?, view: View) {
        dropDownOnClick?.onClick()
    }

    private fun updateErrorStroke() {
        val grDrawable = locoEditTextBinding.editTextParent.background as? GradientDrawable
        grDrawable?.setStroke(resources.getDimension(R.dimen.dimen_01_dp).toInt(), getStrokeColor())
    }

    private fun getStrokeColor(): Int = if (hasError) ContextCompat.getColor(context, R.color.red_01) else
        ContextCompat.getColor(context, R.color.grey_05)

    fun clearError() = setError(null)

    fun setError(errorText: String?) {
        // Blank text counts as no error: "  " hides the error line and gives the grey stroke, yet
        // it is still written to the line. For null, the previous error text stays in place while
        // hidden.
        hasError = !errorText.isNullOrBlank()
        locoEditTextBinding.errorText.setVisible(hasError)
        updateErrorStroke()
        errorText?.let {
            locoEditTextBinding.errorText.text = it
        }
    }
}
