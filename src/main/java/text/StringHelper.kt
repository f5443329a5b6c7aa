package text

/**
 * Text helpers of the notification sounds: the part of a string between two markers.
 */
object StringHelper {
    /** Null when either marker is missing; the first open marker and the next close marker count. */
    fun substringBetween(str: String?, open: String, close: String): String? {
        str ?: return null
        val start = str.indexOf(open)
        if (start < 0) return null
        val end = str.indexOf(close, start + open.length)
        if (end < 0) return null
        return str.substring(start + open.length, end)
    }
}
