package app.helpers

import java.util.Locale

/**
 * Number text for report rows and locations: readings with up to two decimals, totals with one.
 */
object TextFormatter {

    /** Up to two decimals with trailing zeros dropped: 12.0 gives "12", 12.345 gives "12.35". */
    fun formatDistance(value: Double): String =
        String.format(Locale.ENGLISH, "%.2f", value).trimEnd('0').trimEnd('.')

    fun toOneDecimalString(value: Double): String = String.format(Locale.ENGLISH, "%.1f", value)

    fun isNumeric(text: String): Boolean = text.trim().toDoubleOrNull() != null
}
