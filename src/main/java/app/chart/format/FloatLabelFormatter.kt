/*
 * Formats chart value labels so whole numbers drop their decimal part; getFormattedValue ignores
 * the entry, data set index and viewport and passes only the value to formatNumber.
 */
package app.chart.format

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.formatter.IValueFormatter

class FloatLabelFormatter : IValueFormatter {

    private fun formatNumber(value: Float): String {
        // For example, 3.0f gives "3" and 2.5f gives "2.5", because rem(1) is zero only for whole
        // values.
        return if (value.rem(1) == 0f) value.toInt().toString() else value.toString()
    }

    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        return formatNumber(value)
    }
}
