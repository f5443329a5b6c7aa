/*
 * Opens each profile screen that shows a LocoButton through ActivityNavigator and builds the
 * activity from the intent that call started. It waits until a LocoButton is shown and collects
 * every visible one whose text contrast with ColorHelper's primary colour is below 4.5. The test
 * passes only when no screen and label are collected.
 */
package com.ixlevio.common.widget

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import app.deeplink.ActivityNavigator
import app.helpers.ColorHelper
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import backend.textViews
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.language.activity.SelectLanguageActivity
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.user.profile.SelectUnitActivity
import com.ixlevio.user.resetPassword.ResetPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The blue button of the profile's screens and of phone verification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LocoButtonTest {
    /** Its words (SAVE, SEND OTP) read on its blue as the login's Go does: white, contrast 4.5:1 or more. */
    private val backend = startSession("{}")

    @After
    fun stop() = backend.stop()

    @Test
    fun itsWordsReadOnItsBlue() {
        // setup runs onResume, where BaseActivity sends an app the splash has not initialised back
        // to the splash.
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        val screens = listOf<Pair<Class<out Activity>, () -> Unit>>(
            ResetPasswordActivity::class.java to { ActivityNavigator.openResetPassword(app, "change_password", bundleOf("source" to "profile")) },
            ResetPasswordActivity::class.java to { ActivityNavigator.openResetPassword(app, "reset_password", bundleOf("source" to "profile")) },
            UserPropertyActivity::class.java to { ActivityNavigator.openEditProfile(app) },
            SelectLanguageActivity::class.java to { ActivityNavigator.openSelectLanguage(app, "profile") },
            DashboardActivity::class.java to { ActivityNavigator.openVerifyPhone(app) },
            SelectUnitActivity::class.java to { ActivityNavigator.openSelectUnit(app) },
            UserPropertyActivity::class.java to { ActivityNavigator.openSelectIcon(app) })
        val unread = screens.flatMap { (screen, open) ->
            open()
            // nextStartedActivity takes the intent that open just started, so each open must run
            // right before its build.
            val activity = Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
            lateinit var buttons: List<LocoButton>
            awaitMain { buttons = textViews(activity.window.decorView).filterIsInstance<LocoButton>().filter { it.isShown }; buttons.isNotEmpty() }
            // calculateContrast returns a ratio from 1 to 21: white text at 4.6 against the blue
            // passes, while at 4.4 it is listed.
            buttons.filter { ColorUtils.calculateContrast(it.currentTextColor, ColorHelper.getPrimaryColor()) < 4.5 }.map { "${screen.simpleName}: ${it.text}" }
        }
        // Comparing with an empty list puts every failing screen and label into the failure
        // message.
        assertEquals(listOf<String>(), unread)
    }
}
