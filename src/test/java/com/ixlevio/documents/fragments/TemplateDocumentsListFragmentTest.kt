/*
 * Opens the "other" documents flow at the template list, taps its one template, Insurance, and
 * checks the documents screen. The session's entries give Insurance two documents, and both are
 * listed under the template's name. When documents write permission has first been granted through
 * PermissionsManager, the list starts with an add row whose button opens DocumentDetailsFragment
 * to create a document. @After tears down the activity, the shared PermissionsManager and the
 * session, so permissions granted in one test do not carry into the other.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import backend.tap
import accesscontrol.PermissionsManager
import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.PermissionsModel
import permissionevents.PermissionsEvent
import org.junit.Assert.assertEquals
import com.ixlevio.R
import com.ixlevio.documents.DocumentNavigationActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A template that holds documents, tapped in the template list, lists its documents, after an add row for a user who may write. */
@RunWith(RobolectricTestRunner::class)
class TemplateDocumentsListFragmentTest {
    private val backend: BackendStandIn = startSession(
        """{"document-templates/others": [{"id": 3, "name": "Insurance", "documents_count": 2}],
        "template-documents/others": [{"id": 91, "created_at": 1700000000}, {"id": 92, "created_at": 1700100000}]}"""
    )
    private var opened: ActivityController<DocumentNavigationActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        // PermissionsManager is a single shared instance, so the permissions it holds are dropped
        // here before the next test.
        PermissionsManager.getInstance().destroyManager()
        backend.stop()
    }

    private fun DocumentNavigationActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()

    /**
     * A fixed 1000 by 4000 layout makes the add row and the document rows exist as children to
     * read.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    /** The documents of the template "Insurance", opened from the template list as the user taps it. */
    private fun openInsurance(): Pair<DocumentNavigationActivity, TemplateDocumentsListFragment> {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openDocumentNavigation(app, Bundle().apply {
            putString("category", app.getString(R.string.other_document))
            putString("entity_type", "others")
            putString("entry_source", "document_sheet_other")
            // Picks the navigation graph whose first screen is the template list, which is read
            // right after setup.
            putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
        })
        opened = Robolectric.buildActivity(DocumentNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = opened!!.get()
        val templates = activity.screen().requireView().findViewById<RecyclerView>(R.id.rv_templates)
        awaitMain { templates.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.template_name_tv)?.text == "Insurance" }
        templates.getChildAt(0).performClick()

        lateinit var documents: TemplateDocumentsListFragment
        // Captures the documents screen once it is current and has a view.
        awaitMain { (activity.screen() as? TemplateDocumentsListFragment)?.also { documents = it }?.view != null }
        return activity to documents
    }

    @Test
    fun aTemplatesDocumentsAreListed() {
        val (_, documents) = openInsurance()
        val list = documents.requireView().findViewById<RecyclerView>(R.id.rv_templatedocs)
        awaitMain {
            list.laidOut()
            (0 until list.childCount).count { list.getChildAt(it).findViewById<TextView>(R.id.document_name_tv)?.text == "Insurance" } == 2
        }
    }

    /** A user who may write documents finds "Add document" at the head of the template's documents; a finger on it opens a new document's form. */
    @Test
    fun aFingerOnAddDocOpensANewDocumentsForm() {
        // Grants documents read and write before the screen opens, because the add row is for a
        // user who may write.
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"documents": {"read": true, "write": true}}}""", PermissionsModel::class.java)))
        val (activity, documents) = openInsurance()
        val list = documents.requireView().findViewById<RecyclerView>(R.id.rv_templatedocs)
        // Waits for a laid-out first row that has a title view, which the add row has.
        awaitMain { (list.getChildAt(0)?.height ?: 0) > 0 && list.getChildAt(0).findViewById<TextView?>(R.id.title_tv) != null }
        val add = list.getChildAt(0)
        assertEquals(activity.getString(R.string.add_doc), add.findViewById<TextView>(R.id.title_tv).text.toString())

        tap(add.findViewById(R.id.iv_add))
        awaitMain { activity.screen() is DocumentDetailsFragment }
        // The details screen is opened in its create_document mode.
        assertEquals("create_document", activity.screen().requireArguments().getString("open_details_type"))
    }
}
