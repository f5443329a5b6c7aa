/*
 * Drives the verify-phone flow inside DashboardActivity against a stubbed backend. Each test calls
 * ActivityNavigator.openVerifyPhone, takes the intent it started from Robolectric's shadow
 * application and builds the dashboard from it. The first test picks India in the country dialog,
 * types a number and sends it. It expects the OTP screen to start with the backend's phone id and
 * formatted number. The second watches the invalid-number line as text is typed.
 */
package app.login.otp

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.common.adapter.CountryCodeAdapter
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.user.data.EnterOtpActivityLight
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerifyPhoneFragmentTest {
    /**
     * Assigned by each test through startSession and stopped after it.
     */
    private lateinit var backend: BackendStandIn

    @After
    fun stop() = backend.stop()

    @Test
    fun aNewNumberFromTheProfileIsAddedAndItsOtpScreenOpens() {
        // The stub answers the POST carrying India's code and the typed digits; its phone_id and
        // number must reappear as extras on the OTP intent.
        backend = startSession("""{"POST phone-number?add_via_otp=true&country_code=IN&number=9876543210":
            {"success": true, "phone_id": 7, "number": "+91 98765 43210"}}""")
        // Starts from a stored phone id of 0.
        SharedPrefs.getInstance().putLong("user_phone_id", 0)
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openVerifyPhone(app)
        // The dashboard is built from the intent openVerifyPhone started, so the test runs the
        // same entry the app uses.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).create().start().postCreate(null).get()

        // The country list arrives, then the user picks India and types the number.
        val picker = { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("country code selector") } as DialogFragment? }
        // The click is part of the awaited condition, so it is tried again on each check until the
        // country dialog is showing.
        awaitMain { activity.findViewById<View>(R.id.ll_country_code)?.performClick() == true && picker()?.dialog?.isShowing == true }
        val countries = picker()!!.requireDialog().findViewById<RecyclerView>(R.id.rv_country_codes)
        val india = (countries.adapter as CountryCodeAdapter).getCountries()!!.indexOfFirst { it.country_code == "IN" }
        countries.scrollToPosition(india)
        // Measuring and laying out the list creates the row holders, so the India row can be found
        // and clicked.
        countries.measure(0, 0)
        countries.layout(0, 0, 1000, 2000)
        countries.findViewHolderForAdapterPosition(india)!!.itemView.performClick()
        activity.findViewById<EditText>(R.id.et_number).setText("9876543210")
        activity.findViewById<View>(R.id.send_otp).performClick()

        var next: android.content.Intent? = null
        // Waits for the next started activity and keeps its intent.
        awaitMain { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(EnterOtpActivityLight::class.java.name, next!!.component?.className)
        // Number and id come from the stub's reply (+91 98765 43210, 7); "verify_phone_num" names
        // this entry point.
        assertEquals(listOf("+91 98765 43210", 7L, "verify_phone_num"),
            listOf(next!!.getStringExtra("number"), next!!.getLongExtra("phone_id", 0), next!!.getStringExtra("source")))
        // The dashboard finishes once the OTP screen is started.
        assertEquals(true, activity.isFinishing)
    }

    /** "Invalid phone number" shows under the phone field only while the number typed there is invalid. */
    @Test
    fun theInvalidNumberLineShowsOnlyUnderAnInvalidNumber() {
        // An empty stub: this test sends nothing.
        backend = startSession("{}")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openVerifyPhone(app)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).create().start().postCreate(null).get()
        // A shown country code marks the screen as ready for typing.
        awaitMain { activity.findViewById<android.widget.TextView>(R.id.country_code)?.text?.isNotEmpty() == true }
        val invalid = activity.findViewById<View>(R.id.tv_invalid_phone)
        val number = activity.findViewById<EditText>(R.id.et_number).apply { requestFocus() }
        fun shownAfterTyping(text: String): Boolean {
            number.setText(text)
            // Advances the clock by two seconds so any delayed check on the typed text has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return invalid.visibility == View.VISIBLE
        }
        // Hidden at first, shown for the two digits "12", hidden again for a full number with its
        // country code.
        assertEquals(listOf(false, true, false),
            listOf(invalid.visibility == View.VISIBLE, shownAfterTyping("12"), shownAfterTyping("+12015550123")))
    }
}
