/*
 * Checks that the time-zone-changed broadcast updates Joda-Time's default zone. The test sends the
 * system intent through the Robolectric application and runs the main looper so the receiver
 * handles it. It then compares Joda's default zone with the zone the JVM default was set to.
 */
package app.joda

import android.content.Intent
import android.os.Looper
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TimeZoneChangeReceiverTest {
    /**
     * Captured when the test instance is built, so restore can reset both the JVM and the Joda
     * default zones, which live in process-wide state.
     */
    private val before = TimeZone.getDefault()

    @After
    fun restore() {
        TimeZone.setDefault(before)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(before))
    }

    /** The system's time-zone broadcast reaches the app and moves Joda's default zone to the device's new zone. */
    @Test
    fun aTimeZoneChangeMovesJodasDefaultZone() {
        // Joda starts at UTC so the assertion can only pass if the broadcast moved it to the
        // device zone.
        DateTimeZone.setDefault(DateTimeZone.UTC)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        RuntimeEnvironment.getApplication()
            .sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Kolkata"))
        // Runs the queued broadcast so the receiver has acted before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DateTimeZone.forID("Asia/Kolkata"), DateTimeZone.getDefault())
    }
}
