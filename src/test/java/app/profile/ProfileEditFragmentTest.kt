/*
 * Drives the profile edit screen end to end: the saved name and email fill the form, the name is
 * changed and saved, and the test checks both what the backend recorded and that the screen
 * finishes. The prefs are written before the activity is built, and the form is read right after
 * setup with no wait, so it must show them on creation.
 */
package app.profile

import android.widget.EditText
import app.deeplink.ActivityNavigator
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.user.data.UserPropertyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileEditFragmentTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() = backend.stop()

    @Test
    fun theEditedNameAndEmailAreSentAndTheScreenCloses() {
        backend = startSession("{}")
        appInitialised()
        SharedPrefs.getInstance().putString("name", "Asha Roadways")
        SharedPrefs.getInstance().putString("user_email", "asha@example.com")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openEditProfile(app)
        // The intent that openEditProfile started is taken from the application's shadow and built
        // into the activity, so the screen gets the same extras a real launch gives it.
        val activity = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val name = activity.findViewById<EditText>(R.id.input_name)
        assertEquals("Asha Roadways", name.text.toString())
        assertEquals("asha@example.com", activity.findViewById<EditText>(R.id.input_username).text.toString())

        name.setText("Asha Logistics")
        val save = activity.findViewById<android.widget.Button>(R.id.single_button)
        assertEquals(activity.getString(R.string.save_text), save.text.toString())
        save.performClick()

        awaitMain { activity.isFinishing }
        // The record is read only once the screen is finishing, so the save request has been sent
        // by then; the email left unchanged goes out under alert_email.
        val sent = backend.record("user")!!.asJsonObject
        assertEquals("Asha Logistics", sent["name"].asString)
        assertEquals("asha@example.com", sent["alert_email"].asString)
    }
}
