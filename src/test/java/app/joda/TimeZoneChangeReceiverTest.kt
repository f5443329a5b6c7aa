package app.joda

import android.content.Intent
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TimeZoneChangeReceiverTest {
    private val before = TimeZone.getDefault()

    @After
    fun restore() {
        TimeZone.setDefault(before)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(before))
    }

    /** A time-zone broadcast moves Joda's default zone to the device's new zone. */
    @Test
    fun aTimeZoneChangeMovesJodasDefaultZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        TimeZoneChangeReceiver().onReceive(
            RuntimeEnvironment.getApplication(),
            Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Kolkata")
        )
        assertEquals(DateTimeZone.forID("Asia/Kolkata"), DateTimeZone.getDefault())
    }
}
