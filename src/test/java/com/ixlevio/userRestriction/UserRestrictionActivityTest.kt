package com.ixlevio.userRestriction

import android.view.View
import android.widget.TextView
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import storage.prefs.PrefsStorage
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserRestrictionActivityTest {

    @Test
    fun showsTheStoredLockTimeAndRefreshReopensTheLanding() {
        val app = RuntimeEnvironment.getApplication()
        AppComponent.instance = null
        AppComponent.getInstance().init(app as LocoApplication)
        PrefsStorage().providePreferenceStore(app, Gson()).putObject(
            UserRestrictionResponseModel(AccessSchedule(isAccessible = false, startTime = "09:00")),
            "user_restriction_access_control"
        )
        ActivityNavigator.openUserRestriction(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(UserRestrictionActivity::class.java, intent).create().get()

        assertEquals(
            activity.getString(R.string.platform_locked_time, "09:00"),
            activity.findViewById<TextView>(R.id.locked_title_tv).text.toString()
        )
        activity.findViewById<View>(R.id.refresh_access_btn).performClick()
        assertEquals("com.ixlevio.landing.landingdashboard.LandingActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }
}
