package valraVex

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.ActivityNavigator
import app.documents2.DocumentDataManager
import app.reminders.ReminderBundleFactory
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import backend.tapInView
import backend.textViews
import com.google.android.material.textfield.TextInputLayout
import com.ixlevio.R
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import com.ixlevio.documents.DocumentNavigationActivity
import com.ixlevio.valraVex.fragments.SelectDueDateValraVexFragment
import com.ixlevio.valraVex.fragments.SetScheduleValraVexFragment
import com.ixlevio.valraVex.fragments.ValraVexFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A reminder is set on a document from the documents tab: due date from its expiry, the default advance, app notification; saved. */
@RunWith(RobolectricTestRunner::class)
class DocumentReminderTest {
    private val backend: BackendStandIn = startSession("{}")
    private var opened: ActivityController<DocumentNavigationActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        DocumentDataManager.getInstance().destroyManager()
        backend.stop()
    }

    private fun DocumentNavigationActivity.step(): Fragment {
        val host = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last() as ValraVexFragment
        return (host.childFragmentManager.findFragmentById(R.id.nav_host_document_reminder_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()
    }

    private val expiry = System.currentTimeMillis() + 60L * 24 * 3600 * 1000

    /** The reminder's second step, its schedule, reached as the documents tab's "set reminder" opens the first. */
    private fun schedule(): DocumentNavigationActivity {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        // The bundle the documents tab builds for "set reminder".
        ActivityNavigator.openDocument(app, ReminderBundleFactory.buildArgs("MH12AB1234", "Vehicle", "Insurance", "42", null, expiry, null, false).apply {
            putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
            putString("entry_source", "source_document_reminder")
        })
        opened = Robolectric.buildActivity(DocumentNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = opened!!.get()

        awaitMain { activity.step().view?.findViewById<View>(R.id.continue_button)?.isEnabled == true }
        activity.step().requireView().findViewById<View>(R.id.continue_button).performClick()
        awaitMain { activity.step() is SetScheduleValraVexFragment && activity.step().view != null }
        return activity
    }

    /** On a phone the recipients step starts with its channels: no empty heading stands above "App notification". */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aNewDocumentReminderIsSavedWithItsDueDateAndRecipients() {
        val activity = schedule()
        activity.step().requireView().findViewById<View>(R.id.continue_button).performClick()
        awaitMain { activity.step() is SelectRecipientsFragment && activity.step().view != null }
        val recipients = activity.step().requireView()
        assertEquals(listOf<String>(), textViews(recipients).filter { it.isShown && it.text.isBlank() && it !is CompoundButton }.map { it.resources.getResourceEntryName(it.id) })
        recipients.findViewById<View>(R.id.app_notification_cb).performClick()
        recipients.findViewById<View>(R.id.save_btn).performClick()
        awaitMain { activity.isFinishing }

        val sent = backend.record("valra-vex/42")!!.asJsonObject
        assertEquals(expiry, sent["due_date"].asLong)
        assertEquals(1, sent.getAsJsonArray("document_reminder_notifications").size())
        assertEquals(
            listOf(30, 0, 7),
            sent.getAsJsonArray("document_reminder_conditions").map { it.asJsonObject["value"].asInt }
        )
    }

    /** A reminder further ahead than the due date leaves is refused: the field says why and the step can't go on. */
    @Test
    fun anAdvanceBeyondTheDueDateIsRefused() {
        assertAdvanceRefused("90")
    }

    /** An advance too long to be a number is refused as an invalid interval, and the step can't go on. */
    @Test
    fun anAdvanceTooLongToBeANumberIsRefused() {
        assertAdvanceRefused("99999999999")
    }

    private fun assertAdvanceRefused(advance: String) {
        val activity = schedule()
        val row = activity.step().requireView().findViewById<ViewGroup>(R.id.remind_advance_layout).getChildAt(0)
        row.findViewById<EditText>(R.id.time_interval_et).setText(advance)
        val field = row.findViewById<TextInputLayout>(R.id.time_interval_til)
        awaitMain { field.error == activity.getString(R.string.doc_reminder_invalid_interval) }
        awaitMain { !activity.step().requireView().findViewById<View>(R.id.continue_button).isEnabled }
    }

    /** A second advance added and valid leaves a first one beyond the due date refused: Continue stays off. */
    @Test
    fun anAdvanceBeyondTheDueDateIsRefusedAboveAValidOne() {
        val activity = schedule()
        val advances = activity.step().requireView().findViewById<ViewGroup>(R.id.remind_advance_layout)
        advances.getChildAt(0).findViewById<View>(R.id.add_more_tv).performClick()
        awaitMain { advances.childCount == 2 }
        advances.getChildAt(1).findViewById<EditText>(R.id.time_interval_et).setText("7")
        val first = advances.getChildAt(0)
        first.findViewById<EditText>(R.id.time_interval_et).setText("90")
        awaitMain { first.findViewById<TextInputLayout>(R.id.time_interval_til).error == activity.getString(R.string.doc_reminder_invalid_interval) }
        assertEquals(false, activity.step().requireView().findViewById<View>(R.id.continue_button).isEnabled)
    }

    /** On a phone the advance offers a number keyboard, and keys typed into it keep its digits alone: "4x" leaves "4", and Continue goes on to the recipients. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anAdvanceTakesOnlyTheDigitsTypedIntoIt() {
        val activity = schedule()
        val field = activity.step().requireView().findViewById<ViewGroup>(R.id.remind_advance_layout).getChildAt(0).findViewById<EditText>(R.id.time_interval_et)
        awaitMain { field.text.isNotEmpty() }
        tapInView(field)
        val keyboard = EditorInfo()
        field.onCreateInputConnection(keyboard)!!.run { setSelection(0, field.length()); commitText("4x", 1) }
        assertEquals(EditorInfo.TYPE_CLASS_NUMBER to "4", (keyboard.inputType and EditorInfo.TYPE_MASK_CLASS) to field.text.toString())
        tapInView(activity.step().requireView().findViewById(R.id.continue_button))
        awaitMain { activity.step() is SelectRecipientsFragment }
    }

    /** The stepper follows the steps: on the schedule it marks the second, and back returns to the due date instead of closing the reminder. */
    @Test
    fun backFromTheScheduleReturnsToTheDueDate() {
        val activity = schedule()
        val stepper = activity.findViewById<LocoStepperView>(R.id.stepper_progress_view)
        assertEquals(1, stepper.getCurrentStep())
        activity.onBackPressed()
        awaitMain { activity.step() is SelectDueDateValraVexFragment && activity.step().view != null }
        assertEquals(0, stepper.getCurrentStep())
        assertEquals(false, activity.isFinishing)
    }

    /** The schedule names its parts: the banner above Continue has words, and the advance field says its number is days. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theScheduleSaysWhatItsNumberMeans() {
        val activity = schedule()
        val view = activity.step().requireView()
        val row = view.findViewById<ViewGroup>(R.id.remind_advance_layout).getChildAt(0)
        awaitMain { row.findViewById<EditText>(R.id.time_interval_et).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.days), row.findViewById<TextInputLayout>(R.id.time_interval_til).hint.toString())
        val banner = view.findViewById<View>(R.id.reminder_due_disclaimer_banner)
        val words = listOf(R.id.banner_title_tv, R.id.banner_description_tv).map { banner.findViewById<TextView>(it) }
        assertTrue(words.any { it.isShown && it.text.isNotBlank() })
    }
}
