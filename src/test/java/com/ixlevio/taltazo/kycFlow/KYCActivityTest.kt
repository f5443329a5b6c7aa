/*
 * Robolectric tests of KYCActivity, opened through ActivityNavigator.openKyc with a status: 0
 * gives a new, empty form and 5 a rejected one that is filled from the kyc-details answer. Tests
 * that need server answers start their own BackendStandIn session and stop it at their end. Each
 * image selector fragment holds an rv_attachments list whose row 0 opens the picker dialog, and
 * picked or rejected images follow that row. Dialogs are looked up by fragment tag on every check,
 * because they are added asynchronously and a lookup made once could keep a stale null.
 */
package com.ixlevio.taltazo.kycFlow

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.answerPicker
import backend.awaitMain
import backend.pickedFile
import backend.startSession
import backend.tap
import com.google.android.material.textfield.TextInputLayout
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KYCActivityTest {

    /** The KYC form for the given status, started as the program starts it. */
    private fun openKyc(status: Int): KYCActivity {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openKyc(app, status)
        // setup() runs the activity through create, start and resume, so the views are ready to be
        // clicked.
        return Robolectric.buildActivity(KYCActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** A new KYC form can be submitted only while the agreement is ticked. */
    @Test
    fun submitFollowsTheAgreementTick() {
        val activity = openKyc(0)
        val submit = activity.findViewById<View>(R.id.kyc_submit)
        val agreement = activity.findViewById<View>(R.id.kyc_checkbox)

        // The states are recorded before any click, after one and after two, so they read false,
        // true, false when the tick decides it.
        val states = mutableListOf(submit.isEnabled)
        agreement.performClick()
        states += submit.isEnabled
        agreement.performClick()
        states += submit.isEnabled

        assertEquals(listOf(false, true, false), states)
    }

    /** The PAN "sample" link shows the sample sheet under its heading. */
    @Test
    fun thePanSampleLinkShowsTheSampleSheet() {
        val activity = openKyc(0)

        activity.findViewById<View>(R.id.pan_sample_image_text_link).performClick()

        val sheet = { activity.supportFragmentManager.findFragmentByTag("kyc_sample_image_dialog") as DialogFragment? }
        // The test waits until the fragment exists and its dialog is showing before it reads the
        // heading.
        awaitMain { sheet()?.dialog?.isShowing == true }
        assertEquals(activity.getString(R.string.pan_front_sample_heading),
            sheet()!!.requireDialog().findViewById<TextView>(R.id.sample_image_heading).text.toString())
    }

    /**
     * A rejected KYC shows the details sent before, locked, and opens only the fields the server
     * rejected, with its reasons, to be corrected.
     */
    @Test
    fun aRejectedKycOpensOnlyTheRejectedFieldsWithTheirReasons() {
        // Status 5 carries one error, for pan_number, so only that field should open.
        val backend = startSession(
            """{"kyc-details": {"data": {"first_name": "Asha", "last_name": "Rao", "pan_number": "ABCDE1234F"},
                 "meta": {"status": 5, "errors": [{"field_name": "pan_number", "reasons": "PAN does not match the name"}]}}}"""
        )
        val activity = openKyc(5)
        val field = { id: Int -> activity.findViewById<EditText>(id) }
        // The fields fill only after the kyc-details answer arrives; the first name is the signal.
        awaitMain { field(R.id.kyc_first_name_text).text.isNotEmpty() }

        assertEquals(listOf("Asha", "ABCDE1234F"), listOf(field(R.id.kyc_first_name_text).text.toString(), field(R.id.kyc_pan_number_text).text.toString()))
        // The error sits on the TextInputLayout kyc_pan_number_et, not on the EditText
        // kyc_pan_number_text inside it.
        assertEquals("PAN does not match the name", activity.findViewById<TextInputLayout>(R.id.kyc_pan_number_et).error)
        // The PAN field is enabled because it was rejected; the last name, which was not rejected,
        // is locked.
        assertEquals(listOf(true, false), listOf(field(R.id.kyc_pan_number_text).isEnabled, field(R.id.kyc_last_name_text).isEnabled))
        backend.stop()
    }

    /** A rejected PAN image is shown with its reason and opens full screen; removed, it gives way to the picker of a new one. */
    @Test
    fun aRejectedPanImageIsShownAndReplaced() {
        val backend = startSession(
            """{"kyc-details": {"data": {"first_name": "Asha", "pan_url": "http://127.0.0.1:1/pan.jpg"},
                 "meta": {"status": 5, "errors": [{"field_name": "pan_url", "reasons": "The PAN is blurred"}]}}}"""
        )
        val activity = openKyc(5)
        // The reason shows in the PAN fragment's own error text once the answer arrives.
        awaitMain { activity.findViewById<TextView>(R.id.pan_image_frag_error).text == "The PAN is blurred" }
        val images = activity.findViewById<View>(R.id.pan_image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        // The rejected image follows the row that adds one.
        fun row(index: Int): View = images.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(index) }
        // Waits only until a fragment with that tag is added, not until its dialog shows.
        fun shown(tag: String) = awaitMain { activity.supportFragmentManager.findFragmentByTag(tag) != null }

        // Each row() call measures and lays the list out again, because removing an image changes
        // the rows.
        row(1).findViewById<View>(R.id.iv_thumb).performClick()
        shown("image_display_full_screen_dialog")
        row(1).findViewById<View>(R.id.iv_remove).performClick()
        // With the rejected image removed, row 0, the add row, opens the picker.
        row(0).performClick()
        shown("Image_Picker_Dialog")
        backend.stop()
    }

    /** An image's picker heads its sources with "Upload from", above its Camera and Gallery rows. */
    @Test
    fun thePickersHeadingSitsAboveItsSources() {
        val activity = openKyc(0)
        val images = activity.findViewById<View>(R.id.pan_image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        // Laying out the list creates row 0, the add row, whose click opens the picker.
        images.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0) }.performClick()
        val picker = { activity.supportFragmentManager.findFragmentByTag("Image_Picker_Dialog") as DialogFragment? }
        awaitMain { picker()?.dialog?.isShowing == true }

        val dialog = picker()!!.requireDialog()
        val rows = listOf(R.id.dialog_heading_tv, R.id.camera_ll, R.id.gallery_ll).map { dialog.findViewById<View>(it) }
        assertEquals(activity.getString(R.string.upload_from), (rows[0] as TextView).text.toString())
        // The shown rows with a nonzero height, sorted by their y in the window, equal the full
        // list only if all three are visible and the heading lies above Camera, and Camera above
        // Gallery.
        assertEquals(rows, rows.filter { it.isShown && it.height > 0 }.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] })
    }

    /** A new KYC takes its three images from the gallery, offered by each image's picker, and is sent with them. */
    @Test
    fun aNewKycIsSentWithThePickedImages() {
        // The session has no answers, so the test checks only the recorded submit-kyc request.
        val backend = startSession("{}")
        val activity = openKyc(0)
        mapOf(R.id.kyc_first_name_text to "Asha", R.id.kyc_last_name_text to "Rao", R.id.kyc_pan_number_text to "ABCDE1234F",
            R.id.kyc_email_id_text to "asha@example.com", R.id.kyc_adhaar_number_text to "1234", R.id.kyc_address_line1_text to "12 Main Road",
            R.id.kyc_address_line2_text to "Shivaji Nagar", R.id.kyc_pin_code_text to "411005", R.id.kyc_city_text to "Pune")
            .forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        val picker = { activity.supportFragmentManager.findFragmentByTag("Image_Picker_Dialog") as DialogFragment? }
        // The three selectors are filled one after another, each through its own picker.
        mapOf(R.id.pan_image_selector_frag to "pan.jpg", R.id.aadhar_front_image_selector_frag to "front.jpg",
            R.id.aadhar_back_image_selector_frag to "back.jpg").forEach { (selector, name) ->
            val images = activity.findViewById<View>(selector).findViewById<RecyclerView>(R.id.rv_attachments)
            images.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0) }.performClick()
            awaitMain { picker()?.dialog?.isShowing == true }
            tap(picker()!!.requireDialog().findViewById(R.id.gallery_tv))
            // answerPicker delivers pickedFile(name) as the picker's result, as the gallery would
            // return it.
            answerPicker(activity, pickedFile(name))
            // The test waits until the dialog is gone, so the next selector's lookup by the same
            // tag cannot find this picker.
            awaitMain { picker() == null }
        }
        // The tick enables submit, as the first test shows.
        activity.findViewById<View>(R.id.kyc_checkbox).performClick()
        activity.findViewById<View>(R.id.kyc_submit).performClick()

        awaitMain { backend.record("submit-kyc") != null }
        val sent = backend.record("submit-kyc")!!.asJsonObject
        // A missing key maps to null through the safe call, so a failure shows which image was not
        // sent.
        assertEquals(listOf("pan.jpg", "front.jpg", "back.jpg"), listOf("pan_url", "aadhar_front_url", "aadhar_back_url").map { sent[it]?.asString })
        backend.stop()
    }

    /** A PAN photo taken while the form is recreated behind the camera (a rotation) is still added when the camera returns. */
    @Test
    fun aPhotoTakenWhileTheFormIsRecreatedIsAdded() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pickedFile("camera.jpg") // leaves the file provider no roots of an earlier test's data dir
        ActivityNavigator.openKyc(app, 0)
        // The controller is kept so the activity can be recreated while the camera is out.
        val form = Robolectric.buildActivity(KYCActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val images = form.get().findViewById<View>(R.id.pan_image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        images.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0) }.performClick()
        val picker = { form.get().supportFragmentManager.findFragmentByTag("Image_Picker_Dialog") as DialogFragment? }
        awaitMain { picker()?.dialog?.isShowing == true }
        tap(picker()!!.requireDialog().findViewById(R.id.camera_tv))
        awaitMain { picker() == null }
        // The camera intent is the one recorded as started for a result; the result sent back must
        // name it.
        val camera = shadowOf(form.get()).nextStartedActivityForResult.intent

        // recreate() destroys the activity and builds a new instance in its place, as a rotation
        // does.
        form.recreate()
        // The result goes to the new instance, which has to match it to the request the old one
        // made.
        shadowOf(form.get()).receiveResult(camera, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one attachment is expected in the fragment found by the pan_image_frag tag.
        assertEquals(1, form.get().findFileSelectorFragmentByTag(app.getString(R.string.pan_image_frag))?.getAttachments()?.size)
    }
}
