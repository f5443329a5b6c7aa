package format

import java.text.SimpleDateFormat

/**
 * Formats of the generated-report rows: the request time, and the days of the report's range.
 */
object DateFormatterConstants {
    fun dateFormat(): SimpleDateFormat = DateFormats.formatDateTimeAlt()
    fun rangeFormat(): SimpleDateFormat = DateFormats.formatDateShort()
}
