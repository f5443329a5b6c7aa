/*
 * A bottom sheet that loads the available alert filters, lets the user tick several of them, and
 * publishes the chosen ones to an activity-scoped view model. Once the view exists, setup runs in
 * a fixed order: the sheet is expanded, the buttons are wired, and the filter list is observed.
 * Each successful list response stores the filters in the fragment's view model, builds the
 * adapter and search, and then pre-ticks the alert ids already held in the shared view model. The
 * adapter's selection callback turns the confirm button on or off.
 */
package alerts2

import alerts.viewmodel.SubscriptionAlertFilterViewModel
import alerts.viewmodel.SubscriptionFilterViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts.SubscriptionFilterAdapter
import app.binding.SubscriptionFilterBinding
import app.helpers.ToastUtils
import app.helpers.KeyboardUtils
import app.bottomsheet.BaseBottomSheetFragment
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFilterListResponse
import com.ixlevio.common.controller.SearchController
import kotlinx.coroutines.launch
import pairs.ResponseCallback
import viewmodel.Resource

class SubscriptionFilterBottomSheetDialog : BaseBottomSheetFragment() {

    private var binding: SubscriptionFilterBinding? = null
    private var adapter: SubscriptionFilterAdapter? = null

    /**
     * Stored once so that the same listener is handed over each time the confirm button is
     * re-enabled.
     */
    private val applyClickListener = View.OnClickListener { onApplyClicked() }

    private fun onApplyClicked() {
        applySelectedFilters()
    }

    private fun applySelectedFilters() {

        // If the selection is missing, is not a List, or is empty, setFilters is skipped and the
        // sheet only closes.
        lifecycleScope.launch {
            val selectedItems = adapter?.getSelectedItems() as? List<*>
            selectedItems?.takeIf { it.isNotEmpty() }?.let { selectedAlertIds ->
                val selectedFilters = mutableListOf<SubscriptionAlertFilter>()

                // Keeps every loaded filter whose alertId is among the selected items, in the
                // order the filters were loaded.
                alertViewModel
                    .subscriptionAlertFilters
                    ?.forEach { filter ->
                        if (selectedAlertIds.contains(filter.alertId)) {
                            selectedFilters.add(filter)
                        }
                    }
                filterViewModel.setFilters(selectedFilters)
            }
            dismiss()
        }
    }

    /**
     * Scoped to the activity, so the chosen filters outlive this sheet and are shared with the
     * screen that opened it.
     */
    private val filterViewModel: SubscriptionFilterViewModel by activityViewModels()

    /**
     * Scoped to this fragment and holds the loaded list that the adapter and the apply step both
     * read.
     */
    private val alertViewModel: SubscriptionAlertFilterViewModel by viewModels()

    private fun setupSearch(controller: SearchController<FilterListDataModel>) {
        controller.bindView(binding?.searchView)
        // The query is cleared before the hint is set, so each newly bound controller starts with
        // an empty search.
        controller.clearQuery()
        controller.setQueryHint(getString(R.string.search_alert_types))
    }

    private fun setupRecycler() {
        binding?.subscriptionFilterListRv?.layoutManager = LinearLayoutManager(requireContext())

        // If the response carried no filter list, no adapter is built, but the search view is
        // still shown.
        alertViewModel.subscriptionAlertFilters?.let { alertFilters ->
            val selectAllItem = alertViewModel.createAllAlertTypesFilter()
            adapter = SubscriptionFilterAdapter(
                subscriptionAlertFiltersList = alertFilters,
                selectionCallback = enableCallback,
                multiSelect = true,
                addFirstItemForAll = selectAllItem
            )
            binding?.subscriptionFilterListRv?.adapter = adapter
        }
        setupSearchView()
    }

    private fun observeFilterList() {
        // The loader stays visible until onFilterListResponse hides it, whether the response
        // succeeds or fails.
        binding?.filterLoaderLl?.show()
        val filterListLiveData = alertViewModel.getSubscriptionFilterList()
        val owner = viewLifecycleOwner
        val observer = Observer<Resource<SubscriptionFilterListResponse>> { dataWrapper ->
            onFilterListResponse(dataWrapper)
        }
        // Register the observer only while nothing observes the list yet
        if (!filterListLiveData.hasActiveObservers()) {
            filterListLiveData.observe(owner, observer)
        }
    }

    private fun onFilterListResponse(dataWrapper: Resource<SubscriptionFilterListResponse>) {
        // A response without data shows the error message as a toast and leaves the current list
        // and adapter unchanged.
        dataWrapper.data?.let { response ->
            alertViewModel.subscriptionAlertFilters = response.alertFilterDataList?.toMutableList()
            setupRecycler()
            // Must run after setupRecycler, because the pre-selection is applied to the adapter
            // that setupRecycler just created.
            updateSelectedIds()
        } ?: ToastUtils.postShortToast(dataWrapper.error?.message)
        binding?.filterLoaderLl?.hide()
    }

    private val enableCallback = ResponseCallback<Boolean> { enable: Boolean -> onEnableChanged(enable) }

    private fun onEnableChanged(enable: Boolean) {
        // The adapter's callback decides whether Apply can be pressed, and the click listener is
        // attached only together with the enabled state.
        binding?.layoutButtonBar?.confirmBtn?.setEnabledWithListener(enable, applyClickListener)
    }

    private fun setupButtons() {
        binding?.layoutButtonBar?.cancelTv?.apply {
            setText(R.string.reset)
            setOnClickListener { onResetClicked() }
        }

        binding?.layoutButtonBar?.confirmBtn?.apply {
            setText(R.string.apply_filters)
            isAllCaps = false
            // Starts disabled with no listener, so nothing can be applied until the adapter first
            // reports a selection.
            setEnabledWithListener(false, null)
        }
    }

    private fun onResetClicked() {
        // Clears the shared selection in place and marks it as changed, so the opening screen can
        // react even though setFilters is not called.
        filterViewModel.selectedFilters.clear()
        filterViewModel.setFilterChanged(true)
        dismiss()
    }

    private fun setupCancelButton() {
        binding?.ivClose?.setOnClickListener { onCancelClicked() }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun expandBottomSheet(view: View) {
        val parent = view.parent as View
        // Opens the sheet fully instead of at its peek height. The parent of the fragment view is
        // taken as the bottom sheet container.
        BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun updateSelectedIds(){
        // Alert ids that are null are dropped, so those filters are never shown as pre-selected.
        val selectedAlertIds = filterViewModel.selectedFilters.mapNotNull { it.alertId?.toLong() }
        adapter?.setDefaultSelectedItemSet(selectAllItems = false, selectedItemList = selectedAlertIds.toHashSet())
    }

    override fun getTheme(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    companion object {
        fun newInstance() = SubscriptionFilterBottomSheetDialog()
    }

    private fun initViews() {
        setupButtons()
        observeFilterList()
    }

    private fun setBackgroundRes(drawableRes: Int) {
        // Does nothing while either the view or the context is absent.
        if (view != null && context != null) requireView().setBackground(ContextCompat.getDrawable(requireContext(), drawableRes))
    }


    private fun setupSearchView() {
        binding?.searchView?.show()
        val searchController = SearchController<FilterListDataModel> { query ->
            query?.let {
                adapter?.setMultiSelectEnabled(true)
                adapter?.search(searchQuery = it)
            }
        }
        // Ties the controller to the view lifecycle rather than the fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(searchController)
        setupSearch(searchController)
    }

    override fun applyWindowStyle() {
        setBackgroundRes(R.drawable.bg_savings_calculator_white)
        dialog?.window?.let {
            KeyboardUtils.setAdjustResize(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SubscriptionFilterBinding.inflate(layoutInflater).also {
            setView(it.root)
        }
        applyWindowStyle()
        return view
    }
    /**
     * The layout comes from the binding inflated in onCreateView, not from this id.
     */
    override fun getLayoutId() = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and binding are released so they do not outlive the view, while the filter
        // state kept in the view models remains.
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheet(view)
        initViews()
        setupCancelButton()
    }

}
