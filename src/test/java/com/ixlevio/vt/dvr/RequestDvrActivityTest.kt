package com.ixlevio.vt.dvr

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
import backend.tap
import backend.tapInView
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons
import com.ixlevio.datetimepicker.DateTimePickerEventBus
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import vt.lookup.VTLookupDataManager

/** A vehicle's DVR request form, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestDvrActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun logIn() {
        // Marks the app initialised before the session starts; stop undoes these steps in reverse
        // order.
        appInitialised()
        backend = startSession(
            """{"vt-lookup": {"resolutions": [{"label": "720p", "value": "1280x720"}],
                "video_format": [{"label": "Road View", "value": "road"}]}}"""
        )
        // Resets the lookup manager and initialises it again so it loads this session's lookup.
        // The wait ends once lookupData is non-null, so every form opened afterwards finds its
        // options.
        VTLookupDataManager.getInstance().destroyManager()
        VTLookupDataManager.getInstance().softInit()
        awaitMain { VTLookupDataManager.getInstance().lookupData != null }
    }

    @After
    fun stop() {
        backend.stop()
        appNotInitialised()
    }

    /** Opens the form as ActivityNavigator.openDvrExport does and fills the start time, format and (unless null) duration. */
    private fun openFilled(duration: String? = "30"): RequestDvrActivity {
        val activity = Robolectric.buildActivity(
            RequestDvrActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RequestDvrActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().get()
        // Posts the date the picker would send, in milliseconds. The first test expects the same
        // instant sent as start_time 1_700_000_000, in seconds.
        EventBus.getDefault().post(DateTimePickerEventBus(DateTimePickerEventBus.DATE_SELECTED, 1_700_000_000_000L))
        activity.findViewById<android.view.View>(R.id.video_format_dd).performClick()
        // The dropdown's sheet is added asynchronously, so the test waits until its tag can be
        // found.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("LOCO_SINGLE_SELECT_BOTTOM_SHEET") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("LOCO_SINGLE_SELECT_BOTTOM_SHEET") as DialogFragment
        // One item means the sheet lists the lookup's single format.
        awaitMain { sheet.dialog?.findViewById<RecyclerView>(R.id.options_list_rv)?.adapter?.itemCount == 1 }
        val options = sheet.dialog!!.findViewById<RecyclerView>(R.id.options_list_rv)
        // Measuring and laying out the list by hand creates its row views, so getChildAt(0) has a
        // row to click.
        options.measure(0, 0); options.layout(0, 0, 1000, 1000)
        // Picks the only format, whose value "road" the first test expects in the request.
        options.getChildAt(0).performClick()
        // A null duration leaves the field at whatever value the form gives it at the start.
        duration?.let { activity.findViewById<android.view.View>(R.id.duration_et).findViewById<EditText>(R.id.edit_text).setText(it) }
        return activity
    }

    private fun submit(activity: RequestDvrActivity) =
        activity.findViewById<LocoDualHorizontalButtons>(R.id.dual_buttons).primaryButton.performClick()

    @Test
    fun aFilledRequestIsSentAndClosesTheFormWithSuccess() {
        val activity = openFilled()
        val buttons = activity.findViewById<LocoDualHorizontalButtons>(R.id.dual_buttons)
        // The primary and secondary buttons are expected to read Submit and Cancel, in that order.
        assertEquals(listOf(activity.getString(R.string.submit), activity.getString(R.string.cancel_text)),
            listOf(buttons.primaryButton.text.toString(), buttons.secondaryButton.text.toString()))
        submit(activity)
        awaitMain { activity.isFinishing }

        // A sent request ends the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val sent = backend.record("request-dvr/42")!!.asJsonObject
        assertEquals("road", sent["format"].asString)
        // openFilled never picks a resolution, yet the lookup's only one, 1280x720, is expected in
        // the request.
        assertEquals("1280x720", sent["resolution"].asString)
        assertEquals(30, sent["duration"].asInt)
        assertEquals(1_700_000_000L, sent["start_time"].asLong)
    }

    /**
     * On a phone the duration starts at 30 seconds with no error line; a finger on its minus takes a second off. An
     * emptied duration names its bounds and isn't sent; Submit sends the duration typed within them.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDurationStartsWithinItsBoundsAndSubmitSendsItOrSaysWhatIsWrong() {
        val activity = openFilled(duration = null)
        val duration = activity.findViewById<android.view.View>(R.id.duration_et)
        val field = duration.findViewById<EditText>(R.id.edit_text)
        val error = duration.findViewById<android.widget.TextView>(R.id.error_tv)
        // Comparing pairs checks the starting value and the hidden error line in a single
        // assertion.
        assertEquals("30" to android.view.View.GONE, field.text.toString() to error.visibility)
        // One tap on minus takes the value from 30 to 29.
        tap(duration.findViewById(R.id.decrease_tv))
        assertEquals("29", field.text.toString())

        field.setText("")
        tap(activity.findViewById<LocoDualHorizontalButtons>(R.id.dual_buttons).primaryButton)
        // An emptied field fails on Submit. The error line becomes visible and names the bounds 1
        // and 60.
        assertEquals("Enter a value between 1 and 60" to android.view.View.VISIBLE, error.text.toString() to error.visibility)
        assertNull(backend.record("request-dvr/42"))

        field.setText("29")
        tap(activity.findViewById<LocoDualHorizontalButtons>(R.id.dual_buttons).primaryButton)
        // 29 lies within 1..60, so this Submit goes through and the form finishes.
        awaitMain { activity.isFinishing }
        assertEquals(29, backend.record("request-dvr/42")!!.asJsonObject["duration"].asInt)
    }

    /** On a phone the duration offers a number keyboard, and keys typed into it keep its digits alone: a lone "-" or "4x" leaves "4", sent on Submit. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDurationTakesOnlyTheDigitsTypedIntoIt() {
        val activity = openFilled(duration = null)
        val field = activity.findViewById<android.view.View>(R.id.duration_et).findViewById<EditText>(R.id.edit_text)
        // Taps the field first so it has focus before a keyboard connection is made to it.
        tapInView(field)
        val keyboard = EditorInfo()
        // Creating the input connection fills the EditorInfo with the field's input type, which is
        // checked below.
        val typing = field.onCreateInputConnection(keyboard)!!
        // Selects the whole starting value so the first commit replaces it instead of adding to
        // it.
        typing.setSelection(0, field.length())
        // Commits "-" and then "4x" as a keyboard would. The field is expected to keep only the
        // digit 4.
        listOf("-", "4x").forEach { typing.commitText(it, 1) }
        // Masking with TYPE_MASK_CLASS compares the number class alone, whatever variation or flag
        // bits the type also sets.
        assertEquals(EditorInfo.TYPE_CLASS_NUMBER to "4", (keyboard.inputType and EditorInfo.TYPE_MASK_CLASS) to field.text.toString())

        tap(activity.findViewById<LocoDualHorizontalButtons>(R.id.dual_buttons).primaryButton)
        awaitMain { activity.isFinishing }
        assertEquals(4, backend.record("request-dvr/42")!!.asJsonObject["duration"].asInt)
    }

    @Test
    fun aFailedRequestKeepsTheFormOpenWithAnError() {
        val activity = openFilled()
        backend.stop()
        submit(activity)
        // The failure toast appears only after the request returns, so the test waits for it.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.error_something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aRequestWithoutAStartTimeIsNotSentAndMarksTheStartTime() {
        // Built without openFilled, so no date event is posted and the start time stays empty.
        val activity = Robolectric.buildActivity(
            RequestDvrActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RequestDvrActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().get()
        submit(activity)
        // Runs the work posted to the main looper so the error text is set before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("Start time is required", activity.findViewById<android.widget.TextView>(R.id.start_date_time_error_tv).text.toString())
        assertNull(backend.record("request-dvr/42"))
        assertFalse(activity.isFinishing)
    }
}
