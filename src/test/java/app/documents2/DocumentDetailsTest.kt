package app.documents2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.answerPicker
import backend.appInitialised
import backend.awaitMain
import backend.pickedFile
import backend.startSession
import backend.tap
import backend.tapInView
import com.ixlevio.R
import com.ixlevio.documents.DocumentAttachmentDisplayActivity
import com.ixlevio.documents.DocumentNavigationActivity
import com.ixlevio.documents.fragments.DocumentDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** A document opened from the documents tab shows its stored values; Edit, then Save sends the changed value under its id. */
@RunWith(RobolectricTestRunner::class)
class DocumentDetailsTest {
    /**
     * Type 3 has one text field (11) and type 4 has one mandatory field (12); document 9 stores
     * "P-100" for field 11 as value 21, and document 10 has one attachment and no values.
     */
    private val backend: BackendStandIn = startSession(
        """{"document-field-types/3": [{"id": 11, "title": "Policy number", "input_type": 0}],
        "document-field-types/4": [{"id": 12, "title": "Certificate number", "input_type": 0, "mandatory": true}],
        "documents/vehicle/42/9": {"id": 9, "document_type_id": 3, "attachments": [],
                                   "document_field_values": [{"id": 21, "value": "P-100", "document_field_type_id": 11}]},
        "documents/vehicle/42/10": {"id": 10, "document_type_id": 3, "attachments": [{"id": 31, "original_url": "http://127.0.0.1:1/policy.pdf"}],
                                    "document_field_values": []}}"""
    )
    /**
     * Set by details() so that stop() can pause, stop and destroy the activity it built.
     */
    private var opened: ActivityController<DocumentNavigationActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        DocumentDataManager.getInstance().destroyManager()
        backend.stop()
    }

    /** The stored document's details, opened as the documents tab opens them; with no id, a new document's form as the templates open it. */
    private fun details(documentId: String? = "9", documentTypeId: String = "3"): DocumentDetailsFragment {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        // The bundle the documents tab builds for a stored document.
        ActivityNavigator.openDocument(app, Bundle().apply {
            putString("document_type_id", documentTypeId)
            putString("entity_value", "MH12AB1234")
            putString("entity_heading", "Vehicle")
            putString("template_name", "Insurance")
            putString("entity_type", "vehicle")
            putString("entity_id", "42")
            putString("document_id", documentId)
            putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
            // A null id opens the create form, as the mandatory-field test does with type 4; any
            // id shows the stored document.
            putString("open_details_type", if (documentId == null) "create_document" else "show_document")
            putString("entry_source", "dashboard_document_list")
        })
        // nextStartedActivity hands over, and removes, the intent the navigator started; setup()
        // takes the activity through create, start and resume.
        opened = Robolectric.buildActivity(DocumentNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = opened!!.get()
        // The host's last child fragment is the current destination; the cast fails if the graph
        // opened on another screen.
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last() as DocumentDetailsFragment
    }

    @Test
    fun aDocumentShowsItsValuesAndSavesAnEdit() {
        val details = details()
        val activity = details.requireActivity()
        val list = details.requireView().findViewById<RecyclerView>(R.id.doc_details_rv)
        // Lays the list out so that its first row, the document's only field, is bound, then
        // returns that row's input, or null while no row exists.
        fun value(): EditText? {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            return list.getChildAt(0)?.findViewById(R.id.input_et)
        }
        awaitMain { value()?.text?.toString() == "P-100" }
        assertEquals(false, value()!!.isEnabled)
        // A text field's row has no reminder lines under it: those are the expiry date's.
        assertEquals(listOf(false, false), listOf(R.id.reminder_value_tv, R.id.set_reminder_tv).map { list.getChildAt(0).findViewById<android.view.View>(it).isShown })
        // Before any save, the record under the document's key is the stored document itself.
        assertEquals(9, backend.record("documents/vehicle/42/9")!!.asJsonObject["id"].asInt)

        val submit = details.requireView().findViewById<android.widget.TextView>(R.id.submit_button)
        // The first press of the submit button turns on editing rather than saving; the wait below
        // shows the field enabled.
        submit.performClick()
        awaitMain { value()!!.isEnabled }
        value()!!.requestFocus()
        value()!!.setText("P-200")
        submit.performClick()
        // The second press saves; the activity finishing marks the save as done, after which the
        // record holds what was sent.
        awaitMain { activity.isFinishing }

        val sent = backend.record("documents/vehicle/42/9")!!.asJsonObject
        assertEquals("3", sent["document_type_id"].asString)
        assertEquals("P-200", sent["document_field_values[][value]"].asString)
        // Values go out as form fields: the type id as "3", and the edited text paired with its
        // stored value id 21.
        assertEquals("21", sent["document_field_values[][id]"].asString)
    }

    /** Editing a document takes attachments under its title: a finger on that row opens the picker, and a file picked through "Browse files" is listed. */
    @Test
    fun anEditedDocumentTakesAttachments() {
        val details = details()
        awaitMain { (details.requireView().findViewById<RecyclerView>(R.id.doc_details_rv).adapter?.itemCount ?: 0) > 0 }
        // Puts the stored document into editing before its attachment rows are looked up.
        details.requireView().findViewById<android.view.View>(R.id.submit_button).performClick()
        val attachments = details.requireView().findViewById<android.view.View>(R.id.image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        // Waits until the first attachment row has been laid out with a height, so that the tap
        // lands inside it.
        awaitMain { (attachments.getChildAt(0)?.height ?: 0) > 0 }
        val add = attachments.getChildAt(0)
        assertEquals(details.getString(R.string.attachments), add.findViewById<android.widget.TextView>(R.id.title_tv).text.toString())
        tapInView(add)
        // A lambda, so each call looks the dialog up again by its tag instead of holding an early
        // null.
        val picker = { details.childFragmentManager.findFragmentByTag("Image_Picker_Dialog") as DialogFragment? }
        awaitMain { picker()?.dialog?.isShowing == true }
        tap(picker()!!.requireDialog().findViewById(R.id.file_browse_tv))
        val file = pickedFile("policy.pdf")
        answerPicker(details.requireActivity(), file)

        assertEquals(listOf(file.toString()), details.fileSelector!!.getAttachments().map { it.uri })
        // Two rows: the add row and the one picked file.
        assertEquals(2, attachments.adapter!!.itemCount)
    }

    /**
     * On Android 9, where files need the storage permission: refused for an attachment's full screen view, then granted for
     * "Browse files" on the edited document, it opens the file picker alone.
     */
    @Test
    fun browseFilesGrantedAfterARefusedViewOpensTheFilePicker() {
        val details = details(documentId = "10")
        val activity = details.requireActivity()
        val rows = details.requireView().findViewById<android.view.View>(R.id.image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        // Only rows with a height count as shown; thumb is the first shown thumbnail with a
        // height, and add is the row titled with the attachments heading.
        val shown = { (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.height > 0 } }
        val thumb = { shown().mapNotNull { it.findViewById<android.view.View>(R.id.iv_thumb) }.firstOrNull { it.height > 0 } }
        val add = { shown().firstOrNull { it.findViewById<android.widget.TextView>(R.id.title_tv)?.text?.toString() == details.getString(R.string.attachments) } }
        // The user's answer to the permission dialog, as the system hands it back.
        fun answer(granted: Boolean) {
            // Robolectric delivers a permission request as an activity started for a result; its
            // intent lists the permissions that were asked for.
            val asked = shadowOf(activity).nextStartedActivityForResult.intent
            val names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
            // The result mirrors the system's: the same names, each marked granted or each marked
            // denied alike.
            shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
        }
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to 28 for the taps only and restored in finally, so later tests in the
        // same process see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            awaitMain { thumb() != null }
            tapInView(thumb()!!)
            // The thumbnail tap asks for a permission first; refusing it means the full screen
            // view must not open.
            answer(granted = false)
            details.requireView().findViewById<android.view.View>(R.id.submit_button).performClick()
            awaitMain { add() != null }
            tapInView(add()!!)
            val picker = { details.childFragmentManager.findFragmentByTag("Image_Picker_Dialog") as DialogFragment? }
            awaitMain { picker()?.dialog?.isShowing == true }
            tap(picker()!!.requireDialog().findViewById(R.id.file_browse_tv))
            // Granting this second request should lead to the file picker only, not also to the
            // view refused earlier.
            answer(granted = true)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // Drains every recorded start until nextStartedActivity returns null, drops the permission
        // requests, and expects exactly one GET_CONTENT: no attachment view and no second picker.
        assertEquals(listOf(Intent.ACTION_GET_CONTENT), generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }
            .filter { it != PackageManager.ACTION_REQUEST_PERMISSIONS }.toList())
    }

    /** A stored document's attachment, tapped by finger, opens full screen at that attachment. */
    @Test
    fun aTappedAttachmentOpensFullScreen() {
        val details = details(documentId = "10")
        val rows = details.requireView().findViewById<android.view.View>(R.id.image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        val thumb = { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<android.view.View>(R.id.iv_thumb) }.firstOrNull { it.height > 0 } }
        awaitMain { thumb() != null }
        tapInView(thumb()!!)

        // The first intent started after the tap is the full screen one.
        val shown = shadowOf(details.requireActivity()).nextStartedActivity
        assertEquals(DocumentAttachmentDisplayActivity::class.java.name, shown.component?.className)
        // Position 0, since document 10's only attachment is the one tapped; -1 would mean the
        // extra is missing.
        assertEquals(0, shown.getIntExtra("attachment_position", -1))
        assertEquals(listOf("http://127.0.0.1:1/policy.pdf"),
            shown.getParcelableArrayListExtra("attachment_list", attachments.Attachment::class.java)!!.map { it.uri })
    }

    /** A new document whose mandatory field is left empty is refused with the field's name, and nothing is sent. */
    @Test
    fun aNewDocumentWithAnEmptyMandatoryFieldIsNotSent() {
        // No id with type 4 opens the create form for a document whose only field, Certificate
        // number, is mandatory.
        val details = details(documentId = null, documentTypeId = "4")
        awaitMain { (details.requireView().findViewById<RecyclerView>(R.id.doc_details_rv).adapter?.itemCount ?: 0) > 0 }
        // On a new document the first press submits at once, unlike on a stored one, where it only
        // turns on editing.
        details.requireView().findViewById<android.view.View>(R.id.submit_button).performClick()
        // Runs queued main-thread work so that the toast is shown before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(details.getString(R.string.field_cannot_be_empty, "Certificate number"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // No record exists under vehicle 42's documents key, so nothing was sent there.
        assertEquals(null, backend.record("documents/vehicle/42"))
        assertEquals(false, details.requireActivity().isFinishing)
    }
}
