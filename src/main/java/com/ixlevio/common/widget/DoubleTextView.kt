/*
 * Inflates a two-line label from custom_double_text into itself and fills it from the upText and
 * downText string resource attributes. The top line is styled regular light grey and the bottom
 * line bold black. The views are looked up once at construction and kept in nullable fields.
 * setDownText later replaces only the bottom line.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixlevio.R

class DoubleTextView(var mContext: Context, attrs: AttributeSet?) :
    LinearLayout(mContext, attrs) {

    var layout: LinearLayout? = null
    var upTextView: TextView? = null
    var downTextView: TextView? = null

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layout =
            inflater.inflate(R.layout.custom_double_text, this, true)
                as LinearLayout
        upTextView = layout?.findViewById(R.id.text_up)
        downTextView = layout?.findViewById(R.id.text_down)
        // With null attrs the typed array returns the defaults, so both ids below come back as 0.
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DoubleTextView)
        val upTextId = typedArray.getResourceId(R.styleable.DoubleTextView_upText, 0)
        var upText: String? = null
        // An id of 0 means the attribute is absent or is not a resource reference, e.g. a literal
        // upText="Hi". The text then stays null and is shown as an empty string.
        if (upTextId != 0) upText = mContext.getString(upTextId)

        val downTextId = typedArray.getResourceId(R.styleable.DoubleTextView_downText, 0)
        var downText: String? = null
        if (downTextId != 0) downText = mContext.getString(downTextId)
        upTextView?.apply {
            TextViewCompat.setTextAppearance(this, R.style.SmallTextRegular12sp4sp)
            setTextColor(ContextCompat.getColor(mContext, R.color.smalltext_lightgrey))
            text = upText ?: ""
        }

        downTextView?.apply {
            TextViewCompat.setTextAppearance(this, R.style.SmallTextBold12sp4sp)
            setTextColor(ContextCompat.getColor(mContext, R.color.listprimary_black))
            text = downText ?: ""
        }
        // Recycled only after the last read; the typed array must not be used after this.
        typedArray.recycle()
    }

    /**
     * Passing null clears the bottom line.
     */
    fun setDownText(text: String?) {
        downTextView?.text = text
    }
}
