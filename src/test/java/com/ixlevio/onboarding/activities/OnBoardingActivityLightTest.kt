/*
 * Exercises OnBoardingActivityLight. The skip control must lead to SelectRegionActivity. With
 * feature gates saved, the activity reached through ActivityNavigator.openLoginScreen must show a
 * page per gate, and the last page's button must lead on to the region choice. Saved gates outlive
 * a single test, so the second test clears them in a finally block.
 */
package com.ixlevio.onboarding.activities

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.deeplink.ActivityNavigator
import app.landing2.FeatureManager
import app.prefs.SharedPrefs
import backend.forgetFeatures
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityLightTest {

    @Test
    fun skipOpensTheRegionChoice() {
        val activity = Robolectric.buildActivity(OnBoardingActivityLight::class.java).setup().get()

        activity.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(
            SelectRegionActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }

    @Test
    fun withItsGatesOnTheLoginScreenShowsTheirPagesAndTheLastOneGoesOn() {
        val features = FeatureManager.getInstance()
        // Two gate names give the pager two pages, and the first is expected to show the GPS text.
        features.saveFeatures(FeatureGatingResponse(listOf("onboarding_gps", "onboarding_insurance")))
        try {
            // The flag is cleared in the non-deleting store before navigating, because the intent
            // openLoginScreen starts is the one used to build the onboarding activity.
            SharedPrefs.getNonDeletingInstance()!!.putNonDeletingBoolean("is_on_boarding_show", false)
            val app = RuntimeEnvironment.getApplication()
            ActivityNavigator.openLoginScreen(app)
            // Building from the started intent carries over whatever extras openLoginScreen put on
            // it.
            val activity = Robolectric.buildActivity(OnBoardingActivityLight::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val pager = activity.findViewById<ViewPager2>(R.id.photos_viewpager)
            // ViewPager2 holds its pages in an internal RecyclerView at child 0, and that
            // RecyclerView's first child is the page on screen.
            val page = { (pager.getChildAt(0) as RecyclerView).getChildAt(0).findViewById<TextView>(R.id.et_title).text.toString() }
            assertEquals(activity.getString(R.string.gps_text), page())

            // Passing false skips the smooth scroll, so page 1 is current at once, without running
            // the looper.
            pager.setCurrentItem(1, false)
            val next = activity.findViewById<Button>(R.id.continue_button)
            // On the last page, the button reads Done and skip is hidden.
            assertEquals(listOf(activity.getString(R.string.done), View.GONE), listOf(next.text.toString(), activity.findViewById<View>(R.id.tv_skip).visibility))
            next.performClick()
            assertEquals(SelectRegionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit these gates.
            forgetFeatures()
        }
    }
}
