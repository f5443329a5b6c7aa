/*
 * Robolectric tests of EnterOtpActivityLight, opened by ActivityNavigator.openEnterOtp with a
 * number, the id 7 and a mode. Each test calls signedOut() first, which starts the BackendStandIn
 * session the @After stops and clears any sign-in. Typing the code into et_otp is the only input;
 * the tests then wait for a toast, a started activity or the finishing state that follows.
 */
package com.ixlevio.user.data

import android.widget.EditText
import android.widget.TextView
import app.deeplink.ActivityNavigator
import app.helpers.UserUtil
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnterOtpActivityLightTest {
    /**
     * Set only by signedOut(), so a test that skips that call fails in stop() with an
     * uninitialised property.
     */
    private lateinit var standIn: BackendStandIn

    /** The stand-in with these records as the cluster, with no one signed in yet. */
    private fun signedOut(records: String = "{}") {
        standIn = startSession(records)
        // The stored token and the logged-in flag are both cleared, so a sign-in left by another
        // test cannot show through.
        SharedPrefs.getInstance().putString("authentication_token", null)
        UserUtil.setLoggedInFlag(false)
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aFourDigitCodeIsVerifiedAndAnAnswerWithoutUserDataShowsTheError() {
        signedOut()
        val app = RuntimeEnvironment.getApplication()
        // The id 7 is the one in the path the sign-in test's session answers,
        // phone-numbers/7/verify-otp.
        ActivityNavigator.openEnterOtp(app, "+91 98765 43210", 7L, "sign_in")
        val activity = Robolectric.buildActivity(EnterOtpActivityLight::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        assertEquals("+91 98765 43210", activity.findViewById<TextView>(R.id.number_text).text.toString())

        // Setting four digits sends the code; no button is pressed.
        activity.findViewById<EditText>(R.id.et_otp).setText("4821")
        val error = activity.getString(R.string.some_err_occ)
        // The answer arrives off the main thread, so the loop idles the main looper up to 50
        // times, 100 ms apart, about 5 seconds, until the error toast shows.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (ShadowToast.getTextOfLatestToast() == error) break
            Thread.sleep(100)
        }
        assertEquals(error, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSignInCodeThatTheServerAcceptsLogsTheUserInAndOpensTheSplash() {
        signedOut("""{"POST phone-numbers/7/verify-otp": {"success": true, "user": {"id": 101, "login_id": "asha01", "authentication_token": "token-7"}},
            "feature-gates": {}, "partner-preferences": {}}""")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openEnterOtp(app, "+91 98765 43210", 7L, "sign_in")
        val activity = Robolectric.buildActivity(EnterOtpActivityLight::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        activity.findViewById<EditText>(R.id.et_otp).setText("4821")

        awaitMain { shadowOf(activity).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        // A signed-in user shows as the logged-in flag set and the token from the answer saved.
        assertEquals(listOf(true, "token-7"), listOf(UserUtil.isLoggedIn(), SharedPrefs.getInstance().getString("authentication_token", null)))
    }

    @Test
    fun aCodeForANumberAddedFromTheProfileVerifiesItAndClosesTheScreen() {
        signedOut()
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        // The "verify_phone_num" mode verifies a number added from the profile instead of signing
        // in.
        ActivityNavigator.openEnterOtp(app, "+91 98765 43210", 7L, "verify_phone_num")
        val activity = Robolectric.buildActivity(EnterOtpActivityLight::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()

        activity.findViewById<EditText>(R.id.et_otp).setText("4821")

        val verified = activity.getString(R.string.number_verified_successfully)
        awaitMain { ShadowToast.getTextOfLatestToast() == verified }
        // Along with the toast, the screen finishes itself.
        assertEquals(true, activity.isFinishing)
    }
}
