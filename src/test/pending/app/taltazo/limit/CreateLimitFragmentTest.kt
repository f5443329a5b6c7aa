package app.taltazo.limit

import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.google.gson.JsonParser
import com.ixlevio.R
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.dashboard.activity.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new limit on a tag: the form DashboardActivity shows for openCreateLimit, sent to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateLimitFragmentTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        standIn = startSession("{}")
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aValidLimitIsSentForTheTagAndTheFormCloses() {
        val app = RuntimeEnvironment.getApplication()
        AppInitialiser.getInstance().run { AppComponent.getInstance().getComponent().inject(this); isInitialised = true }
        ActivityNavigator.openCreateLimit(app, "42")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<CreateLimitFragment>().single()

        form.binding.firstEditText.setText("500")
        form.binding.secondEditText.setText("Fuel")
        form.binding.button.performClick()
        awaitMain { activity.isFinishing && ShadowToast.getTextOfLatestToast() != null }

        assertEquals(JsonParser.parseString("""{"amount":500.0,"limit_name":"Fuel"}"""), standIn.record("taltazo-limit/42"))
        assertEquals(app.getString(R.string.limit_create_success), ShadowToast.getTextOfLatestToast())
    }
}
