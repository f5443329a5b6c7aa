/*
 * Provides device time: elapsed time since boot as a Duration, and wall-clock epoch milliseconds
 * multiplied by 1000.
 */
package clock

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class DeviceClock : TimeSource {
    override fun monotonicMicros(): Duration {
        val nowMs = SystemClock.elapsedRealtime()
        return nowMs.milliseconds
    }

    override fun epochMicros(): Long {
        val nowMs = System.currentTimeMillis()
        return nowMs * 1000L
    }

    companion object
}
