/*
 * Draws its own slots instead of a normal edit text: the background is removed, the cursor hidden,
 * and input limited to digits and slotCount characters. The selection is kept at the end. onDraw
 * splits the inner width into slotCount slots with gaps between them and draws a line under each
 * one, coloured once it is filled, with its digit above the line.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ixlevio.R

/**
 * Numeric field for an OTP or PIN: one underlined slot a digit (4 unless the layout gives
 * android:maxLength), the typed digits centred on their slots.
 */
class PinEntryEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Read from the android namespace once, at construction; without attributes, or without
     * maxLength, it is 4.
     */
    private val slotCount =
        attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4
    /**
     * An 8 dp gap between slots, also used to lift each digit's baseline above its line.
     */
    private val slotSpace = 8 * resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * resources.displayMetrics.density }
    private val emptyColor = ContextCompat.getColor(context, R.color.grey_05)
    private val filledColor = ContextCompat.getColor(context, R.color.colorPrimary)

    init {
        background = null
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(slotCount))
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Digits are only added or removed at the end.
        val end = text?.length ?: 0
        // setSelection calls back into this method with the caret at the end, and that call
        // reaches super.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val digits = text ?: ""
        // For example, a width of 360 px with no padding at density 2 gives a gap of 16 and slots
        // of (360 − 48) / 4 = 78, starting at 0, 94, 188 and 282.
        val slotWidth = (width - paddingLeft - paddingRight - slotSpace * (slotCount - 1)) / slotCount
        val lineY = (height - paddingBottom).toFloat()
        val textPaint = paint.apply {
            color = currentTextColor
            textAlign = Paint.Align.CENTER
        }
        for (i in 0 until slotCount) {
            val left = paddingLeft + i * (slotWidth + slotSpace)
            linePaint.color = if (i < digits.length) filledColor else emptyColor
            canvas.drawLine(left, lineY, left + slotWidth, lineY, linePaint)
            if (i < digits.length) {
                // Draws only the digit at index i, centred on its slot, since the view's own paint
                // has been set to centre alignment.
                canvas.drawText(digits, i, i + 1, left + slotWidth / 2, lineY - slotSpace, textPaint)
            }
        }
    }
}
