/*
 * Hosts the document navigation graph and picks the screen it opens on. onCreate inflates the
 * layout, registers on the event bus, then either hands a URI with a host to DeeplinkRouter or
 * builds the graph from intent extras. setupNavGraph chooses graph and start destination from the
 * "nav_graph_res" and "entry_source" extras and passes all extras as start arguments. A
 * "document_detail" bus event rewrites those extras and rebuilds the graph so document details
 * open for the linked id. Back presses go to the top fragment when it is a BaseNavigationFragment.
 */
package com.ixlevio.documents

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import app.binding.DocumentNavigationBinding
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.base.BaseNavigationFragment
import deeplink.DeeplinkEvent
import deeplink.DeeplinkRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentNavigationActivity : BaseFilePickerActivity() {

    /**
     * Resolved on first use, which must come after setContentView; the cast throws if the
     * container holds no NavHostFragment.
     */
    private val navController by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            .let { it as NavHostFragment }
            .navController
    }

    lateinit var binding: DocumentNavigationBinding

    private fun setupNavGraph() {
        val graphInflater = navController.navInflater
        // The elvis covers a null intent or null extras; a missing key falls back to the same
        // default graph.
        val navGraphRes = intent
            ?.extras
            ?.getInt("nav_graph_res", R.navigation.nav_graph_document)
            ?: R.navigation.nav_graph_document
        val navGraph = graphInflater.inflate(navGraphRes)

        // Resolve start destination based on entry source
        val startDestination =
            when (intent.extras?.getString("entry_source")) {
                "source_document_reminder"
                    -> R.id.valraVexFragment

                "vehicle_details_to_per_template"
                    -> R.id.perTemplateDocumentsListFragment

                "driver_profile",
                "document_sheet_other"
                    -> R.id.templateListFragment

                "vehicle_details_to_doc_details",
                "dashboard_document_list"
                    -> R.id.documentDetailsFragment

                "select_service_record_vehicle",
                "document_sheet"
                    -> R.id.documentSearchFragment

                // Default start is Search
                else -> R.id.documentSearchFragment
            }

        navGraph.setStartDestination(startDestination)
        // The extras become the start destination's arguments, so keys such as "document_id" reach
        // it.
        navController.setGraph(navGraph, intent.extras)
    }
    private fun handleDeeplink() {
        val data: Uri? = intent.data


        when {
            // A URI without a host is treated like no URI and builds the graph normally.
            data != null && data.host != null -> {
                DeeplinkRouter.openDocumentDetail(intent)
            }
            else -> {
                setupNavGraph()
            }
        }
    }

    override fun onBackPressed() {
        val fragments = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments

        // With no child fragments the default back runs; otherwise a top fragment that is not a
        // BaseNavigationFragment leaves the press unhandled.
        if (fragments.isEmpty()) {
            super.onBackPressed()
        } else {
            (fragments.last() as? BaseNavigationFragment)?.handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = DocumentNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Registering before handleDeeplink means the activity is already subscribed when routing
        // starts.
        registerToBus(this)

        handleDeeplink()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkReceived(deeplinkEvent: DeeplinkEvent){
        when (deeplinkEvent.message) {
            "document_detail" -> {
                // The cast throws if the event object is not a Uri; a missing query parameter
                // leaves documentId null.
                val currentDeepLinkItemData = deeplinkEvent.`object` as Uri
                val documentId = currentDeepLinkItemData.getQueryParameter(
                    "document_id"
                )

                // The activity's own intent is changed because setupNavGraph reads its extras:
                // templates graph, details start, and the linked id.
                intent.putExtra("nav_graph_res", R.navigation.nav_graph_document_templates)
                intent.putExtra("entry_source", "dashboard_document_list")
                intent.putExtra("document_id", documentId)
                intent.putExtra(
                    "open_details_type",
                    "show_document"
                )
                setupNavGraph()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration spans onCreate to onDestroy, so events arrive even while the activity is
        // stopped.
        unregisterFromBus(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is sent through onBackPressed, so it follows the same fragment back handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
