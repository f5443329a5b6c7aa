// Stand-in for MPAndroidChart 3.0.x (not served): the base of charts with x and y axes: axes, grid, labels, bars, lines, points, zoom and drag along x.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils.dp

/**
 * Maps data into the content rect, with x stretched by the zoom and shifted by the pan. At each
 * draw it shrinks that rect for the axis labels, draws the axes, clips, and then lets the subclass
 * draw its sets. Pinch, double tap and drag change only the zoom and pan along x. Unlike the
 * library, a drag here stops as soon as the finger lifts, with no fling deceleration.
 */
abstract class BarLineChartBase<T : ChartData<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chart<T>(context, attrs) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var isDoubleTapToZoomEnabled = true
    private var scaleXEnabled = true
    private var scaleYEnabled = true
    private var clipValues = true
    private var zoom = 1f
    private var pan = 0f
    private var xMin = 0f
    private var xMax = 1f
    private var yMin = 0f
    private var yMax = 1f

    /** Only x zooms here; scaling y is never done, whatever this says. */
    fun setScaleEnabled(enabled: Boolean) {
        scaleXEnabled = enabled
        scaleYEnabled = enabled
    }

    fun setScaleYEnabled(enabled: Boolean) { scaleYEnabled = enabled }

    fun setClipValuesToContent(enabled: Boolean) { clipValues = enabled }

    /** Half a bar's width in x units, so bars at the ends are drawn whole. */
    protected open val xSpace get() = 0f

    /** Draws the data sets in the content rect. */
    protected abstract fun drawSets(canvas: Canvas)

    /**
     * Only one y axis is drawn and used to scale every set. It is the left axis unless the left is
     * disabled and the right enabled. The library can show both at once and scales each set by the
     * axis it depends on.
     */
    private val yAxis get() = if (axisLeft.isEnabled || !axisRight.isEnabled) axisLeft else axisRight

    protected fun px(x: Float): Float {
        val r = viewPortHandler.contentRect
        return r.left + (x - xMin) / (xMax - xMin) * r.width() * zoom - pan
    }

    protected fun py(y: Float): Float {
        val r = viewPortHandler.contentRect
        return r.bottom - (y - yMin) / (yMax - yMin) * r.height()
    }

    override fun drawData(canvas: Canvas) {
        val d = data ?: return
        val r = viewPortHandler.contentRect
        xMin = if (xAxis.axisMinimum.isNaN()) d.xMin - xSpace else xAxis.axisMinimum
        xMax = if (xAxis.axisMaximum.isNaN()) d.xMax + xSpace else xAxis.axisMaximum
        if (xMax <= xMin) { xMin -= 0.5f; xMax = xMin + 1f }
        val y = yAxis
        yMin = if (!y.axisMinimum.isNaN()) y.axisMinimum else if (y.startsAtZero) Math.min(0f, d.yMin) else d.yMin
        yMax = if (!y.axisMaximum.isNaN()) y.axisMaximum else d.yMax + (d.yMax - yMin) * y.spaceTop / 100f
        if (yMax <= yMin) yMax = yMin + 1f
        paint.textSize = dp(10f)
        val yLabels = y.labelValues(yMin, yMax)
        val xLabels = xAxis.labelValues(xMin, xMax)
        if (y.isEnabled && y.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            val w = yLabels.maxOf { paint.measureText(y.label(it)) } + dp(6f)
            if (y === axisLeft) r.left += w else r.right -= w
        }
        if (xAxis.isEnabled) {
            val widest = xLabels.maxOfOrNull { paint.measureText(xAxis.label(it)) } ?: 0f
            val sin = Math.abs(Math.sin(Math.toRadians(xAxis.labelRotationAngle.toDouble()))).toFloat()
            val h = paint.textSize + widest * sin + dp(xAxis.yOffset)
            if (xAxis.position == XAxis.XAxisPosition.BOTTOM) r.bottom -= h else r.top += h
        }
        if (y.isEnabled) drawYAxis(canvas, y, yLabels)
        if (xAxis.isEnabled) drawXAxis(canvas, xLabels)
        val save = canvas.save()
        if (clipValues) canvas.clipRect(r)
        drawSets(canvas)
        canvas.restoreToCount(save)
    }

    private fun gridPaint(axis: AxisBase) {
        paint.style = Paint.Style.STROKE
        paint.color = axis.gridColor
        paint.strokeWidth = dp(0.5f)
        paint.pathEffect = axis.gridDash
    }

    private fun textPaint(axis: AxisBase, align: Paint.Align) {
        paint.style = Paint.Style.FILL
        paint.pathEffect = null
        paint.color = axis.textColor
        paint.textAlign = align
    }

    private fun drawYAxis(canvas: Canvas, y: YAxis, labels: List<Float>) {
        val r = viewPortHandler.contentRect
        val left = y === axisLeft
        val lineX = if (left) r.left else r.right
        labels.forEach { v ->
            if (y.gridLinesDrawn) {
                gridPaint(y)
                canvas.drawLine(r.left, py(v), r.right, py(v), paint)
            }
            val outside = y.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART
            textPaint(y, if (left == outside) Paint.Align.RIGHT else Paint.Align.LEFT)
            val x = if (left == outside) lineX - dp(3f) else lineX + dp(3f)
            canvas.drawText(y.label(v), x, py(v) + paint.textSize / 3 + dp(y.yOffset) - dp(5f), paint)
        }
        paint.pathEffect = null
        paint.color = y.gridColor
        paint.strokeWidth = dp(y.axisLineWidth)
        canvas.drawLine(lineX, r.top, lineX, r.bottom, paint)
    }

    private fun drawXAxis(canvas: Canvas, labels: List<Float>) {
        val r = viewPortHandler.contentRect
        val bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM
        val lineY = if (bottom) r.bottom else r.top
        labels.forEach { v ->
            val x = px(v)
            if (x < r.left - 1 || x > r.right + 1) return@forEach
            if (xAxis.gridLinesDrawn) {
                gridPaint(xAxis)
                canvas.drawLine(x, r.top, x, r.bottom, paint)
            }
            val angle = xAxis.labelRotationAngle
            textPaint(xAxis, if (angle == 0f) Paint.Align.CENTER else if (angle < 0) Paint.Align.RIGHT else Paint.Align.LEFT)
            val ty = if (bottom) lineY + dp(xAxis.yOffset) + paint.textSize else lineY - dp(xAxis.yOffset)
            canvas.save()
            canvas.rotate(angle, x, ty)
            canvas.drawText(xAxis.label(v), x, ty, paint)
            canvas.restore()
        }
        paint.pathEffect = null
        paint.color = xAxis.gridColor
        paint.strokeWidth = dp(xAxis.axisLineWidth)
        canvas.drawLine(r.left, lineY, r.right, lineY, paint)
    }

    protected fun drawBars(canvas: Canvas, set: BarDataSet, barWidth: Float) {
        val base = py(Math.max(yMin, Math.min(0f, yMax)))
        paint.style = Paint.Style.FILL
        set.entries.forEachIndexed { i, e ->
            paint.color = set.colorAt(i)
            canvas.drawRect(px(e.x - barWidth / 2), Math.min(py(e.y), base), px(e.x + barWidth / 2), Math.max(py(e.y), base), paint)
        }
    }

    protected fun drawLine(canvas: Canvas, set: LineDataSet) {
        if (set.entries.isEmpty()) return
        val path = Path()
        set.entries.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
        if (set.filled) {
            val fill = Path(path)
            fill.lineTo(px(set.entries.last().x), py(yMin))
            fill.lineTo(px(set.entries.first().x), py(yMin))
            fill.close()
            paint.style = Paint.Style.FILL
            paint.color = set.fillColor
            paint.alpha = 85
            canvas.drawPath(fill, paint)
        }
        paint.style = Paint.Style.STROKE
        paint.color = set.color
        paint.strokeWidth = dp(set.lineWidth)
        paint.pathEffect = set.lineDash
        canvas.drawPath(path, paint)
        paint.pathEffect = null
        paint.style = Paint.Style.FILL
        set.entries.forEach { e ->
            paint.color = set.circleFill
            canvas.drawCircle(px(e.x), py(e.y), dp(set.circleRadius), paint)
            if (set.circleHole) {
                paint.color = Color.WHITE
                canvas.drawCircle(px(e.x), py(e.y), dp(set.circleRadius) / 2, paint)
            }
        }
    }

    protected fun drawScatter(canvas: Canvas, set: ScatterDataSet) {
        val half = dp(set.scatterShapeSize) / 2
        paint.style = Paint.Style.FILL
        set.entries.forEachIndexed { i, e ->
            val x = px(e.x)
            val y = py(e.y)
            paint.color = set.colorAt(i)
            if (set.shape == ScatterChart.ScatterShape.CIRCLE) canvas.drawCircle(x, y, half, paint)
            else canvas.drawRect(x - half, y - half, x + half, y + half, paint)
            if (set.scatterShapeHoleRadius > 0f) {
                paint.color = set.scatterShapeHoleColor
                canvas.drawCircle(x, y, dp(set.scatterShapeHoleRadius), paint)
            }
        }
    }

    /** The values' texts above their points, for sets that draw them. */
    protected fun drawValues(canvas: Canvas, set: DataSet<*>, index: Int) {
        if (!set.valuesDrawn) return
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = dp(set.valueTextSize)
        paint.color = set.valueTextColor
        set.entries.forEach { e ->
            val text = set.valueFormatter?.getFormattedValue(e.y, e, index, viewPortHandler) ?: Math.round(e.y * 10) / 10f
            canvas.drawText(text.toString(), px(e.x), py(e.y) - dp(5f), paint)
        }
    }

    override fun valueAt(x: Float, y: Float): Pair<Entry, Highlight>? {
        var best: Pair<Entry, Highlight>? = null
        var bestDistance = Math.max(dp(24f), (px(xMin + 2 * xSpace) - px(xMin)) / 2)
        data?.dataSets?.forEachIndexed { index, set ->
            set.entries.forEach { e ->
                val distance = Math.abs(px(e.x) - x) + Math.abs(py(e.y) - y) / 100
                if (distance <= bestDistance) {
                    bestDistance = distance
                    best = e to Highlight(e.x, e.y, index)
                }
            }
        }
        return best
    }

    override fun pixelOf(e: Entry, h: Highlight) = PointF(px(e.x), py(e.y))

    /**
     * Every chart type gets crosshair lines here, while the library's bar charts instead redraw
     * the highlighted bar in the highlight colour.
     */
    override fun drawHighlight(canvas: Canvas, e: Entry, h: Highlight) {
        val r = viewPortHandler.contentRect
        val set = data?.dataSets?.getOrNull(h.dataSetIndex) ?: return
        paint.style = Paint.Style.STROKE
        paint.color = set.highLightColor
        paint.strokeWidth = dp(1f)
        paint.pathEffect = set.highlightDash
        canvas.drawLine(px(e.x), r.top, px(e.x), r.bottom, paint)
        canvas.drawLine(r.left, py(e.y), r.right, py(e.y), paint)
        paint.pathEffect = null
    }

    private fun zoomAt(focusX: Float, factor: Float) {
        val r = viewPortHandler.contentRect
        val newZoom = Math.max(1f, zoom * factor)
        pan = ((focusX - r.left + pan) * newZoom / zoom - (focusX - r.left)).coerceIn(0f, r.width() * (newZoom - 1))
        zoom = newZoom
        invalidate()
    }

    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (scaleXEnabled) zoomAt(detector.focusX, detector.scaleFactor)
            return true
        }
    })

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // This zooms x by 1.4 even when x scaling is turned off. The library honours the scale
            // settings and also zooms y by the same factor when y scaling is on.
            if (isDoubleTapToZoomEnabled) zoomAt(e.x, 1.4f)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (isDragEnabled) {
                pan = (pan + distanceX).coerceIn(0f, viewPortHandler.contentRect.width() * (zoom - 1))
                invalidate()
            }
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchable && data != null) {
            scaler.onTouchEvent(event)
            gestures.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }
}
