/*
 * Gives callers one shared object for starting telemetry and logging events or errors.
 */
package app.utils

import android.content.Context

// All calls are no-ops.
object AppTelemetry {

    fun init(context: Context) {
    }

    fun logEvent(event: String?) {
    }

    fun logError(error: String?) {
    }
}
