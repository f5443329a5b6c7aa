/*
 * Checks how DeepLinkReceiver handles a tapped notification while the stored login flag reads
 * "false". The intent's deeplink extra is kept in SharedPrefs under pending_deeplink, and
 * SplashActivity is started with its task cleared.
 */
package com.ixlevio.notification.receivers

import android.content.Intent
import app.prefs.SharedPrefs
import com.ixlevio.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkReceiverTest {

    /** A notification tapped while logged out keeps its link for after login and starts afresh at the splash. */
    @Test
    fun aTapWhileLoggedOutKeepsTheLinkAndOpensTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // The receiver reads this flag, and the string "false" selects the logged-out path checked
        // below.
        SharedPrefs.getInstance().putString("login", "false")

        DeepLinkReceiver().onReceive(app, Intent().putExtra("title", "Alert").putExtra("deeplink", "app://ixlevio/wallet"))

        assertEquals("app://ixlevio/wallet", SharedPrefs.getInstance().getString("pending_deeplink", null))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        // Masking the flags isolates CLEAR_TASK, so any other flags the receiver adds do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
