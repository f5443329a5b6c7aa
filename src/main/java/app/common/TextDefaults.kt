package app.common

/** Text put in place of a missing value. */
object TextDefaults {
    @JvmStatic
    fun fallbackValue(): String = ""
}
