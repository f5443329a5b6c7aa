/*
 * Bottom sheet that lists the logs for one vehicle and reloads them when that vehicle changes.
 * onViewCreated sets the vehicle id from the arguments, attaches observers to the ViewModel's
 * LiveData, wires the RecyclerView to the ViewModel-owned adapter and starts the first load.
 * LiveData callbacks then toggle the loader, footer, empty text and list. A matching event-bus
 * message clears the adapter and refetches, and it sets needsRefresh so the next response also
 * forces a layout pass.
 */
package obbetix.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ObbetixLogsBinding
import app.bottomsheet.BaseBottomSheet
import app.ui.sticky.SecondaryStickyButtonView
import app.ui.tint.capitalizeWords
import app.ui.tint.invisible
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.PaginatedResponse
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ObbetixLogsSheet : BaseBottomSheet() {
    private var binding: ObbetixLogsBinding? = null
    private var needsRefresh: Boolean? = null

    private val viewModel: ObbetixLogsViewModel by viewModels()
    private val doneButton by lazy { SecondaryStickyButtonView(requireContext()) }

    companion object {
        /**
         * Stores the id under "vehicle_id", the key onViewCreated reads back; requireArguments
         * throws if the sheet was built without arguments.
         */
        fun newInstance(vehicleId: Long): ObbetixLogsSheet {
            val fragment = ObbetixLogsSheet()
            val args = Bundle()
            args.putLong("vehicle_id", vehicleId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentContainer(): ViewGroup? = binding?.root

    override fun getFooterView(): View = doneButton

    override fun getContentPadding(): Int = 0

    override fun getTheme(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ObbetixLogsBinding.inflate(layoutInflater)
        setView(binding?.root)
        setupBottomSheet()
        return view
    }

    /**
     * Unregisters from the bus, matching registerToBus in onViewCreated. It also drops the
     * binding, which is why every view access goes through safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before loadLogs, because the ViewModel sends no request while vehicleId is
        // null.
        viewModel.vehicleId = requireArguments().getLong("vehicle_id")
        getFooterView().invisible()
        // Observers are attached before the first load so its response is delivered here.
        observeViewModel()
        setupViews()
        registerToBus()
        loadLogs()
    }

    /**
     * Runs on the main thread, so the reload it starts can safely clear the adapter and update
     * LiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeVehicleUpdateEvent(event: BaseEvent) {
        // Reacts only to this message and only when the event carries a VehicleDataModel. The
        // model's string uniqueId is compared with the decimal text of the Long vehicle id.
        if (event.message == "notify_single_vehicle_updated_success") {
            (event.`object` as? VehicleDataModel)?.let {
                if (it.uniqueId == viewModel.vehicleId?.toString()) {
                    onVehicleUpdated(viewModel.vehicleId ?: return)
                }
            }
        }
    }

    private fun onVehicleUpdated(vehicleId: Long) {
        if (vehicleId != viewModel.vehicleId) return

        // Marks the next loaded response as needing a relayout; refreshLayoutIfNeeded clears the
        // flag.
        needsRefresh = true
        loadLogs()
    }

    /**
     * Clearing first keeps the itemCount-based page math in the ViewModel in step: 0 items gives
     * page 1.
     */
    private fun loadLogs() {
        viewModel.adapter.clearItems()
        viewModel.fetchData()
    }

    private fun refreshLayoutIfNeeded() {
        // Runs only after a bus-triggered reload and resets the flag, so later pages skip the
        // relayout.
        if (needsRefresh == true) {
            binding?.logsRecyclerView?.rootView?.requestLayout()
            binding?.logsRecyclerView?.rootView?.invalidate()
            needsRefresh = false
        }
    }

    private fun observeViewModel() {
        // Each guard skips registration when the LiveData already has an observer.
        if (!viewModel.logs.hasObservers()) {
            viewModel.logs.observe(viewLifecycleOwner) {
                onLogsLoaded(it)
            }
        }

        if (!viewModel.getLoadingMoreLiveData().hasObservers()) {
            viewModel.getLoadingMoreLiveData().observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }
        }

        if (!viewModel.getLoadingLiveData().hasObservers()) {
            viewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
                onContentVisibilityChanged(it)
            }
        }

        if (!viewModel.getNoDataLiveData().hasObservers()) {
            viewModel.getNoDataLiveData().observe(viewLifecycleOwner) {
                onEmptyStateChanged(it)
            }
        }
    }

    private fun onLogsLoaded(response: PaginatedResponse<ObbetixLogsModel>) {
        viewModel.setData(response.responseList)
        refreshLayoutIfNeeded()
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding?.loadMoreProgressBar?.run {
            setVisible(loading)
        }
    }

    /**
     * While loading, the loader shows and the Done footer hides; when loading ends they swap back.
     */
    private fun onContentVisibilityChanged(visible: Boolean) {
        binding?.loaderView?.loaderLayout?.setVisible(visible)
        getFooterView().setVisible(!visible)
    }

    private fun onEmptyStateChanged(empty: Boolean) {
        binding?.noDataText?.setVisible(empty)
        binding?.logsRecyclerView?.setVisible(!empty)
    }

    private fun setupViews() {
        binding?.logsRecyclerView?.run {
            val layoutManager = LinearLayoutManager(requireContext())
            this.layoutManager = layoutManager
            adapter = viewModel.adapter
            // The listener shares this layout manager so the ViewModel can read scroll position
            // when deciding to load more.
            addOnScrollListener(viewModel.createScrollListener(layoutManager))
        }

        doneButton.run {
            setText(requireContext().getString(R.string.done).capitalizeWords())
            setOnClickListener {
                dismissSheet()
            }
        }
    }
}
