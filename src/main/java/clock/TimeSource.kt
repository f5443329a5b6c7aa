/*
 * Abstracts a monotonic Duration reading and a Long epoch timestamp.
 */
package clock

import kotlin.time.Duration

interface TimeSource {
    fun monotonicMicros(): Duration
    fun epochMicros(): Long
}
