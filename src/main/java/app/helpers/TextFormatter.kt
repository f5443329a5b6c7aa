package app.helpers

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** Numbers as the screens show them: readings with at most one decimal, amounts with two. */
object TextFormatter {

    private fun format(pattern: String, value: Double) =
        DecimalFormat(pattern, DecimalFormatSymbols.getInstance(LocaleProvider.getLocale())).format(value)

    /** 1234.56 gives "1,234.6"; 12.0 gives "12". */
    @JvmStatic
    fun formatDistance(value: Double): String = format("#,##0.#", value)

    /** 12.0 gives "12.0". */
    @JvmStatic
    fun toOneDecimalString(value: Double): String = format("0.0", value)

    /** 1234.5 gives "1,234.50". */
    @JvmStatic
    fun formatAmount(value: Double): String = format("#,##0.00", value)

    /** 999 stays "999"; 1500 gives "1.5K"; 2500000 gives "2.5M". */
    @JvmStatic
    fun formatCompactCount(context: Context?, count: Long): String = when {
        count >= 999_950 -> format("0.#", count / 1_000_000.0) + "M"
        count >= 1_000 -> format("0.#", count / 1_000.0) + "K"
        else -> count.toString()
    }

    @JvmStatic
    fun isNumeric(text: String?): Boolean = text?.trim()?.toDoubleOrNull() != null
}
