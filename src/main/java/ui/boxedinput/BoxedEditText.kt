/*
 * Draws a numeric input as a row of rounded boxes, one per allowed character, in place of the
 * usual EditText background and cursor. applyAttributes sets padding, text size, number input and
 * the box count from android:maxLength. It installs the internal selection callback and click
 * listener through super, so the public overrides cannot replace them. onDraw centers the row of
 * boxes horizontally and paints each character into its box, taking the border color from the
 * error and disabled flags. setError, clearError and disableInput change only those flags and
 * redraw.
 */
package ui.boxedinput

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.ixlevio.R

class BoxedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        AppCompatEditText(context, attrs) {

    companion object {
        private const val DEFAULT_BOX_COUNT = 4
    }

    private val boxPadding: Float = resources.getDimension(R.dimen.dimen_12_dp)
    private var boxHeight: Float = resources.getDimension(R.dimen.dimen_48_dp)
    private var clickListener: View.OnClickListener? = null
    /**
     * Kept as a Float so the layout arithmetic in onDraw stays in floating point; it comes from
     * maxLength or setNumberOfCharacters.
     */
    private var boxCount: Float = DEFAULT_BOX_COUNT.toFloat()
    private var hasError: Boolean = false
    private var disabled: Boolean = false
    private val borderWidth: Float = resources.getDimension(R.dimen.dimen_01_dp)
    /**
     * The paints copy the view's text paint, so they start with its settings; textPaint's size is
     * set again after setTextSize.
     */
    private val strokePaint = Paint(paint)
    private val borderPaint = Paint(paint)
    private val innerPaint = Paint(paint)
    private val textPaint = Paint(paint)

    init {
        applyAttributes(attrs)
    }

    /**
     * Returning false from onCreateActionMode stops the action mode from starting, so no copy,
     * paste or select toolbar appears.
     */
    private class SelectionCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {

        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }

    /**
     * Calls super because this class's own setCustomSelectionActionModeCallback throws.
     */
    private fun installSelectionCallback() {
        super.setCustomSelectionActionModeCallback(SelectionCallback())
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Left-to-right layout makes characters fill the boxes from the left even in right-to-left
        // locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        isCursorVisible = false
        setPaddingRelative(resources.getDimension(R.dimen.dimen_02_dp).toInt(),
                resources.getDimension(R.dimen.dimen_16_dp).toInt(),
                resources.getDimension(R.dimen.dimen_02_dp).toInt(),
                resources.getDimension(R.dimen.dimen_02_dp).toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        // Copied after setTextSize so the drawn characters use the 20sp size.
        textPaint.textSize = paint.textSize
        setTextColor(ContextCompat.getColor(context, R.color.grey_01))
        inputType = InputType.TYPE_CLASS_NUMBER
        boxHeight = resources.getDimension(R.dimen.dimen_48_dp)
        strokePaint.strokeWidth = resources.getDimension(R.dimen.dimen_02_dp)
        // Removes the default background, since onDraw draws the boxes.
        setBackgroundResource(0)
        // Reads android:maxLength from the raw attributes and falls back to 4 boxes when the
        // attribute is absent.
        boxCount = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength",
                DEFAULT_BOX_COUNT)?.toFloat() ?: 0f
        installSelectionCallback()
        installClickListener()
    }

    private fun installClickListener() {
        // Uses super because setOnClickListener is overridden to only store the caller's listener.
        super.setOnClickListener { v ->
            onBoxClicked(v)
        }
    }

    /**
     * Moves the cursor to the end so new digits append after the existing ones, then forwards the
     * click to the caller's listener.
     */
    private fun onBoxClicked(v: View) {
        setSelection(text?.length ?: 0)
        clickListener?.onClick(v)
    }

    /**
     * The border is red on error even when disabled, transparent when only disabled, and grey
     * otherwise; the inner fill is always grey_06.
     */
    private fun updatePaints() {
        val strokeColorRes = when (hasError) {
            true -> R.color.red_01
            false -> when (disabled) {
                true -> R.color.transparent
                false -> R.color.grey_05
            }
        }
        val strokeColor = ContextCompat.getColor(context, strokeColorRes)
        borderPaint.color = strokeColor
        val innerPaintColor = ContextCompat.getColor(context, R.color.grey_06)
        innerPaint.color = innerPaintColor
    }

    private fun setErrorState(errorState: Boolean) {
        hasError = errorState
        invalidate()
    }

    /**
     * Skips the redraw when no error is showing.
     */
    fun clearError() {
        if (hasError) {
            setErrorState(false)
        }
    }

    fun setError() {
        setErrorState(true)
    }

    /**
     * Besides disabling the view, the flag makes the box borders transparent on the next draw.
     */
    fun disableInput() {
        disabled = true
        isEnabled = false
        invalidate()
    }

    /**
     * At density 1 with 4 boxes, the available width is 48*4-2-2 = 188 and the gaps are 12*3 = 36.
     * Each box is then (188-36)/4 = 38 wide, and the row starts (width-188)/2 from the left.
     */
    override fun onDraw(canvas: Canvas) {
        val availableWidth = (boxHeight * boxCount) - paddingEnd - paddingStart
        val extraSpace = boxPadding * (boxCount - 1)
        val boxSide = (availableWidth - extraSpace) / boxCount
        val halfLeftoverWidth = (width - availableWidth) / 2
        var x = halfLeftoverWidth.toFloat()
        // Bottom edge of every box; the text baseline sits boxPadding above it.
        val y = (height - paddingBottom).toFloat()
        val widths = FloatArray(text?.length ?: 0)
        paint.getTextWidths(text, 0, widths.size, widths)
        for (i in 0 until boxCount.toInt()) {
            val leftX = x
            val rightX: Float = x + boxSide
            // Boxes start boxPadding above the top padding, which is 16-12 = 4 at density 1.
            val topY: Float = paddingTop - boxPadding
            val rx = resources.getDimension(R.dimen.dimen_06_dp)
            val ry = rx
            updatePaints()
            // The outer rect is filled with the border color and the inner fill is inset by
            // borderWidth on top of it, which leaves a ring borderWidth wide.
            canvas.drawRoundRect(leftX, topY, rightX, y, rx, ry, borderPaint)
            canvas.drawRoundRect(leftX + borderWidth, topY + borderWidth,
                    rightX - borderWidth, y - borderWidth, rx, ry, innerPaint)
            textPaint.color = ContextCompat.getColor(context, R.color.grey_01)
            if (text != null) {
                if (widths.size > i) {
                    // Character i goes in box i, shifted left by half of the first character's
                    // width.
                    canvas.drawText(text!!, i, i + 1, leftX + (boxSide / 2) - (widths[0] / 2), y - boxPadding, textPaint)
                }
            }
            // The step is cut to an Int: 38+12 stays 50, but 37.5+12 becomes 49.
            x += (boxSide + boxPadding).toInt()
        }
    }

    /**
     * Any call throws, so callers cannot replace the selection callback.
     */
    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    /**
     * Keeps the box count and the input length filter in step; this replaces any existing filters.
     */
    fun setNumberOfCharacters(numberOfCharacters: Int) {
        boxCount = numberOfCharacters.toFloat()
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(numberOfCharacters))
    }

    /**
     * Only stores the listener. The internal click handler from applyAttributes calls it after
     * moving the cursor.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }
}
