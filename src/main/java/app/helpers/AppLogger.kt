package app.helpers

import android.util.Log

/** The app's log, under one tag. */
object AppLogger {
    @JvmField val instance = this

    private const val TAG = "Ixlevio"

    @JvmStatic
    fun log(message: String) { Log.i(TAG, message) }

    @JvmStatic
    fun debug(message: String) { Log.d(TAG, message) }

    @JvmStatic
    fun error(message: String) { Log.e(TAG, message) }

    @JvmStatic
    fun d(message: String) = debug(message)

    @JvmStatic
    fun logError(message: String) = error(message)
}

/** The name most callers use. */
typealias Logger = AppLogger
