// Stand-in for MPAndroidChart 3.0.x (not served): the base chart view: data, no-data text, legend, description, marker, and the tap that selects a value.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils.dp
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the no-data text, or else a legend along the bottom, the description, the subclass's data,
 * and the highlight with its marker. A touch that ends within the touch slop of where it began
 * selects the value under it and tells the listener.
 */
abstract class Chart<T : ChartData<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var data: T? = null
        set(value) {
            field = value
            highlighted = null
            invalidate()
        }
    var description = Description()
    val legend = Legend()
    var marker: MarkerView? = null
    var isDragEnabled = true
    protected val viewPortHandler = ViewPortHandler()
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected var highlighted: Pair<Entry, Highlight>? = null
    protected var touchable = true
    private var noDataText = "No chart data available."
    private var listener: OnChartValueSelectedListener? = null
    private var downX = 0f
    private var downY = 0f

    fun setNoDataText(text: String) { noDataText = text }

    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) { listener = l }

    fun setTouchEnabled(enabled: Boolean) { touchable = enabled }

    fun clear() { data = null }

    /** Bounds are worked out at each draw, so a redraw is all a change of the data needs. */
    fun notifyDataSetChanged() = invalidate()

    /** Selects the value at x in that data set, or nothing if it has none there; the listener hears either. */
    fun highlightValue(x: Float, dataSetIndex: Int) {
        val entry = data?.dataSets?.getOrNull(dataSetIndex)?.entries?.firstOrNull { it.x == x }
        select(entry?.let { it to Highlight(it.x, it.y, dataSetIndex) })
    }

    private fun select(hit: Pair<Entry, Highlight>?) {
        highlighted = hit
        if (hit == null) listener?.onNothingSelected() else listener?.onValueSelected(hit.first, hit.second)
        invalidate()
    }

    /** Draws the data inside viewPortHandler.contentRect, which it may shrink first for axis labels. */
    protected abstract fun drawData(canvas: Canvas)

    /** The value drawn at a pixel, if any. */
    protected abstract fun valueAt(x: Float, y: Float): Pair<Entry, Highlight>?

    /** The pixel a value is drawn at. */
    protected abstract fun pixelOf(e: Entry, h: Highlight): PointF

    protected abstract fun drawHighlight(canvas: Canvas, e: Entry, h: Highlight)

    /** Label and colour of each legend item. */
    protected open fun legendItems(): List<Pair<String, Int>> = data?.dataSets.orEmpty().map { it.label to it.color }

    override fun onDraw(canvas: Canvas) {
        val d = data
        paint.textSize = dp(12f)
        if (d == null || d.dataSets.all { it.entries.isEmpty() }) {
            paint.color = Color.rgb(247, 189, 51)
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            return
        }
        val rect = viewPortHandler.contentRect
        rect.set(paddingLeft + dp(5f), paddingTop + dp(5f), width - paddingRight - dp(5f), height - paddingBottom - dp(5f))
        paint.color = Color.BLACK
        if (description.text.isNotEmpty()) {
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(description.text, rect.right, rect.bottom, paint)
        }
        if (legend.isEnabled) {
            rect.bottom -= dp(18f)
            drawLegend(canvas, rect.left, rect.bottom + dp(14f))
        }
        drawData(canvas)
        highlighted?.let { (e, h) ->
            drawHighlight(canvas, e, h)
            marker?.let { m ->
                val p = pixelOf(e, h)
                m.refreshContent(e, h)
                m.draw(canvas, p.x, p.y)
            }
        }
    }

    private fun drawLegend(canvas: Canvas, left: Float, baseline: Float) {
        var x = left
        val sets = data?.dataSets.orEmpty()
        legendItems().forEachIndexed { i, (label, color) ->
            paint.color = color
            val line = sets.getOrNull(i) as? LineDataSet
            if (line != null) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = dp(line.formLineWidth)
                paint.pathEffect = line.formLineDashEffect
                canvas.drawLine(x, baseline - dp(4f), x + dp(line.formSize), baseline - dp(4f), paint)
                paint.pathEffect = null
                paint.style = Paint.Style.FILL
                x += dp(line.formSize + 4f)
            } else {
                canvas.drawRect(x, baseline - dp(8f), x + dp(8f), baseline, paint)
                x += dp(12f)
            }
            paint.color = Color.BLACK
            paint.textAlign = Paint.Align.LEFT
            paint.textSize = dp(11f)
            canvas.drawText(label, x, baseline, paint)
            x += paint.measureText(label) + dp(10f)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchable || data == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (Math.hypot((event.x - downX).toDouble(), (event.y - downY).toDouble()) < slop) {
                    performClick()
                    // Tapping the value that is already selected selects it again here, whereas
                    // the library clears the selection and reports that nothing is selected.
                    select(valueAt(event.x, event.y))
                }
            }
        }
        return true
    }
}
