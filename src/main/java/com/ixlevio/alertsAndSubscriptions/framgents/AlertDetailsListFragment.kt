/*
 * Shows a paginated, filterable and searchable list of alert details for one alert, identified by
 * the id in the fragment arguments. initViews2 copies arguments into the activity-scoped
 * AlertsAndSubscriptionViewModel and the fragment-scoped AlertDetailListViewModel, attaches
 * LiveData observers, wires the list, and then requests the first page through applyFilters. Pages
 * arrive as AlertListEvents on the event bus and are pushed into the view model's adapter. Search
 * input is debounced before filters are applied again. The event-bus registration and the binding
 * both live only between onCreateView and onDestroyView.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.binding.FragmentAlertDetailsBinding
import alerts.comments.AlertCommentsBottomSheet
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.alertsAndSubscriptions.model.AlertListEvents
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.base.PaginatedResponseModel
import app.ui.tint.adjustSearchViewMargins
import app.ui.tint.getSearchTextView
import extensions.goneIfFalse
import app.ui.tint.hide
import extensions.registerEventBus
import extensions.unregisterEventBus
import app.helpers.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import listeners.AlertDetailListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import alerts.viewmodel.AlertDetailListViewModel
import alerts.viewmodel.AlertsAndSubscriptionViewModel

class AlertDetailsListFragment : BaseNavigationFragment(), AlertDetailListener {

    /**
     * Readable from outside but set only here; it is null after onDestroyView, which is why every
     * view access below uses safe calls.
     */
    var binding: FragmentAlertDetailsBinding? = null
        private set

    /**
     * Activity-scoped, so the filters screen reached through navigateToFilters reads and writes
     * the same requestParams and appliedParams.
     */
    private val alertDetailsViewModel: AlertsAndSubscriptionViewModel by activityViewModels()
    private val searchViewModel: AlertDetailListViewModel by viewModels()

    private var alertTitle: String = ""

    /**
     * Holds the pending debounced search so each new keystroke can cancel the previous one before
     * it runs.
     */
    private var searchJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAlertDetailsBinding.inflate(layoutInflater)
        // Paired with unregisterEventBus in onDestroyView, so events are received only while a
        // view binding exists.
        registerEventBus(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        binding = null
    }

    /**
     * setupTitle must run before the final applyFilters because it sets searchViewModel.alertId.
     * The observers are attached first so that the first page's state changes reach the views.
     */
    override fun initViews2() {
        setupTitle()
        setupViews()
        setupSearchView()
        observeCount()
        observeFilterApplied()
        observeLoadingState()
        observeProgress()
        observeEmptyState()
        observeAdapterUpdate()
        setupRecyclerView()
        searchViewModel.applyFilters(alertDetailsViewModel.appliedParams)
    }

    private fun setupViews() {
        binding?.filterLayout?.filtersLayout?.hide()
        binding?.filterLayout?.filtersCountTv?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle_red_10dp)
        binding?.filterLayout?.filtersLayout?.setOnClickListener {
            Analytics.logEvent(
                "App_Alert_Data_Filter_Click",
                provider = Analytics.Provider.FIREBASE
            )
            // Seeds the editable requestParams with the currently applied ones, so the filter
            // screen opens on the present selection.
            alertDetailsViewModel.requestParams.run {
                putAll(alertDetailsViewModel.appliedParams)
            }
            navigateToFilters()
        }

        requireArguments().run {
            // The date range from the arguments is applied only while filterLoaded is false, so it
            // does not replace a filter that has already been loaded.
            if (!alertDetailsViewModel.filterLoaded) {
                alertDetailsViewModel.applyDateFilter(
                    this@run.getInt("key_selected_date_index"),
                    this@run.getLong("key_selected_start_time"),
                    this@run.getLong("key_selected_end_time"),
                    true
                )
            }
        }
    }

    private fun setupTitle() {
        // Falls back to the passbook alerts string when no title is passed. The same title also
        // becomes the adapter's alertName and the filter key.
        alertTitle =
            requireArguments().getString("key_alert_title") ?: getString(R.string.passbook_alerts)
        // getLong returns 0 when the key is absent, so a missing id becomes alert id 0.
        alertDetailsViewModel.alertFilterId = requireArguments().getLong("key_alert_id")
        searchViewModel.alertId = alertDetailsViewModel.alertFilterId
        setHostTitle(alertTitle)
        searchViewModel.alertsAdapter.alertName = alertTitle
        alertDetailsViewModel.filterKey = alertTitle
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.alertDetailsRv?.layoutManager = layoutManager
        binding?.alertDetailsRv?.adapter = searchViewModel.alertsAdapter.apply {
            setListener(this@AlertDetailsListFragment)
        }
        // The listener is built from the same LinearLayoutManager instance that is attached to the
        // list.
        binding?.alertDetailsRv?.addOnScrollListener(searchViewModel.createScrollListener(layoutManager))
    }

    private fun navigateToFilters() {
        navigateToDestination(R.id.action_alertDetailsFragment_to_alertFiltersFragment)
    }

    private fun observeCount() {
        val filterCount = searchViewModel.filterCount
        val owner = viewLifecycleOwner
        // Observers are attached only while the LiveData has no active observer
        if (!filterCount.hasActiveObservers()) {
            filterCount.observe(owner) {
                binding?.filterLayout?.filtersCountTv?.text = it.toString()
                // A count of 3 shows "3"; a count of 0 hides the badge instead of showing "0".
                binding?.filterLayout?.filtersCountTv?.goneIfFalse(it != 0)
            }
        }
    }

    private fun observeFilterApplied() {
        val loaderState = searchViewModel.getEmptyLiveData()
        val owner = viewLifecycleOwner
        if (!loaderState.hasActiveObservers()) {
            loaderState.observe(owner) {
                // Relays the empty-state LiveData into filtersApplied, which observeLoadingState
                // uses to toggle the loader. postValue queues the change rather than setting it at
                // once.
                searchViewModel.filtersApplied.postValue(it)
            }
        }
    }

    private fun observeLoadingState() {
        val filtersApplied = searchViewModel.filtersApplied
        val owner = viewLifecycleOwner
        if (!filtersApplied.hasActiveObservers()) {
            filtersApplied.observe(owner) {
                binding?.loaderLayout?.goneIfFalse(it)
            }
        }
    }

    private fun observeProgress() {
        val isLoading = searchViewModel.getLoadingMoreLiveData()
        val owner = viewLifecycleOwner
        if (!isLoading.hasActiveObservers()) {
            isLoading.observe(owner) {
                binding?.progressBar?.goneIfFalse(it)
            }
        }
    }

    private fun observeEmptyState() {
        val isEmpty = searchViewModel.getNoDataLiveData()
        val owner = viewLifecycleOwner
        if (!isEmpty.hasActiveObservers()) {
            isEmpty.observe(owner) {
                // The empty view appears only when the view model reports no data and the adapter
                // also holds zero rows, so rows that are already shown are never hidden.
                updateEmptyState(it && searchViewModel.alertsAdapter.itemCount == 0)
            }
        }
    }

    private fun observeAdapterUpdate() {
        val adapterUpdate = alertDetailsViewModel.resultCount
        val owner = viewLifecycleOwner
        if (!adapterUpdate.hasActiveObservers()) {
            adapterUpdate.observe(owner) { pos ->
                if (pos == 1) {
                    searchViewModel.alertsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showEmptyMessage(drawableId: Int, message: String) {
        binding?.noDataView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(requireContext(), drawableId),
            null,
            null
        )
        binding?.noDataView?.text = message
    }

    @Suppress("DEPRECATION")
    private fun setupSearchView() {
        binding?.searchView?.hide()
        binding?.searchView?.let {
            it.adjustSearchViewMargins()
        }
        // Debounce: every text change cancels the pending job and starts a new one. For example,
        // typing "AB12" quickly leaves only the job for "AB12". That job waits 500 ms, and
        // launchWhenStarted pauses it while the fragment is below STARTED.
        binding?.searchView?.getSearchTextView()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchJob?.cancel()
                searchJob = lifecycleScope.launchWhenStarted {
                    delay(500)
                    // The text is stored even when the field has lost focus, so a later
                    // applyFilters call from elsewhere still uses it. A search runs only when
                    // focus remains.
                    searchViewModel.vehicleNumber = s.toString()
                    if (binding?.searchView?.getSearchTextView()?.hasFocus() == true) {
                        searchViewModel.applyFilters(alertDetailsViewModel.appliedParams)
                        binding?.noDataView?.hide()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        binding?.noDataView?.goneIfFalse(isEmpty)
        binding?.alertDetailsRv?.goneIfFalse(!isEmpty)
        // Non-empty search text means the search found nothing, so the no-result art is shown;
        // otherwise the list itself has no alerts.
        if (searchViewModel.vehicleNumber.isNullOrEmpty().not()) {
            showEmptyMessage(R.drawable.ic_no_result, getString(R.string.no_data_found))
        } else {
            showEmptyMessage(R.drawable.ic_no_data, getString(R.string.no_alert_present))
        }
        // The filter bar and the search box are hidden only when all three hold: filter count 0,
        // empty list, and vehicleNumber still null. Once any text has been typed, vehicleNumber is
        // non-null, even as an empty string, so both stay visible.
        val filterCountNew = when {
            searchViewModel.filterCount.value == 0 &&
                    isEmpty && searchViewModel.vehicleNumber == null -> false

            else -> true
        }
        binding?.filterLayout?.filtersLayout?.goneIfFalse(filterCountNew)
        binding?.searchView?.goneIfFalse(filterCountNew)
    }

    /**
     * Delivered on the main thread, so the handler can update the adapter and show a sheet
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedAlertsEvent(event: AlertListEvents) {
        when (event.message) {
            "alert_detail_list_received" -> {
                @Suppress("UNCHECKED_CAST")
                val data = event.`object` as PaginatedResponseModel<AlertDetail>
                // isFirstCall from the response tells the view model whether this page starts the
                // list or extends it.
                searchViewModel.updateAlertsList(data.responseList, data.isFirstCall)
                // Opens the detail sheet for the event id passed in the arguments
                val deepLinkedEventId = requireArguments().getString("key_event_id")
                if (deepLinkedEventId != null) {
                    // The key is removed before the sheet is shown, so later pages do not reopen
                    // the sheet for the same id.
                    requireArguments().remove("key_event_id")
                    // If the id is not in this page, the sheet still opens, with null supportVt
                    // and alertClass.
                    val matched = data.responseList.firstOrNull { it.id.toString() == deepLinkedEventId }
                    showDetailBottomSheet(
                        deepLinkedEventId,
                        matched?.supportVt,
                        matched?.alertClass
                    )
                }
            }

            "alert_list_received_failed" -> {
                // A payload that is not a String becomes null and is still passed to the toast
                // helper.
                val message = event.`object` as? String
                ToastUtils.showToast(message)
            }
        }
    }

    override fun getFragmentScreenName(): String = "Alerts details fragment"

    /**
     * Also reached from adapter rows, since this fragment is set as the adapter's listener. The
     * child fragment manager ties the sheet to this fragment.
     */
    override fun showDetailBottomSheet(eventID: String, supportVT: Boolean?, alertClass: String?) {
        val bottomSheet = AlertCommentsBottomSheet.newInstance(eventID, supportVT, alertClass)
        bottomSheet.show(childFragmentManager, "ALERT_DETAIL_BOTTOM_SHEET")
    }
}
