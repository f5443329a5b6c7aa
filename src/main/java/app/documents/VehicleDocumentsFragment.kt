/*
 * Hosts the per-vehicle documents screen by giving a child NavHostFragment the document-templates
 * graph with vehicle arguments. It also ties a VehicleDocumentFragmentController to this
 * fragment's lifecycle. The vehicle id comes from the arguments set by newInstance and is read in
 * onCreateView, before onViewCreated passes it into the graph. Both the controller callback and
 * onResume after a pause call onVehicleStatusChanged, which reloads the list only when the nav
 * host's first child is a TemplateListFragment.
 */
package app.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.landing2.InAppNotifHelper
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.base.BaseVehicleDetailFragment
import com.ixlevio.documents.VehicleDocumentFragmentController
import com.ixlevio.documents.fragments.TemplateListFragment

class VehicleDocumentsFragment : BaseVehicleDetailFragment() {
    /**
     * Null until onCreateView reads it from the arguments; onVehicleStatusChanged may replace it
     * later.
     */
    private var vehicleId: Long? = null

    /**
     * Set by onPause so that onResume refreshes only when the screen returns, not on its first
     * resume.
     */
    private var paused: Boolean = false
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navGraph: NavGraph
    private var documentController: VehicleDocumentFragmentController? = null

    companion object {
        fun newInstance(id: Long): Fragment {
            val fragment = VehicleDocumentsFragment()
            val args = Bundle()
            args.putLong("vehicle_id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun startObserving() {
        super.startObserving()
        if (InAppNotifHelper.canShowOnScreen(8)) showInAppNotif(getScreenName())
        else removeInAppNotif()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bundle.getLong returns 0 when the key is absent, so vehicleId is non-null from here on.
        vehicleId = requireArguments().getLong("vehicle_id")
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_vehicle_document)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        documentController?.let { lifecycle.removeObserver(it) }
        documentController = null
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.verify_driver)?.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            vehicleId?.let { onVehicleStatusChanged(it, false) }
            paused = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the layout has no fragment with this id or it is not a
        // NavHostFragment.
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_controller_vehicle_document) as NavHostFragment
        navGraph =
            navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph_document_templates)
        // Start arguments for the graph; entity_id is the id as text, so 42 becomes "42".
        navHostFragment.navController.setGraph(
            navGraph,
            Bundle().apply {
                putString("entity_type", "vehicle")
                putString("entity_id", vehicleId?.toString())
                // This source differs from the add-document source that makes BaseDocumentFragment
                // finish the activity on back.
                putString("entry_source", "vehicle_details_to_per_template")
            }
        )
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // The callback refreshes the list for the current vehicle with swipeRefresh set to false.
        documentController = VehicleDocumentFragmentController(view){
            vehicleId?.let { onVehicleStatusChanged(it, false) }
        }
        // The controller follows this fragment's lifecycle; it is removed as an observer and the
        // reference is cleared in onDestroyView.
        lifecycle.addObserver(documentController!!)
    }

    override fun onVehicleStatusChanged(vehicleId: Long, swipeRefresh: Boolean) {
        this.vehicleId = vehicleId
        // Nothing to refresh until the nav host holds a child, and fragments[0] would throw on an
        // empty list.
        if (navHostFragment.childFragmentManager.fragments.isEmpty()) return
        (navHostFragment.childFragmentManager.fragments[0] as? TemplateListFragment)?.let {
            refreshTemplateList(it)
        }
    }

    override fun getScreenName() = "Documents"

    override fun initSearch(searchView: SearchView) {
        return
    }

    fun getVehicleId(): String = "Documents"

    // Reloads the shown template list for the current vehicle
    private fun refreshTemplateList(fragment: BaseNavigationFragment) {
        // Passes a lambda that makes the controller show its content.
        fragment.onEntityClicked(vehicleId.toString(), "vehicle") {
            documentController?.showContent()
        }
    }
}
