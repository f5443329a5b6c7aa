package app.helpers

import android.util.Log

/** The app's log, under one tag. */
object AppLogger {
    @JvmField val instance = this

    private const val TAG = "Ixlevio"

    private var enabled = true
    private var minPriority = Log.VERBOSE

    /** Logs only while enabled, and only messages of minPriority (an android.util.Log level) and above. */
    fun initLogger(enabled: Boolean, minPriority: Int) {
        this.enabled = enabled
        this.minPriority = minPriority
    }

    private fun write(priority: Int, message: String) {
        if (enabled && priority >= minPriority) Log.println(priority, TAG, message)
    }

    @JvmStatic
    fun log(message: String) { write(Log.INFO, message) }

    fun logInfo(message: String) = log(message)

    @JvmStatic
    fun debug(message: String) { write(Log.DEBUG, message) }

    @JvmStatic
    fun error(message: String) { write(Log.ERROR, message) }

    @JvmStatic
    fun d(message: String) = debug(message)

    @JvmStatic
    fun logError(message: String) = error(message)
}

/** The name most callers use. */
typealias Logger = AppLogger
