package app.logging

import android.content.Context

/**
 * Stand-in for the remote log collection that LocoApplication starts: there is no log server here,
 * so init only holds on to the application context; AppLog keeps logging to logcat.
 */
class LoggingInitializer private constructor() {

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
    }

    companion object {
        @JvmStatic
        val instance = LoggingInitializer()
    }
}
