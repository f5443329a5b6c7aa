/*
 * Adds an "other" document end to end. DocumentNavigationActivity opens on the template list;
 * Insurance, which has no documents, is tapped; DocumentDetailsFragment shows its one field,
 * Policy number; and the filled value is submitted. The check is on what the session recorded for
 * documents/others: the template id and the typed value. @After tears down the activity, the
 * shared DocumentDataManager and the session.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.documents2.DocumentDataManager
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.documents.DocumentNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** An "other" document is added from the documents tab's add sheet: a template is picked, its field filled, then sent. */
@RunWith(RobolectricTestRunner::class)
class TemplateListFragmentTest {
    private val backend: BackendStandIn = startSession(
        """{"document-templates/others": [{"id": 3, "name": "Insurance", "documents_count": 0}],
        "document-field-types/3": [{"id": 11, "title": "Policy number", "input_type": 0}]}"""
    )
    private var opened: ActivityController<DocumentNavigationActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        // DocumentDataManager is a shared instance, so it is reset here and the next test does not
        // inherit its state.
        DocumentDataManager.getInstance().destroyManager()
        backend.stop()
    }

    private fun DocumentNavigationActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()

    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    @Test
    fun anOtherDocumentIsAddedFromATemplateWithoutDocuments() {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        // The bundle the add sheet's "other document" category builds.
        ActivityNavigator.openDocumentNavigation(app, Bundle().apply {
            putString("category", app.getString(R.string.other_document))
            putString("entity_type", "others")
            putString("entry_source", "document_sheet_other")
            putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
        })
        opened = Robolectric.buildActivity(DocumentNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = opened!!.get()

        val templates = activity.screen().requireView().findViewById<RecyclerView>(R.id.rv_templates)
        awaitMain { templates.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.template_name_tv)?.text == "Insurance" }
        // With documents_count 0, the row's count text shows the add label instead of a count.
        assertEquals(app.getString(R.string.add_doc), templates.getChildAt(0).findViewById<TextView>(R.id.template_count_tv).text.toString())
        templates.getChildAt(0).performClick()

        lateinit var details: DocumentDetailsFragment
        awaitMain { (activity.screen() as? DocumentDetailsFragment)?.also { details = it }?.view != null }
        val list = details.requireView().findViewById<RecyclerView>(R.id.doc_details_rv)
        // Reads the input of the first field row, laying the list out first so the row exists.
        fun value(): EditText? = list.laidOut().getChildAt(0)?.findViewById(R.id.input_et)
        // The field is filled only once it is enabled.
        awaitMain { value()?.isEnabled == true }
        value()!!.requestFocus()
        value()!!.setText("P-300")
        details.requireView().findViewById<TextView>(R.id.submit_button).performClick()
        // Submitting either leaves the details screen or finishes the activity; either one ends
        // the wait.
        awaitMain { activity.screen() !is DocumentDetailsFragment || activity.isFinishing }

        // record gives back what was sent for documents/others; the !! fails the test if it gives
        // null.
        val sent = backend.record("documents/others")!!.asJsonObject
        assertEquals("3", sent["document_type_id"].asString)
        // The value sits under the form-style key document_field_values[][value], and the template
        // id 3 is sent as the string "3".
        assertEquals("P-300", sent["document_field_values[][value]"].asString)
    }
}
