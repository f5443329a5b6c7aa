package com.ixlevio.onboarding.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.landing2.FeatureManager
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityLightTest {
    @After
    fun stop() = FeatureManager.getInstance().run { sharedPref.get().remove("KEY_FEATURE_LIST"); clearCachedFeatures() }


    @Test
    fun skipOpensTheRegionChoice() {
        val activity = Robolectric.buildActivity(OnBoardingActivityLight::class.java).setup().get()

        activity.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(
            SelectRegionActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }

    /** The pages the feature gates allow fill the pager in turn: Next moves from the GPS page to the insurance page. */
    @Test
    fun nextWalksThePagesEachFillingThePager() {
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("onboarding_gps", "onboarding_insurance")))
        val activity = Robolectric.buildActivity(OnBoardingActivityLight::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.photos_viewpager)
        fun title(): String {
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY).let { pager.measure(it, it) }
            pager.layout(0, 0, 1000, 1000)
            val pages = pager.getChildAt(0) as RecyclerView
            return pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById<TextView>(R.id.et_title).text.toString()
        }

        assertEquals(activity.getString(R.string.gps_text), title())
        activity.findViewById<View>(R.id.continue_button).performClick()
        assertEquals(activity.getString(R.string.insurance_text), title())
    }
}
