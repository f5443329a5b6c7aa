// Stand-in for MPAndroidChart 3.0.x (not served): a ring of slices, one a pie entry; a tap selects a slice.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils.dp

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chart<PieData>(context, attrs) {
    private val oval = RectF()
    private val radius get() = Math.min(viewPortHandler.contentRect.width(), viewPortHandler.contentRect.height()) / 2 - dp(6f)
    private val entries get() = data?.dataSets?.firstOrNull()?.entries.orEmpty()
    private val total get() = entries.sumOf { it.y.toDouble() }.toFloat()

    /** Start and sweep of each slice in degrees, clockwise from the top. */
    private fun angles(): List<Pair<Float, Float>> {
        // Slices always start at the top in this stub, while MPAndroidChart's pie by default turns
        // when the user drags it, which moves this start angle.
        var start = 270f
        return entries.map { e -> (start to e.y / total * 360f).also { start += it.second } }
    }

    private fun drawSlice(canvas: Canvas, index: Int, r: Float) {
        val c = viewPortHandler.contentRect
        val (start, sweep) = angles()[index]
        oval.set(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r)
        paint.style = Paint.Style.FILL
        paint.color = data!!.dataSets[0].colorAt(index)
        canvas.drawArc(oval, start, sweep, true, paint)
    }

    override fun drawData(canvas: Canvas) {
        val set = data?.dataSets?.firstOrNull() ?: return
        entries.indices.forEach { drawSlice(canvas, it, radius) }
        val c = viewPortHandler.contentRect
        paint.color = Color.WHITE
        canvas.drawCircle(c.centerX(), c.centerY(), radius / 2, paint)
        if (!set.valuesDrawn) return
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = dp(set.valueTextSize)
        paint.color = set.valueTextColor
        // Only values are drawn on the slices here, while MPAndroidChart by default also draws
        // each entry's label on its slice.
        entries.forEachIndexed { i, e ->
            val p = pixelOf(e, Highlight(i.toFloat(), e.y, 0))
            val text = set.valueFormatter?.getFormattedValue(e.y, e, 0, viewPortHandler) ?: e.y.toString()
            canvas.drawText(text, p.x, p.y, paint)
        }
    }

    override fun drawHighlight(canvas: Canvas, e: Entry, h: Highlight) {
        if (h.x.toInt() in entries.indices) drawSlice(canvas, h.x.toInt(), radius + dp(6f))
        val c = viewPortHandler.contentRect
        paint.color = Color.WHITE
        canvas.drawCircle(c.centerX(), c.centerY(), radius / 2, paint)
    }

    override fun legendItems() = entries.mapIndexed { i, e -> (e as PieEntry).label to data!!.dataSets[0].colorAt(i) }

    /** The middle of the slice's ring; a slice's highlight x is its index. */
    override fun pixelOf(e: Entry, h: Highlight): PointF {
        val (start, sweep) = angles()[h.x.toInt()]
        val angle = Math.toRadians((start + sweep / 2).toDouble())
        val c = viewPortHandler.contentRect
        return PointF(c.centerX() + (radius * 0.75f * Math.cos(angle)).toFloat(), c.centerY() + (radius * 0.75f * Math.sin(angle)).toFloat())
    }

    override fun valueAt(x: Float, y: Float): Pair<Entry, Highlight>? {
        val c = viewPortHandler.contentRect
        val distance = Math.hypot((x - c.centerX()).toDouble(), (y - c.centerY()).toDouble())
        if (distance < radius / 2 || distance > radius) return null
        val angle = ((Math.toDegrees(Math.atan2((y - c.centerY()).toDouble(), (x - c.centerX()).toDouble())) - 270 + 720) % 360).toFloat()
        var end = 0f
        angles().forEachIndexed { i, (_, sweep) ->
            end += sweep
            if (angle < end) return entries[i] to Highlight(i.toFloat(), entries[i].y, 0)
        }
        return null
    }
}
