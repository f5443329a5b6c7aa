/*
 * Exercises the password activity in each mode openResetPassword starts it in here:
 * change_password, forgot_password, verify_phone and reset_password, chosen by the second argument
 * and carried with a source extra. A fresh backend session is started before each test and stopped
 * after it, and tests read back what the screen sent through record. changePassword stores a
 * username, fills the three fields and taps Save, so the change tests differ only in the values
 * passed and what they then check. Other tests cover masking by the eye icons, the outline drawn
 * on focus and the toolbar.
 */
package com.ixlevio.user.resetPassword

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.auth.dialog.LogoutDialog
import app.prefs.SharedPrefs
import backend.awaitMain
import backend.startSession
import backend.tap
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import android.graphics.Color
import android.graphics.Canvas
import android.graphics.Bitmap
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun pointTheAppAtTheStandIn() {
        // An empty JSON object as the session's data; the tests here check the requests the screen
        // sends and how it reacts.
        standIn = startSession("{}")
    }

    @After
    fun stop() = standIn.stop()

    private fun changePassword(current: String, new: String, confirm: String): ResetPasswordActivity {
        // Stored first because the change request sends it as email, as the first test checks.
        SharedPrefs.getInstance().putString("username", "owner@example.com")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openResetPassword(app, "change_password", bundleOf("source" to "profile"))
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        activity.findViewById<EditText>(R.id.curr_password).setText(current)
        activity.findViewById<EditText>(R.id.password).setText(new)
        activity.findViewById<EditText>(R.id.confirm_password).setText(confirm)
        // Save is pressed before returning, so callers only wait for or inspect the outcome.
        activity.findViewById<View>(R.id.button_save).performClick()
        return activity
    }

    @Test
    fun aChangedPasswordIsSentAndTheLogoutChoiceShown() {
        val activity = changePassword("old-secret", "new-secret", "new-secret")
        var dialog: LogoutDialog? = null
        // The dialog is shown from a fragment's own child manager, so each pass looks one level
        // down in every top fragment; up to 50 passes, 100 ms apart.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<LogoutDialog>().firstOrNull()
            if (dialog != null) break
            Thread.sleep(100)
        }
        // The body carries the new password as password and the old one as current_password.
        val sent = standIn.record("change-password")!!.asJsonObject
        assertEquals(listOf("owner@example.com", "new-secret", "old-secret"),
            listOf("email", "password", "current_password").map { sent[it].asString })
        assertEquals(true, dialog != null)
    }

    @Test
    fun aConfirmationThatDiffersIsRefusedWithoutARequest() {
        // The confirmation differs only in the case of its last letter, so the match is case
        // sensitive.
        val activity = changePassword("old-secret", "new-secret", "new-secreT")
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast())
        // Null means the mismatch is caught before any request is sent.
        assertEquals(null, standIn.record("change-password"))
    }

    /** Each typed password is hidden until a finger on its eye shows it. */
    @Test
    fun eachPasswordShowsOnlyOnceItsEyeIsTapped() {
        val activity = changePassword("old-secret", "new-secret", "new-secret")
        // Each field is paired with its own eye, so a tap on one eye is checked against its field
        // alone.
        for ((field, eye) in listOf(R.id.curr_password to R.id.img_show_current_pass, R.id.password to R.id.img_show_password,
                R.id.confirm_password to R.id.img_show_confirm_pass)) {
            val edit = activity.findViewById<EditText>(field)
            // Masked before the tap; after it the method is anything but the password
            // transformation, null included.
            assertEquals(true, edit.transformationMethod is PasswordTransformationMethod)
            tap(activity.findViewById(eye))
            assertEquals(false, edit.transformationMethod is PasswordTransformationMethod)
        }
    }

    /** A second tap on the eye hides the shown password again. */
    @Test
    fun aSecondTapOnTheEyeHidesThePasswordAgain() {
        val activity = changePassword("old-secret", "new-secret", "new-secret")
        val edit = activity.findViewById<EditText>(R.id.password)
        tap(activity.findViewById(R.id.img_show_password))
        tap(activity.findViewById(R.id.img_show_password))
        // Two taps toggle back, so the field is masked again.
        assertEquals(true, edit.transformationMethod is PasswordTransformationMethod)
    }

    /** A field a finger focuses keeps its label and text in view: the focus colours its outline, the box inside stays clear. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFocusedFieldIsOutlinedNotFilled() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openResetPassword(app, "change_password", bundleOf("source" to "profile"))
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Opened directly rather than through changePassword, so nothing is typed and no username
        // is stored.
        val field = activity.findViewById<EditText>(R.id.curr_password)
        tap(field)
        // Drawing the field into an ARGB_8888 bitmap its own size gives real pixels under NATIVE
        // graphics mode.
        val picture = Bitmap.createBitmap(field.width, field.height, Bitmap.Config.ARGB_8888).also { field.draw(Canvas(it)) }
        // The point sampled is three quarters across and halfway down, inside the box clear of the
        // label; for a 400 by 56 field that is (300, 28), and alpha 0 there means nothing is
        // filled.
        assertEquals(listOf(true, 0), listOf(field.hasFocus(), Color.alpha(picture.getPixel(field.width * 3 / 4, field.height / 2))))
    }

    @Test
    fun aForgottenPasswordSendsTheEmailAndOpensTheAccountCheck() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openResetPassword(app, "forgot_password", bundleOf("source" to "profile"))
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // The screen opens on the phone number; a finger on "Continue with email" swaps it for the e-mail field.
        assertEquals(false, activity.findViewById<View>(R.id.identity_text).isShown)
        val email = activity.findViewById<EditText>(R.id.et_email)
        val phone = activity.findViewById<View>(R.id.et_number)
        // isShown also requires every parent to be visible, so it reports what the user actually
        // sees.
        assertEquals(listOf(false, true), listOf(email.isShown, phone.isShown))
        tap(activity.findViewById(R.id.proceed_with_other))
        assertEquals(listOf(true, false), listOf(email.isShown, phone.isShown))
        email.setText("owner@example.com")
        tap(activity.findViewById(R.id.button_continue))

        var next: android.content.Intent? = null
        awaitMain { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        // The email is read back from the body the screen sent for the one-time code.
        assertEquals("owner@example.com", standIn.record("generate-forgot-password-otp")!!.asJsonObject["email"].asString)
        // The account check is the verify_phone mode of the same activity, given the email and
        // passing the original source on.
        assertEquals(listOf("verify_phone", "owner@example.com", "profile"),
            listOf("reset_password_fragments", "email_id", "source").map { next!!.getStringExtra(it) })
    }

    @Test
    fun theCodeSentForAForgottenPasswordIsCheckedAndOpensTheNewPasswordStep() {
        val app = RuntimeEnvironment.getApplication()
        // USER_ID arrives as the string 42 in the extras.
        ActivityNavigator.openResetPassword(app, "verify_phone", bundleOf("source" to "profile", "USER_ID" to "42", "PHONE" to "+91 98765 43210"))
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The fourth digit sends the code.
        activity.findViewById<EditText>(R.id.et_otp).setText("4821")

        var next: android.content.Intent? = null
        awaitMain { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        val sent = standIn.record("verify-forgot-password-otp")!!.asJsonObject
        // The id typed as a string in the extras is sent as a number, read back with asInt.
        assertEquals(listOf(42, "4821"), listOf(sent["user_id"].asInt, sent["otp"].asString))
        // The next step is reset_password, carrying the same user id on.
        assertEquals(listOf("reset_password", "42"), listOf("reset_password_fragments", "USER_ID").map { next!!.getStringExtra(it) })
    }

    @Test
    fun aNewPasswordAfterTheCodeCheckIsSentAndTheLogoutChoiceShown() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openResetPassword(app, "reset_password", bundleOf("source" to "profile", "USER_ID" to "42"))
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // No blank lines: nothing fills the identity line on this step, and the loader waits for Save.
        assertEquals(listOf(false, false), listOf(R.id.identity_text, R.id.progress_bar).map { activity.findViewById<View>(it).isShown })
        activity.findViewById<EditText>(R.id.password).setText("new-secret")
        activity.findViewById<EditText>(R.id.confirm_password).setText("new-secret")
        activity.findViewById<View>(R.id.button_save).performClick()

        // The reset fragment adds its dialog to its own child manager under a tag, so the wait
        // looks there.
        val reset = activity.supportFragmentManager.findFragmentById(R.id.frame_container)!!
        awaitMain { reset.childFragmentManager.findFragmentByTag("success_change_password_dialog_tag") is LogoutDialog }
        val sent = standIn.record("change-password-after-reset")!!.asJsonObject
        // Only the user id and new password are checked; the confirmation field is not read back.
        assertEquals(listOf(42, "new-secret"), listOf(sent["user_id"].asInt, sent["password"].asString))
    }

    /** The toolbar that the login's reset hides shows again once the screen asks for it. */
    @Test
    fun aHiddenToolbarShowsAgainWhenAsked() {
        val app = RuntimeEnvironment.getApplication()
        // Opened with source login, which leaves the toolbar gone.
        ActivityNavigator.openResetPassword(app, "forgot_password", bundleOf("source" to "login"))
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Read before setToolbarVisible, so both states are compared in one assertion.
        val hidden = activity.findViewById<View>(R.id.toolbar).visibility
        activity.setToolbarVisible(true)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(hidden, activity.findViewById<View>(R.id.toolbar).visibility))
    }
}
