package app.zenlabex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.widget.TextView
import app.helpers.ColorHelper
import com.ixlevio.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import format.DateFormats
import java.util.concurrent.TimeUnit

/**
 * Marker that draws a white box with a primary-colored outline and a 15px arrow pointing at the
 * highlighted fuel entry.
 */
class FuelChartMarker(
    context: Context,
    allEventMap: Map<Entry, Long?>
) : MarkerView(context, R.layout.layout_fuel_chart_marker) {
    /**
     * Maps each entry to its event time in milliseconds; a null time leaves the timing text
     * unchanged.
     */
    private val fuelEvents = allEventMap

    // To store on which point of dataset is user is interacted.
    private var highlightedIndex = 0

    // Stores the last highlighted index, so the chart is invalidated
    // only when the current index differs from the last one.
    private var lastHighlightedIndex: Int = -1

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // setup Paint
        val paint = Paint().apply {
            strokeWidth = 4f
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            color = ColorHelper.getPrimaryColor()
        }
        val bgPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
        val w = width
        val h = height

        val offset = getOffsetForDrawingAtPoint(posX, posY)

        // Saved so the path offset and content translation below are undone before returning.
        val saveId = canvas.save()
        // Near the top of the chart the box is placed below the point with the arrow on its top
        // edge, otherwise above it with the arrow on the bottom edge.
        if (posY <= h + 15) {
            Path().run {
                moveTo(0f, 0f)
                // check horizontal position to chart boundaries
                when {
                    // marker is too far right
                    posX > (chartView.width - w) -> {
                        lineTo(w - 15f, 0f)
                        lineTo(w.toFloat(), -15f)
                        lineTo(w.toFloat(), 0f)
                    }
                    // marker is somewhere in the middle
                    posX > w / 2f -> {
                        lineTo(w / 2f - 7f, 0f)
                        lineTo(w / 2f, -15f)
                        lineTo(w / 2f + 7f, 0f)
                    }
                    // marker is far left
                    else -> {
                        lineTo(0f, -15f)
                        lineTo(15f, 0f)
                    }
                }
                lineTo(w.toFloat(), 0f)
                lineTo(w.toFloat(), h.toFloat())
                lineTo(0f, h.toFloat())
                lineTo(0f, 0f)
                // The path is built at the origin and shifted, so the outline matches where the
                // marker content is translated.
                offset(posX + offset.x, posY + offset.y)
                // Fill first, then stroke, so the white fill does not cover the outline.
                canvas.drawPath(this, bgPaint)
                canvas.drawPath(this, paint)
            }

        } else {
            Path().run {
                // fill the Path with the content of the marker
                moveTo(0f, 0f)
                lineTo(0f + w.toFloat(), 0f)
                lineTo(0f + w.toFloat(), h.toFloat())

                when {
                    // check if last marker
                    posX > (chartView.width - w) -> {
                        lineTo(w.toFloat(), h + 15f - 0f)
                        lineTo(w - 15.toFloat(), h.toFloat())
                        lineTo(0f, h.toFloat())
                    }
                    // marker is in the middle
                    (posX > (w / 2f)) -> {
                        lineTo(w / 2f + 7f, h.toFloat())
                        lineTo(w / 2f, h + 15f - 0f)
                        lineTo(w / 2f - 7f, h.toFloat())
                        lineTo(0f, h.toFloat())
                    }

                    else -> {
                        lineTo(15f, h.toFloat())
                        lineTo(0f, h + 15f - 0f)
                        lineTo(0f, h.toFloat())
                    }
                }

                lineTo(0f, 0f)
                offset(posX + offset.x, posY + offset.y)
                // draw the Path
                canvas.drawPath(this, bgPaint)
                canvas.drawPath(this, paint)
            }
        }
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight) {
        // The index is recorded even when the entry is null, but it is compared only when there is
        // an entry.
        highlightedIndex = highlight.x.toInt()
        e?.let {
            val fuelInEvent = it.y
            val fuelString = "${it.data} : $fuelInEvent"
            val fuelValue = context.getString(R.string.fuel_in_l, fuelString)
            val timing = fuelEvents.get(it)
            findViewById<TextView>(R.id.fuel_event_value_tv).text = fuelValue
            timing?.run {
                findViewById<TextView>(R.id.fuel_event_timing_tv)?.apply {
                    // The millisecond value is converted to microseconds before formatting, so
                    // eventTimeFormat takes microseconds.
                    text = TimeUnit.MILLISECONDS.toMicros(timing)
                        .run { DateFormats.eventTimeFormat().format(this) }
                }
            }
            // The chart is invalidated only when the highlight moves, which avoids a redraw on
            // every refresh of the same point.
            if (lastHighlightedIndex != this.highlightedIndex) {
                this@FuelChartMarker.chartView.invalidate()
                this@FuelChartMarker.lastHighlightedIndex = this.highlightedIndex
            }
        }

        super.refreshContent(e, highlight)
    }


    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Reuses the base offset object and changes it in place instead of creating a new one.
        val offset = this.offset
        val width = width
        val height = height
        // Marker Offset, so that topArrow & bottomArrow don't overlap with points
        val markerOffset = 15
        when {
            // For example, with height 60 a point at y 70 or less gets the box 15px below it;
            // lower points get y = -79, leaving 4px extra space above the arrow.
            posY <= markerOffset + height -> offset.y = markerOffset.toFloat()
            else -> offset.y = (-height - markerOffset - 4).toFloat()
        }

        /* When measured point is on right side of chart, subtract offset so that marker doesn't go out of chart boundary */
        when {
            posX > (chartView.width - width) -> {
                offset.x = -width.toFloat()
            }

            /* Default offset does not have to change when pos is far left */
            else -> {
                offset.x = 0f

                /* Shift by half the width so that the marker is centred on the point when it's in the middle */
                if (posX > width / 2f) {
                    // For example, with width 200 and posX 300 the box starts at 200, so it is
                    // centred on the point.
                    offset.x = -(width / 2f)
                }
            }

        }
        return offset
    }
}
