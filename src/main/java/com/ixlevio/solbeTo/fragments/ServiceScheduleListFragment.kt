/*
 * Shows a paginated, searchable list of service schedules. List pages arrive on the event bus and
 * are pushed into the view model, whose LiveData drive the loader, the empty state and the filter
 * badge. initViews2 sets up the create button, the search box, the RecyclerView and the observers,
 * then fetches only if the adapter has no items. A sticky ScheduleDetailEvent requests a refetch.
 * Bus registration is made in onCreateView and undone in onDestroyView, which also cancels any
 * pending debounced search.
 */
package com.ixlevio.solbeTo.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentServiceScheduleListBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.maintenance.reminder.ServiceScheduleViewModel
import app.ui.tint.adjustSearchViewMargins
import app.ui.tint.getSearchTextView
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.styleSearchView
import app.ui.tint.unregisterFromBus
import accesscontrol.PermissionsManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ScheduleDetailEvent
import com.ixlevio.solbeTo.models.ServiceSchedule
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceScheduleListFragment : BaseNavigationFragment() {
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    lateinit var binding: FragmentServiceScheduleListBinding
    private var searchJob: Job? = null

    /**
     * The view model is scoped to the fragment, so dataSource and the filter state outlive the
     * view. initViews2 relies on this to skip refetching when items are already present.
     */
    private val viewModel by viewModels<ServiceScheduleViewModel>()

    init {
        // Injection runs in init, before any lifecycle callback, so activityNavigator is set
        // before the create button's click listener can use it.
        AppComponent.getInstance().getAppComponent().injectServiceScheduleListFragment(this)
    }

    /**
     * Both the loading observer and the empty-state observer hide the loader shown here.
     */
    private fun showLoaderAndFetch() {
        binding.llLoader.show()
        viewModel.fetchData()
    }

    private fun observeFilterCount() {
        // Observers are attached only once per LiveData
        if (!viewModel.loading.hasObservers()) {
            // The emitted value is ignored. The badge counts filter kinds, not filter values:
            // vehicle keys and selected ids each add one. For example, both set gives 2, only ids
            // gives 1, and neither hides the badge.
            viewModel.loading.observe(viewLifecycleOwner) {
                if (viewModel.vehicleKeys.isNullOrEmpty() && viewModel.selectedIds.isNullOrEmpty()) {
                    binding.filtersCountTv.hide()
                } else {
                    var count = 0
                    if (viewModel.vehicleKeys?.isNotEmpty() == true) count += 1
                    if (viewModel.selectedIds?.isNotEmpty() == true) count += 1
                    binding.filtersCountTv.show()
                    binding.filtersCountTv.text = count.toString()
                }
            }
        }
    }

    private fun observeLoading() {
        // A destroyed viewLifecycleOwner drops its observer. After the view is recreated this
        // check passes again, so each view gets exactly one observer.
        if (!viewModel.getLoadingLiveData().hasObservers()) {
            viewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
                binding.llLoader.hide()
            }
        }
    }

    private fun observeEmptyState() {
        // This observer has no hasObservers guard, unlike the others. The Boolean it receives
        // tells whether the list is empty.
        viewModel.getNoDataLiveData().observe(viewLifecycleOwner) {
            binding.llLoader.hide()
            updateEmptyViewState(it)
        }
    }

    private fun observeScheduleSelection() {
        if (!viewModel.scheduleData.hasObservers()) {
            // Navigation happens even if the id or truckId is null; the bundle is then empty. The
            // two keys are only ever added as a pair.
            viewModel.scheduleData.observe(viewLifecycleOwner) { scheduleData ->
                val bundle = Bundle()
                val scheduleId = scheduleData?.id
                val truckId = scheduleData?.truckId
                if (scheduleId != null && truckId != null) {
                    bundle.putInt("schedule_id", scheduleId)
                    bundle.putLong("truck_id", truckId)
                }
                navigateToDestination(R.id.action_serviceScheduleFragment_to_serviceScheduleDetailFragment, bundle)
            }
        }
    }

    private fun setupCreateButton() {
        // A null permission, or one that isn't writable, hides the button.
        val permission = PermissionsManager.maintainancePermission
        if (permission?.isWritable == true) {
            binding.continueButton.show()
            binding.continueButton.text = getString(R.string.create_new_schedule)
            binding.continueButton.setOnClickListener {
                activityNavigator.openAddServiceSchedule(
                    requireActivity(),
                    Bundle().apply {
                        putString("category", getString(R.string.add_schedule))
                        putString("entry_source", "SOURCE_SERVICE_SCHEDULE_LIST")
                    },
                )
            }
        } else {
            binding.continueButton.hide()
        }
    }

    private fun updateEmptyViewState(isEmpty: Boolean) {
        // Under the default filter, an empty result means there are no schedules at all, so the
        // search box is hidden. With a search or filter active, the box stays visible so the query
        // can be edited, and the search-result wording is shown.
        if (viewModel.getIsDefaultFilter()) {
            binding.searchView.setVisible(!isEmpty)
            binding.noServiceScheduleLayout.heading.text = getString(R.string.no_service_schedules_heading)
            binding.noServiceScheduleLayout.subheading.text = getString(R.string.no_service_schedules_subheading)
        } else {
            binding.searchView.show()
            binding.noServiceScheduleLayout.heading.text = getString(R.string.no_schedules_search_result_heading)
            binding.noServiceScheduleLayout.subheading.text = getString(R.string.no_schedules_search_result_subheading)
        }
        binding.noServiceScheduleLayout.root.setVisible(isEmpty)
        binding.serviceScheduleRv.setVisible(!isEmpty)
    }

    private fun setupSearchView() {
        binding.searchView.setQueryHint(getString(R.string.search_reminder_text))
        val searchTextView =
            binding.searchView.getSearchTextView()
        binding.searchView.styleSearchView()
        binding.searchView.adjustSearchViewMargins()
        searchTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {
                                // Each keystroke cancels the previous job, so only text left
                                // unchanged for 500 ms is used. For example, typing "ab" quickly
                                // produces one update, with "ab".
                                searchJob?.cancel()
                                searchJob = lifecycleScope.launch {
                                    delay(500L)
                                    viewModel.searchKey = s.toString()
                                    // searchKey is always stored after the delay. A fetch runs
                                    // only if the field still has focus at that moment.
                                    if (searchTextView.hasFocus()) showLoaderAndFetch()
                                }
                            }


                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.serviceScheduleRv.layoutManager = layoutManager
        binding.serviceScheduleRv.show()
        // The adapter belongs to the view model, so its items survive view recreation. The scroll
        // listener is built by the view model from this layout manager.
        binding.serviceScheduleRv.adapter = viewModel.dataSource
        binding.serviceScheduleRv.addOnScrollListener(viewModel.createScrollListener(layoutManager))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentServiceScheduleListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // EventBus delivers a pending sticky event as soon as the fragment registers. Its handler
        // uses binding, which has already been inflated above.
        registerToBus(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope belongs to the fragment, not to its view. Without this cancel, a pending
        // debounce could call showLoaderAndFetch on a binding whose view has been destroyed.
        searchJob?.cancel()
        unregisterFromBus(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaintenanceReminderEvent(event: ScheduleDetailEvent) {
        val message = event.message
        // Only this message triggers a refetch. Removing the sticky event stops it from being
        // delivered again on the next registration.
        if (message == "update_schedule_list") {
            showLoaderAndFetch()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        when (event.message) {
            "schedule_list_received" -> {
                val paginatedResponse = event.`object` as PaginatedResponseModel<ServiceSchedule>
                // isFirstCall true clears the existing items, so the incoming page replaces the
                // list. Any other value appends the page to the items already kept.
                if (paginatedResponse.isFirstCall == true) viewModel.dataSource.clearItems()
                viewModel.setData(paginatedResponse.responseList)
            }
        }
    }

    override fun initViews2() {
        setupCreateButton()
        setupSearchView()
        setupRecyclerView()
        observeLoading()
        observeScheduleSelection()
        observeEmptyState()
        observeFilterCount()
        // Runs last, after every observer is attached. If items are already retained, returning to
        // this screen reuses them instead of reloading.
        if (viewModel.dataSource.getItems().isEmpty()) showLoaderAndFetch()
    }

    override fun getScreenName(): String = "Service Schedule List Fragment"

    fun getFragmentTag(): String = "Service Schedule List Fragment"
}
