/*
 * Shows a vehicle's DVR items for a chosen date range and lets the user start a DVR export. The
 * vehicle id and range are written into DvrListViewModel, and refreshEmptyState shows the loader
 * and asks it to fetch. The resulting LiveData list flows back into showDvrList, which fills
 * DvrListAdapter or shows the no-data view. Range changes arrive as DatePickerEvent objects on the
 * event bus, and a successful export result triggers a toast and a reload through the embedded
 * date picker.
 */
package app.dvr

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentDvrListBinding
import app.deeplink.ActivityNavigator
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.millisToSeconds
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import vt.lookup.VTLookupDataManager
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseVehicleDetailFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.vt.dvr.data.DvrItemModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2

class DvrListFragment : BaseVehicleDetailFragment() {

    companion object {
        fun newInstance(): Fragment = DvrListFragment()
    }

    private val viewModel by viewModels<DvrListViewModel>()
    private var binding: FragmentDvrListBinding? = null
    private var adapter: DvrListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // Registered here and removed in onDestroyView, so date range events are handled only
        // while a view exists.
        registerToBus(this)
        binding = FragmentDvrListBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_dvr_list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDvrList()
        setupDatePicker()
        setupRecyclerView()
        VTLookupDataManager.getInstance().softInit()
        binding?.requestDvrBtn?.setOnClickListener { onExportClicked(it) }
    }

    override fun onVehicleStatusChanged(vehicleId: Long, isFromSearch: Boolean) {
        // Stored first so the fetch started by refreshEmptyState queries this vehicle; the fetch
        // still needs a range from the date picker.
        viewModel.selectedVehicleId = vehicleId
        adapter?.title = VehicleFragmentDataManager.getInstance().getVehicleNumber(viewModel.selectedVehicleId)
        refreshEmptyState()
    }

    override fun getBindingRootView(): View? = binding?.root

    override fun getScreenName() = "DVR"

    fun getVehicleId(): String = "DVR"


    private fun observeDvrList() {
        val dvrList = viewModel.dvrList
        // Observe only once, even if the view is recreated
        if (!dvrList.hasObservers()) {
            // Bound to viewLifecycleOwner, so values arrive only while the view is started; by
            // then setupRecyclerView has created the adapter that showDvrList fills.
            dvrList.observe(viewLifecycleOwner) {
                showDvrList(it)
            }
        }
    }

    private fun showDvrList(it: List<DvrItemModel>) {
        binding?.loaderView?.loaderLayout?.hide()
        // The list is hidden on every update and shown again only for a non-empty list, so an
        // empty result leaves just the no-data view visible.
        binding?.dvrListRv?.hide()

        if (it.isNotEmpty()) {
            binding?.noDataView?.hide()
            adapter?.setDvrList(it)
            binding?.dvrListRv?.show()
        }
        else {
            binding?.noDataView?.show()
        }
    }

    private fun setupDatePicker() {
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)?.let {
            // Tagging the picker with DVR_LIST lets getSpinnerSelectedItem ignore date events
            // meant for other hosts.
            it.setHost(DatePickerFragment.Host.DVR_LIST)
            it.updateSelectionDefault(0)
        }
    }

    private fun onExportClicked(v: View) {
        ActivityNavigator.openDvrExport(
            activityResultLauncher,
            requireContext(),
            viewModel.selectedVehicleId
        )
    }

    /**
     * Registered as a property initializer because result launchers must be registered while the
     * fragment is being created, before it starts.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onExportResult)

    private fun onExportResult(result: ActivityResult) {
        if (Activity.RESULT_OK == result.resultCode) {
            ToastUtils.showTostShort(getString(R.string.request_success))
            (childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)
                ?.let {
                    // Reuses index 0, the same default set in setupDatePicker, and passes
                    // refreshEmptyState so the list can be reloaded after a successful request.
                    it.onItemClicked(
                        0,
                        ::refreshEmptyState
                    )
                }
        }
    }

    private fun refreshEmptyState() {
        binding?.loaderView?.loaderLayout?.show()
        viewModel.fetchDvrList()
    }

    private fun setupRecyclerView() {
        adapter = DvrListAdapter(childFragmentManager)
        binding?.dvrListRv?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.dvrListRv?.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        if (DatePickerFragment.Host.DVR_LIST == datePickerBus.callback) {
            // Both ends must be Long values; if the payload is not a Pair2, or either end is
            // missing or of another type, the range and list stay unchanged.
            val pair = datePickerBus.getObject() as? Pair2<*, *>
            val startDate = (pair?.first as? Long)?.millisToSeconds()
            val endDate = (pair?.second as? Long)?.millisToSeconds()
            if (startDate != null && endDate != null) {
                viewModel.selectedRange = Pair2(startDate, endDate)
                refreshEmptyState()
            }
        }
    }
}
