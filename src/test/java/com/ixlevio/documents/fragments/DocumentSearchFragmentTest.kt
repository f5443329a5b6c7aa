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

/** A driver's document is added from the add sheet: the driver is picked from the search, then that driver's templates are offered. */
@RunWith(RobolectricTestRunner::class)
class DocumentSearchFragmentTest {
    private val backend: BackendStandIn = startSession(
        """{"document-entities/drivers": [{"id": 7, "value_point_1": "Ravi"}, {"id": 8, "value_point_1": "Anil"}],
        "document-templates/driver/7": [{"id": 5, "name": "Licence", "documents_count": 0}]}"""
    )
    private var opened: ActivityController<DocumentNavigationActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun DocumentNavigationActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()

    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    @Test
    fun aDriverPickedInTheSearchIsOfferedItsTemplates() {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        // The bundle the add sheet's "driver document" category builds.
        ActivityNavigator.openDocumentNavigation(app, Bundle().apply {
            putString("category", app.getString(R.string.driver_document))
            putString("entity_type", "driver")
            putString("entry_source", "document_sheet")
        })
        opened = Robolectric.buildActivity(DocumentNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = opened!!.get()

        val drivers = activity.screen().requireView().findViewById<RecyclerView>(R.id.list_rv)
        fun row(name: String) = (0 until drivers.laidOut().childCount).map { drivers.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.entity_title_tv).text == name }
        awaitMain { row("Ravi") != null }
        row("Ravi")!!.performClick()

        lateinit var templates: TemplateListFragment
        awaitMain { (activity.screen() as? TemplateListFragment)?.also { templates = it }?.view != null }
        val list = templates.requireView().findViewById<RecyclerView>(R.id.rv_templates)
        awaitMain { list.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.template_name_tv)?.text == "Licence" }
        assertEquals("Ravi", templates.requireView().findViewById<TextView>(R.id.category_value_tv).text.toString())
    }
}
