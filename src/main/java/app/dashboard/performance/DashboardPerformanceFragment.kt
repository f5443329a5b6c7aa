/*
 * Shows a performance card for the PerformanceAssetModel passed in the fragment arguments and
 * hands the data work to a PerformanceController. setupController reads the model, builds the
 * controller from the binding and the child fragment manager, then observes its resultLiveData.
 * Errors there show a toast, and data goes to onItemsLoaded. The controller's event bus is
 * registered in onResume and unregistered in onPause. onStart stores a timestamp that onStop uses
 * to decide whether to record a rating screen. The toolbar SearchView is handed to the controller,
 * and collapsing it clears the controller's query.
 */
package app.dashboard.performance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import app.binding.DashboardPerformanceBinding
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import app.performance.PerformanceAssetModel
import app.ui.tint.setActionBarBackground
import app.ui.tint.setSearchToolbarBackground
import app.ui.tint.initialiseToolbarSearchView
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.common.manager.RatingManager
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment

class DashboardPerformanceFragment : BaseFragment2() {
    companion object {
        /**
         * The model is stored under the same key that setupController reads. A null model is
         * accepted and just means no controller is ever created.
         */
        fun newInstance(assetModel: PerformanceAssetModel?) = DashboardPerformanceFragment().apply {
            arguments = Bundle().apply {
                putParcelable("performance_asset_model", assetModel)
            }
        }
    }

    private var controller: PerformanceController? = null
    private var assetModel: PerformanceAssetModel? = null
    private var startTimeMillis: Long = 0

    /**
     * assetModel is null until setupController runs and again after onDestroyView, so a null type
     * gives "Mileage_card".
     */
    override fun getScreenName(): String = if (assetModel?.type == 1) "Idling_card" else "Mileage_card"

    override fun getBindingRootView(): View? = binding?.root

    private var binding: DashboardPerformanceBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DashboardPerformanceBinding.inflate(layoutInflater)
        setHasOptionsMenu(true)

        return setupUI(inflater, container, R.layout.fragment_dashboard_performance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)?.apply {
            setHost(DatePickerFragment.Host.PERFORMANCE)
        }
    }

    override fun setupController(view: View) {
        // The model is assigned before the base call, so it is already set while the base
        // setupController runs.
        assetModel =
            requireArguments().getParcelable<PerformanceAssetModel>("performance_asset_model")

        super.setupController(view)

        // With no model there is no title, controller or observer, and every later controller?.
        // call does nothing.
        assetModel?.let { model ->
            binding?.run {
                setTitle(model.title)

                // Inside run, this is the binding, not the fragment.
                controller = PerformanceController(model, this, childFragmentManager)

                observeController()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the controller receives events only while the
        // fragment is resumed.
        controller?.registerEventBus()
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        controller?.let { c ->
            if (assetModel?.type != 1 && c.totalCount > 0) {
                val elapsedMillis = System.currentTimeMillis() - startTimeMillis
                if (elapsedMillis > TimeUtils.ONE_MINUTE_MILLIS) {
                    RatingManager.recordRatingScreen("LANDING")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        controller?.unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The model, controller and binding are dropped with the view, and the next
        // setupController rebuilds them.
        assetModel = null
        controller = null
        binding = null
    }

    override fun onMenuItemActionCollapse() {
        setActionBarBackground(requireActivity() as AppCompatActivity)
        // The toolbar background is restored first, then the query is cleared so the controller
        // stops filtering.
        controller?.clearQuery()
    }

    override fun onMenuItemActionExpand() {
        setSearchToolbarBackground(requireActivity() as AppCompatActivity)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hidden on every prepare. The ?. skips menus that do not contain this item.
        menu.findItem(R.id.verify_driver)?.isVisible = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every child gets the result unfiltered, so each one must check requestCode itself.
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        (item.actionView as SearchView).apply {
            initialiseToolbarSearchView(getString(R.string.search_by_vehicle_number))
        }

        return true
    }

    override fun initSearch(searchView: SearchView) {
        controller?.bindSearchView(searchView)
    }

    private fun observeController() {
        controller?.run {
            val liveData = resultLiveData
            val owner = viewLifecycleOwner
            // Skip registering when observers are already attached
            if (!liveData.hasActiveObservers()) {
                liveData.observe(owner) { resource ->
                    val error = resource.error
                    // An error result never reaches onItemsLoaded, and data is passed on only when
                    // error is null.
                    if (error != null) {
                        // Cancelled requests are not reported to the user
                        if (error.message != "Canceled") {
                            ToastUtils.showToast(getString(R.string.some_err_occ))
                        }
                    } else {
                        onItemsLoaded(resource.data)
                    }
                }
            }
        }
    }

}
