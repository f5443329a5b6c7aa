// Stand-in for MPAndroidChart 3.0.x (not served): bar, line, scatter and combined charts over BarLineChartBase.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.ScatterData

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase<BarData>(context, attrs) {
    /** Bars are never stacked here, so this changes nothing. */
    var isHighlightFullBarEnabled = false

    override val xSpace get() = (data?.barWidth ?: 0f) / 2

    override fun drawSets(canvas: Canvas) {
        val d = data ?: return
        d.dataSets.forEachIndexed { i, set ->
            drawBars(canvas, set, d.barWidth)
            drawValues(canvas, set, i)
        }
    }
}

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase<LineData>(context, attrs) {
    override fun drawSets(canvas: Canvas) {
        data?.dataSets?.forEachIndexed { i, set ->
            drawLine(canvas, set)
            drawValues(canvas, set, i)
        }
    }
}

class ScatterChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase<ScatterData>(context, attrs) {
    /**
     * This stub offers only two shapes, while MPAndroidChart's ScatterShape also has triangle,
     * cross, X and chevron shapes.
     */
    enum class ScatterShape { SQUARE, CIRCLE }

    override fun drawSets(canvas: Canvas) {
        data?.dataSets?.forEachIndexed { i, set ->
            drawScatter(canvas, set)
            drawValues(canvas, set, i)
        }
    }
}

class CombinedChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase<CombinedData>(context, attrs) {
    /**
     * Only line and scatter kinds exist in this stub, while MPAndroidChart's DrawOrder also has
     * BAR, BUBBLE and CANDLE.
     */
    enum class DrawOrder { LINE, SCATTER }

    /** Kinds drawn first are drawn under the later ones. */
    var drawOrder = arrayOf(DrawOrder.LINE, DrawOrder.SCATTER)

    override fun drawSets(canvas: Canvas) {
        val d = data ?: return
        val lineCount = d.lineData?.dataSets?.size ?: 0
        drawOrder.forEach { kind ->
            when (kind) {
                DrawOrder.LINE -> d.lineData?.dataSets?.forEachIndexed { i, set ->
                    drawLine(canvas, set)
                    drawValues(canvas, set, i)
                }
                DrawOrder.SCATTER -> d.scatterData?.dataSets?.forEachIndexed { i, set ->
                    drawScatter(canvas, set)
                    drawValues(canvas, set, lineCount + i)
                }
            }
        }
    }
}
