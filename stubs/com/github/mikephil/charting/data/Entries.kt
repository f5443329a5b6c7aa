// Stand-in for MPAndroidChart 3.0.x (not served): the values a chart shows.
package com.github.mikephil.charting.data

/** One value at x; data carries whatever the caller keeps with it. */
open class Entry @JvmOverloads constructor(var x: Float, var y: Float, var data: Any? = null)

class BarEntry(x: Float, y: Float) : Entry(x, y)

/** A pie slice: its value and the label the legend shows. */
class PieEntry @JvmOverloads constructor(value: Float, val label: String = "") : Entry(0f, value)

/** A value with a high end; the entry's y is that high. */
class CandleEntry(x: Float, val high: Float) : Entry(x, high)
