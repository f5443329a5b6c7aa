/*
 * Walks the document flow for a driver. DocumentNavigationActivity opens on the search with the
 * driver category; a row picked there leads to TemplateListFragment for that driver, and a
 * template picked there leads to TemplateDocumentsListFragment. The entries given to startSession
 * feed the driver list, driver 7's templates and the template's documents. screen() reads the
 * current destination as the last child of the nav host, and awaitMain waits for each step to
 * reach it. The activity is kept in opened so that @After can pause, stop and destroy it before
 * the session stops.
 */
package com.ixlevio.documents.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.pressBack
import backend.startSession
import backend.tap
import backend.toolbarArrow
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A driver's document is added from the add sheet: the driver is picked from the search, then that driver's templates are offered. */
@RunWith(RobolectricTestRunner::class)
class DocumentSearchFragmentTest {
    private val backend: BackendStandIn = startSession(
        """{"document-entities/drivers": [{"id": 7, "value_point_1": "Ravi"}, {"id": 8, "value_point_1": "Anil"}],
        "document-templates/driver/7": [{"id": 5, "name": "Licence", "documents_count": 0}, {"id": 6, "name": "Permit", "documents_count": 1}],
        "template-documents/driver/7": [{"id": 93, "created_at": 1700000000}]}"""
    )
    private var opened: ActivityController<DocumentNavigationActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /**
     * Takes the nav host's last child fragment as the screen now shown.
     */
    private fun DocumentNavigationActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()

    /**
     * Measures and lays out the list at a fixed size so its rows exist as children.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    /** The document search opened as the add sheet's "driver document" category opens it, logged in. */
    private fun driverSearch(): DocumentNavigationActivity {
        // Must come before setup, which resumes the activity.
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openDocumentNavigation(app, Bundle().apply {
            putString("category", app.getString(R.string.driver_document))
            putString("entity_type", "driver")
            putString("entry_source", "document_sheet")
        })
        opened = Robolectric.buildActivity(DocumentNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return opened!!.get()
    }

    @Test
    fun aDriverPickedInTheSearchIsOfferedItsTemplates() {
        val activity = driverSearch()

        val drivers = activity.screen().requireView().findViewById<RecyclerView>(R.id.list_rv)
        // Looks up a row by its title among the laid-out children; returns null while the list has
        // not filled yet.
        fun row(name: String) = (0 until drivers.laidOut().childCount).map { drivers.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.entity_title_tv).text == name }
        awaitMain { row("Ravi") != null }
        row("Ravi")!!.performClick()

        lateinit var templates: TemplateListFragment
        // Captures the template list once it is the current screen and has its view.
        awaitMain { (activity.screen() as? TemplateListFragment)?.also { templates = it }?.view != null }
        val list = templates.requireView().findViewById<RecyclerView>(R.id.rv_templates)
        // Licence is the first template of driver 7, so its name appearing means the driver's
        // templates have loaded.
        awaitMain { list.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.template_name_tv)?.text == "Licence" }
        assertEquals("Ravi", templates.requireView().findViewById<TextView>(R.id.category_value_tv).text.toString())
    }

    /**
     * On a phone, a template's documents reached from the search are left by the toolbar's arrow and by the back key
     * for the driver's templates, and back from those shows the search (picture of the documents in target/search-template-documents.png).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTemplatesDocumentsFromTheSearchGoBackToItsTemplates() {
        val activity = driverSearch()
        fun row(list: Int, text: Int, name: String) = activity.screen().view?.findViewById<RecyclerView>(list)?.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(text)?.text == name && it.height > 0 } }
        awaitMain { row(R.id.list_rv, R.id.entity_title_tv, "Ravi") != null }
        tap(row(R.id.list_rv, R.id.entity_title_tv, "Ravi")!!)
        // Waits for the Permit row, taps it and waits until the documents screen has its view; the
        // test does this twice below.
        fun openPermit() {
            awaitMain { row(R.id.rv_templates, R.id.template_name_tv, "Permit") != null }
            tap(row(R.id.rv_templates, R.id.template_name_tv, "Permit")!!)
            awaitMain { activity.screen() is TemplateDocumentsListFragment && activity.screen().view != null }
        }

        openPermit()
        // The document rows carry the template's name, so a Permit row means the documents have
        // loaded.
        awaitMain { row(R.id.rv_templatedocs, R.id.document_name_tv, "Permit") != null }
        val screen = activity.window.decorView
        // Draws the whole window into a bitmap and saves it as a PNG under target for a person to
        // look at.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/search-template-documents.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The arrow leaves the documents screen and returns to the driver's templates.
        tap(toolbarArrow(activity))
        assertEquals(TemplateListFragment::class.java, activity.screen().javaClass)
        openPermit()
        pressBack(activity)
        assertEquals(TemplateListFragment::class.java, activity.screen().javaClass)
        // A second back, from the templates, returns to the driver search.
        pressBack(activity)
        assertEquals(DocumentSearchFragment::class.java, activity.screen().javaClass)
    }
}
