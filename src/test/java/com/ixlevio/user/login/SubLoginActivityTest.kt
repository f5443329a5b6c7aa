/*
 * Drives the login activity under Robolectric through its two entry routes, the username form and
 * the number form, against a backend session seeded with JSON answers keyed by request path. Every
 * test starts through openLogin, which begins that session, clears the stored token, calls
 * deviceOnline, lets ActivityNavigator fire its start intent and then builds the activity from
 * that recorded intent, so the screen gets the same extras a real navigation gives it. The tests
 * then type, tap or post bus events, and poll the main looper with awaitMain until a request is
 * recorded, an activity starts or a toast appears. The session is stopped after each test.
 */
package com.ixlevio.user.login

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.deeplink.ActivityNavigator
import app.login.otp.BusEvent
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import backend.tap
import backend.tapInView
import com.ixlevio.R
import com.ixlevio.common.adapter.CountryCodeAdapter
import com.ixlevio.language.activity.SelectLanguageActivity
import com.ixlevio.splash.SplashActivity
import com.ixlevio.user.data.EnterOtpActivityLight
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.model.LoginData
import com.ixlevio.user.login.model.LoginResponseData
import com.ixlevio.user.login.model.LoginUserData
import eldevan.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import viewmodel.ListenerHolder

@RunWith(RobolectricTestRunner::class)
class SubLoginActivityTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() = backend.stop()

    /**
     * Shared setup: the caller passes the navigator call to test, and gets back the activity built
     * from the intent that call recorded.
     */
    private fun openLogin(records: String, open: (android.content.Context) -> Unit): SubLoginActivity {
        backend = startSession(records)
        // Clears any token an earlier test stored, so a later check on the stored token, such as
        // the token-7 one below, can only see what this test wrote.
        SharedPrefs.getInstance().putString("authentication_token", null)
        val app = RuntimeEnvironment.getApplication()
        // Called before the activity is built, so it is in force from creation on.
        deviceOnline()
        open(app)
        // nextStartedActivity removes and returns the intent that open recorded; building from it
        // keeps the navigator's extras, and setup runs create, start and resume and makes the
        // window visible.
        return Robolectric.buildActivity(SubLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun usernameLoginSendsTheCredentials() {
        val activity = openLogin("{}") { ActivityNavigator.openAlternateLogin(it) }
        activity.findViewById<EditText>(R.id.username).setText("owner@example.com")
        activity.findViewById<EditText>(R.id.password).setText("secret-1")
        activity.findViewById<View>(R.id.login).performClick()

        // The click does not send at once, so the test polls until a body is recorded under login.
        awaitMain { backend.record("login") != null }
        val sent = backend.record("login")!!.asJsonObject
        // Both fields go into one list so a failure shows the sent email and password together.
        assertEquals(listOf("owner@example.com", "secret-1"), listOf(sent["email"].asString, sent["password"].asString))
    }

    /** The username login names its fields and the language it shows. */
    @Test
    fun usernameLoginShowsItsHintsAndLanguage() {
        val activity = openLogin("{}") { ActivityNavigator.openAlternateLogin(it) }
        assertEquals("User name", activity.findViewById<EditText>(R.id.username).hint.toString())
        assertEquals("Password", activity.findViewById<EditText>(R.id.password).hint.toString())
        // Collects, depth first, the text of every TextView under a view; an EditText is a
        // TextView, so typed text counts too, and a group holding two labels gives both in child
        // order.
        fun texts(v: View): List<String> = ((v as? android.widget.TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        val texts = texts(activity.window.decorView)
        // Membership rather than position, so these checks hold wherever the layout puts the two
        // lines.
        assertEquals(true, "Language: English" in texts)
        assertEquals(true, "Login with mobile number" in texts)
    }

    /** A finger on the language line of either login screen opens the language choice. */
    @Test
    fun theLanguageLineOfEitherLoginOpensTheLanguageChoice() {
        val byName = openLogin("{}") { ActivityNavigator.openAlternateLogin(it) }
        // tap goes through the view as a touch would, so this also checks the language line
        // accepts a finger.
        tap(byName.findViewById(R.id.change_tv))
        assertEquals(SelectLanguageActivity::class.java.name, shadowOf(byName).nextStartedActivity?.component?.className)
        val app = RuntimeEnvironment.getApplication()
        // The second screen is opened from the application context in the same session, without
        // building a new backend.
        ActivityNavigator.openSubLogin(app)
        val byNumber = Robolectric.buildActivity(SubLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The number form's language line exists only once its content is attached, so the test
        // waits for the view before tapping it.
        awaitMain { byNumber.findViewById<View>(R.id.change_tv) != null }
        tap(byNumber.findViewById(R.id.change_tv))
        assertEquals(SelectLanguageActivity::class.java.name, shadowOf(byNumber).nextStartedActivity?.component?.className)
    }

    /** On a phone, a finger on the password field types into it, the user name's Next key leads there, and the eye on the field shows the password. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFingerAndTheNextKeyReachThePasswordWhoseEyeShowsIt() {
        val activity = openLogin("{}") { ActivityNavigator.openAlternateLogin(it) }
        val username = activity.findViewById<EditText>(R.id.username)
        val password = activity.findViewById<EditText>(R.id.password)
        // A touch inside the field's bounds rather than requestFocus, so the check covers focus
        // taken by a finger.
        tapInView(password)
        val typedByFinger = password.hasFocus()
        tapInView(username)
        // The keyboard's action key: Next, which the field carries out as the keyboard asks it to.
        val keys = EditorInfo().also { username.onCreateInputConnection(it) }.imeOptions
        // Masking with IME_MASK_ACTION keeps only the action bits, so onEditorAction receives the
        // same code the keyboard's action key sends.
        username.onEditorAction(keys and EditorInfo.IME_MASK_ACTION)
        ShadowLooper.idleMainLooper()
        // The NO_ENTER_ACTION flag is masked in too, so a field set to Next but told to hide its
        // action key fails: imeOptions 0x05 equals IME_ACTION_NEXT, 0x40000005 does not.
        val reachedByNext = keys and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION) == EditorInfo.IME_ACTION_NEXT && password.hasFocus()
        tapInView(activity.findViewById(R.id.show_password))
        // A null transformation method means the password is drawn in clear; putting the three
        // results in one list reports all of them on failure.
        assertEquals(listOf(true, true, null), listOf(typedByFinger, reachedByNext, password.transformationMethod))
    }

    /** On a phone, the number login's country list says what it lists, and its Cancel, below all its countries, closes it by finger. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theCountryListIsNamedAndItsCancelClosesIt() {
        val activity = openLogin("{}") { ActivityNavigator.openSubLogin(it) }
        // The number form's views exist only once the fragment in frame_container has a view, so
        // the country row cannot be tapped before this.
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.frame_container)?.view != null }
        tap(activity.findViewById(R.id.ll_country_code))
        // A lambda, so each call looks the dialog fragment up again; after Cancel it returns null
        // once the fragment is removed.
        val picker = { activity.supportFragmentManager.findFragmentByTag("country code selector") as DialogFragment? }
        awaitMain { picker()?.dialog?.isShowing == true }
        val dialog = picker()!!.requireDialog()
        // Waits until more than 200 rows are loaded, so Cancel is tapped in the dialog as it
        // stands with the full country list in it.
        awaitMain { (dialog.findViewById<RecyclerView>(R.id.rv_country_codes).adapter?.itemCount ?: 0) > 200 }
        val title = dialog.findViewById<TextView>(R.id.tv_title).text.toString()
        tap(dialog.findViewById(R.id.tv_cancel))
        // A null picker shows the dialog fragment was removed, not merely hidden.
        assertEquals(listOf("Select country code", null), listOf(title, picker()))
    }

    @Test
    fun blankCredentialsAreRefusedWithoutARequest() {
        val activity = openLogin("{}") { ActivityNavigator.openAlternateLogin(it) }
        activity.findViewById<EditText>(R.id.username).setText("owner@example.com")
        // Two spaces are refused like an empty field, so the screen must trim input before its
        // empty check.
        activity.findViewById<EditText>(R.id.password).setText("  ")
        activity.findViewById<View>(R.id.login).performClick()

        assertEquals(activity.getString(R.string.fill_empty_fields), ShadowToast.getTextOfLatestToast())
        // Null means no login body reached the backend at all.
        assertEquals(null, backend.record("login"))
    }

    @Test
    fun aLoginAnswerWithClusterAndTokenLoadsTheUserAgreesToTheTermsAndOpensTheSplash() {
        // The session answers the user, feature-gate and partner-preference requests that follow a
        // login; the same token-7 appears in the answer and in the event posted below.
        val activity = openLogin("""{"user-data": {"name": "Asha Roadways", "login_id": "asha01", "authentication_token": "token-7"}, "feature-gates": {}, "partner-preferences": {}}""") {
            ActivityNavigator.openAlternateLogin(it)
        }
        // What the login service posts when the server accepts the credentials.
        EventBus.getDefault().post(BusEvent("on_login_success",
            LoginResponseData(clusterUrl = ListenerHolder.getInstance().clusterUrl, webSocketUrl = ListenerHolder.getInstance().webSocketHost,
                dataBody = LoginData(user = LoginUserData(authToken = "token-7")))))

        // The splash start comes last in the flow, so the token, consent and finishing checks
        // after it see the finished state.
        awaitMain { shadowOf(activity).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        assertEquals("token-7", SharedPrefs.getInstance().getString("authentication_token", null))
        // Only the presence of device_identifier in the consent body is checked, not its value.
        assertEquals(true, backend.record("submit-legal-consent")!!.asJsonObject.has("device_identifier"))
        assertEquals(true, activity.isFinishing)
    }

    /** A Truecaller login that the server accepts loads the user and, as the other logins, opens the splash and closes. */
    @Test
    fun anAcceptedTruecallerLoginOpensTheSplash() {
        val activity = openLogin("""{"user-data": {"name": "Asha Roadways", "login_id": "asha01", "authentication_token": "token-7"}, "feature-gates": {}, "partner-preferences": {}}""") {
            ActivityNavigator.openSubLogin(it)
        }
        // What the Truecaller login posts when the server accepts the shared profile.
        EventBus.getDefault().post(BusEvent("TRUECALLER_LOGIN_SUCCESS",
            LoginResponseData(clusterUrl = ListenerHolder.getInstance().clusterUrl, webSocketUrl = ListenerHolder.getInstance().webSocketHost,
                dataBody = LoginData(user = LoginUserData(authToken = "token-7")))))

        // Here the wait is on finishing, and the splash intent is checked after, the reverse order
        // of the username case.
        awaitMain { activity.isFinishing }
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aConsentThatCannotBeSentShowsItsErrorOnTheLoginScreen() {
        val activity = openLogin("{}") { ActivityNavigator.openAlternateLogin(it) }
        // The login fragment in frame_container owns the view model; ViewModelProvider with that
        // owner returns the fragment's existing instance, so the call below acts on the screen's
        // own model.
        val login = activity.supportFragmentManager.findFragmentById(R.id.frame_container)!!
        // Stopping the backend first makes the consent request that follows the user data fail.
        backend.stop()
        // What the login screen does once the user's data has arrived.
        ViewModelProvider(login)[LoginViewModel::class.java].onReceiveUserDataAfterLogin(UserDataResponse())

        // Read from resources, so the check follows the app's current wording for the error.
        val error = activity.getString(R.string.error_no_internet_connection)
        awaitMain { ShadowToast.getTextOfLatestToast() == error }
    }

    @Test
    fun numberLoginAsksForAnOtpAndOpensItsScreen() {
        // The key holds the full query, so the request must send country_code IN and exactly the
        // ten typed digits; phone_id 7 and the formatted number in the answer come back as the OTP
        // screen's extras.
        val activity = openLogin(
            """{"validate-number?country_code=IN&phone_number=9876543210":
                {"body": {"success": true, "message": "OTP sent", "phone_id": 7, "number": "+91 98765 43210"}}}"""
        ) { ActivityNavigator.openSubLogin(it) }
        // The country list arrives, then the user picks India and types the number.
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.frame_container)?.view != null }
        activity.findViewById<View>(R.id.ll_country_code).performClick()
        val picker = { activity.supportFragmentManager.findFragmentByTag("country code selector") as DialogFragment? }
        awaitMain { picker()?.dialog?.isShowing == true }
        val countries = picker()!!.requireDialog().findViewById<RecyclerView>(R.id.rv_country_codes)
        // first throws when no country has code IN, so a list without India fails here rather than
        // later.
        val india = (0 until countries.adapter!!.itemCount).first {
            countries.adapter!!.let { a -> (a as CountryCodeAdapter).getCountries()!![it].country_code == "IN" }
        }
        // RecyclerView creates no row holders until measured and laid out, so the test scrolls to
        // India, lays the list out at 1000 by 2000, and only then can find the row's holder to
        // click.
        countries.scrollToPosition(india)
        countries.measure(0, 0)
        countries.layout(0, 0, 1000, 2000)
        countries.findViewHolderForAdapterPosition(india)!!.itemView.performClick()
        activity.findViewById<EditText>(R.id.et_number).setText("9876543210")
        activity.findViewById<View>(R.id.go).performClick()

        // The wait both tests and captures, because nextStartedActivity removes the intent it
        // returns and a second call would get nothing.
        val next = run {
            var intent: android.content.Intent? = null
            awaitMain { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
            intent!!
        }
        assertEquals(EnterOtpActivityLight::class.java.name, next.component?.className)
        // getLongExtra falls back to 0, so a missing extra, or one stored as an int, shows up as 0
        // instead of 7.
        assertEquals(listOf("+91 98765 43210", 7L), listOf(next.getStringExtra("number"), next.getLongExtra("phone_id", 0)))
    }
}
