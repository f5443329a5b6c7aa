package app.chart.format

import m5.n_2
import u5.j_2
import n5.f_2

class FloatLabelFormatter : f_2 {

    private fun formatNumber(value: Float): String {
        // Whole values drop the decimal part, for example 3.0 becomes "3" while 3.5 stays "3.5".
        return if (value.rem(1) == 0f) value.toInt().toString() else value.toString()
    }

    override fun a(
        value: Float,
        entry: n_2?,
        dataSetIndex: Int,
        viewPortHandler: j_2?
    ): String {
        // Only the value is used; entry, data set index and view port are ignored.
        return formatNumber(value)
    }
}
