/*
 * Draws a horizontal bar filled from the left edge to the stored percentage of the view's width,
 * coloured by percentage band. setPercentage stores the value and requests a redraw. onDraw then
 * calls updateFill, which rebuilds the paint and the rectangular path from the current width and
 * height before drawing them.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ixlevio.R

class LocoDynamicBatteryIndicator(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    private var percentage = 50
    private var fillPath: Path? = null
    private var fillPaint: Paint? = null
    private var fillWidth = 100

    private fun updateFill() {
        val paint = Paint()
        paint.color = getColorBasedOnPercentage()
        paint.style = Paint.Style.FILL
        this.fillPaint = paint
        // Integer math, so a 300-pixel-wide view at 45 gets 300 * 45 / 100 = 135 pixels of fill.
        this.fillWidth = width * percentage / 100
        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(0f, height.toFloat())
        path.lineTo(fillWidth.toFloat(), height.toFloat())
        path.lineTo(fillWidth.toFloat(), 0f)
        path.close()
        this.fillPath = path
    }

    // Non-zero values below 10 are drawn as 10.
    fun setPercentage(percentage: Int) {
        // Zero and values of 10 or more are stored unchanged.
        this.percentage = if (percentage in 1..9) 10 else percentage
        invalidate()
    }

    /**
     * The bands are checked in order and the first upper bound reached wins: 15 gives red_02, 50
     * gives yellow_01, and anything above 80 gives green_01.
     */
    fun getColorBasedOnPercentage(): Int {
        return when {
            percentage <= 10 -> {
                (ContextCompat.getColor(context, R.color.red_01))

            }

            percentage <= 20 -> {
                (ContextCompat.getColor(context, R.color.red_02))

            }

            percentage <= 50 -> {
                (ContextCompat.getColor(context, R.color.yellow_01))

            }

            percentage <= 80 -> {
                (ContextCompat.getColor(context, R.color.green_02))
            }

            else -> {
                (ContextCompat.getColor(context, R.color.green_01))
            }
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The paint and path are rebuilt on every draw, so the fill follows the current size and
        // percentage.
        updateFill()
        fillPath?.let { path ->
            fillPaint?.let { paint ->
                canvas?.drawPath(path, paint)
                invalidate()
            }
        }
    }


}
