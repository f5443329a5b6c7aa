/*
 * A search-and-pick screen whose mode comes from the "entry_source" argument: it picks a service
 * task, a vendor or a vehicle. initViews2 sets the navigation action, the search hint and the
 * add-new text, builds the matching SearchAdapter, attaches it to the list and a SearchController,
 * and then observes task or vendor data from ServiceRecordActivityViewModel. A pick is handed back
 * by posting a MaintenanceReminderEvent on EventBus and then navigating. Tasks can be
 * multi-selected and are confirmed with the continue button, which the adapter's selection
 * callback enables. setSearchConfig must run before any search binding, because the bind methods
 * read searchHint.
 */
package com.ixlevio.solbeTo.fragments

import app.documents.ui.SearchAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MaintenanceSearchBinding
import pairs.ResponseCallback
import com.ixlevio.R
import com.ixlevio.common.controller.SearchController
import com.ixlevio.documents.fragments.DocumentSearchFragment
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ServiceTask
import com.ixlevio.solbeTo.models.VendorModel
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel
import app.helpers.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.ui.tint.hide
import extensions.enableClick
import extensions.setVisible
import app.ui.tint.show
import viewmodel.LoaderListener
import viewmodel.Resource

class MaintenanceSearchFragment : DocumentSearchFragment(), LoaderListener {

    /**
     * The same listener instance is passed on every enableClick call, so enabling or disabling the
     * button keeps routing clicks to onDone.
     */
    private val addClickListener = View.OnClickListener {
        onDone()
    }

    /**
     * Given to the task adapter as its selection listener, and also called by loadServiceTaskById;
     * the argument says whether at least one task id is selected.
     */
    private val enableCallback = ResponseCallback<Boolean> { enable ->
        binding?.continueButton?.enableClick(enable, addClickListener)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every use is null-safe, so callbacks that
     * arrive after the view is gone only skip their UI updates.
     */
    private var binding: MaintenanceSearchBinding? = null
    /**
     * Destination used by navigateWithSelection for the non-task sources; it stays 0 if no
     * entry_source branch in initViews2 matched.
     */
    private var actionId = 0
    /**
     * Both lateinit strings are set only by setSearchConfig; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchHint: String
    private lateinit var addNewText: String
    /**
     * Holds only the controller from the most recent bind call; which adapter is non-null depends
     * on the entry_source branch that built it.
     */
    private var searchController: SearchController<ServiceTask>? = null
    private var taskAdapter: SearchAdapter<ServiceTask>? = null
    private var vendorAdapter: SearchAdapter<VendorModel>? = null
    private var vehicleAdapter: SearchAdapter<VehicleDataModel>? = null
    /**
     * Resolved lazily on first access through the given store, extras and factory providers.
     */
    private val viewModel: ServiceRecordActivityViewModel by createViewModelLazy(
        ServiceRecordActivityViewModel::class,
        ActivityViewModelStoreProvider(this),
        CreationExtrasProvider(null, this),
        ViewModelFactoryProvider(this)
    )

    /**
     * Requests the vendor list now; the results arrive through vendorsLiveData, which
     * observeVendors handles. The controller is registered on the view lifecycle, so it follows
     * the view rather than the fragment instance.
     */
    private fun bindVendorSearch(searchAdapter: SearchAdapter<VendorModel>) {
        viewModel.fetchAllVendors()
        searchController =
            SearchController<ServiceTask>(VendorSearchHandler(searchAdapter)).apply {
                bindView(binding?.searchView)
                setQueryHint(searchHint)
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MaintenanceSearchBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        taskAdapter = null
        searchController = null
    }

    override fun setLoading(loading: Boolean) {
        // The loader hides only when loading is false and showLoaderLiveData holds exactly false;
        // for example loading=false with a null value gives hideLoader=false, so the loader stays
        // visible.
        val hideLoader = !loading && viewModel.showLoaderLiveData.value == false
        binding?.loaderLayout?.setVisible(!hideLoader)
    }

    override fun initViews2() {
        // There is no else branch, so an unknown or missing source leaves actionId at 0 and both
        // lateinit strings unset.
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SELECT_SERVICE_TASK",
            "SOURCE_SELECT_TASK_FROM_FILTERS" -> {
                setSearchConfig(
                    R.id.action_maintenanceSearchFragment_to_addVehicleFragment2,
                    getString(R.string.search_service_task),
                    getString(R.string.taptoadd_service_task)
                )
            }

            "SOURCE_SERVICE_SCHEDULE_TASKS" -> {
                setSearchConfig(
                    R.id.action_maintenanceSearchFragment_to_addScheduleSelectServiceFragment,
                    getString(R.string.search_service_task),
                    getString(R.string.taptoadd_service_task)
                )
            }

            "SOURCE_SERVICE_RECORD_VEHICLE" -> {
                setSearchConfig(
                    R.id.action_maintenanceSearchFragment_to_addVehicleFragment2,
                    getString(R.string.search_vehicle_search_hint),
                    getString(R.string.taptoadd_vehicle)
                )
            }

            "SOURCE_SELECT_SERVICE_VENDOR" -> {
                setSearchConfig(
                    R.id.action_maintenanceSearchFragment_to_addVendorFragment,
                    getString(R.string.search_vendor),
                    getString(R.string.taptoadd_vendor)
                )
            }

            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> {
                setSearchConfig(
                    R.id.action_maintenanceSearchFragment_to_addVehicleFragment,
                    getString(R.string.search_vehicle_search_hint),
                    getString(R.string.taptoadd_vehicle)
                )
            }
        }
        // This runs after setSearchConfig because adapter creation and search binding read
        // searchHint and addNewText.
        initSearchAdapters()
        setupRecyclerView()
        // Every non-task source, including the vehicle ones, goes to observeVendors; its callback
        // ignores data unless the source is the vendor picker.
        if (requireArguments().getString("entry_source") == "SOURCE_SELECT_SERVICE_TASK" ||
            requireArguments().getString("entry_source") == "SOURCE_SERVICE_SCHEDULE_TASKS" ||
            requireArguments().getString("entry_source") == "SOURCE_SELECT_TASK_FROM_FILTERS"
        ) {
            observeServiceTasks()
        } else {
            observeVendors()
        }
        setHostTitle(requireArguments().getString("category"))
    }

    override fun getScreenName(): String = "Document Search Fragment"

    private fun initSearchAdapters() {
        // Preselected ids are passed only to the task adapter, so earlier choices show as
        // selected.
        val selectedItemList = requireArguments().getIntegerArrayList("MULTIPLE_SELECTED_ITEM_LIST")
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SELECT_SERVICE_TASK",
            "SOURCE_SERVICE_SCHEDULE_TASKS",
            "SOURCE_SELECT_TASK_FROM_FILTERS" -> {
                // The header row is a ServiceTask with a null id and a title that depends on the
                // source (see getSearchTitle).
                taskAdapter = SearchAdapter(
                    searchList = emptyList(),
                    showLoaderListener = this,
                    addNewEntityListener = { hasEmptyView, displayText ->
                        setAddNewEntityView(hasEmptyView, displayText)
                    },
                    navigationListener = { selectedItem -> onItemSelected(selectedItem) },
                    headerItem = ServiceTask(null, getSearchTitle()),
                    hasHeaderItem = true,
                    preselectedIds = selectedItemList,
                    selectionListener = enableCallback
                )
            }

            "SOURCE_SELECT_SERVICE_VENDOR" -> {
                vendorAdapter = SearchAdapter(
                    searchList = emptyList(),
                    showLoaderListener = this,
                    addNewEntityListener = { hasEmptyView, displayText ->
                        setAddNewEntityView(hasEmptyView, displayText)
                    },
                    navigationListener = { selectedItem -> onItemSelected(selectedItem) },
                )
            }

            "SOURCE_SERVICE_RECORD_VEHICLE",
            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> {
                // The vehicle adapter is built asynchronously and only once the fragment reaches
                // STARTED, after setupRecyclerView has already run. This block therefore attaches
                // the adapter and binds search itself; with no vehicles, it shows only the empty
                // state and binds no search.
                lifecycleScope.launchWhenStarted {
                    val vehicles = viewModel.getAllVehicles().await()
                    if (vehicles.isEmpty()) {
                        showEmptyState(
                            true,
                            getString(R.string.vehicle),
                            R.drawable.ic_vehicle
                        )
                    } else {
                        showEmptyState(false)
                        SearchAdapter(
                            searchList = vehicles,
                            showLoaderListener = this@MaintenanceSearchFragment,
                            addNewEntityListener = AddNewEntityHandler(this@MaintenanceSearchFragment),
                            navigationListener = VehicleSelectHandler(this@MaintenanceSearchFragment),
                        ).apply {
                            binding?.listRecycler?.adapter = this
                            bindVehicleSearch(this)
                            vehicleAdapter = this
                        }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.listRecycler?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Item animations are turned off, so resubmitted lists appear without change
            // animations.
            itemAnimator = null
        }
        val entrySource = requireArguments().getString("entry_source")
        if (entrySource == "SOURCE_SELECT_SERVICE_TASK" ||
            entrySource == "SOURCE_SERVICE_SCHEDULE_TASKS" ||
            entrySource == "SOURCE_SELECT_TASK_FROM_FILTERS"
        ) {
            // The continue button starts visible but disabled; enableCallback enables it once a
            // selection exists.
            setupAddButton()
            taskAdapter?.let {
                bindTaskSearch(it)
                binding?.listRecycler?.adapter = it
            }
        } else {
            // For vehicle sources vendorAdapter is still null here, so nothing happens; vehicle
            // setup finishes in the coroutine started by initSearchAdapters.
            vendorAdapter?.let {
                binding?.listRecycler?.adapter = it
                bindVendorSearch(it)
            }
        }
    }

    /**
     * The query is cleared first. The event is posted only when the object has the expected type,
     * but navigation runs either way. Task sources have no branch here, so tapping a task
     * navigates nowhere; tasks are confirmed through onDone.
     */
    internal fun onItemSelected(selected: Any?) {
        dismissSearch()
        val bundle = Bundle()
        bundle.putString("entity_type", requireArguments().getString("entity_type"))
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SERVICE_RECORD_VEHICLE" -> {
                if (selected is VehicleDataModel) {
                    EventBus.getDefault().post(MaintenanceReminderEvent("SELECTED_VEHICLE_RECEIVED", selected))
                }
                navigateToDestination(
                    R.id.action_maintenanceSearchFragment_to_addServiceRecordFragment,
                    bundle
                )
            }

            "SOURCE_SELECT_SERVICE_VENDOR" -> {
                if (selected is VendorModel) {
                    EventBus.getDefault().post(MaintenanceReminderEvent("SELECTED_VENDOR_RECEIVED", selected))
                }
                navigateToDestination(
                    R.id.action_maintenanceSearchFragment_to_addServiceRecordFragment,
                    bundle
                )
            }

            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> {
                if (selected is VehicleDataModel) {
                    EventBus.getDefault().post(MaintenanceReminderEvent("SELECTED_VEHICLE_RECEIVED", selected))
                }
                navigateToDestination(
                    R.id.action_maintenanceSearchFragment_to_addScheduleSelectServiceFragment,
                    bundle
                )
            }

        }
    }

    /**
     * Only the two non-filter task sources create a task directly from the typed text. Every other
     * source navigates to actionId and forwards the text (null when it comes from the empty-state
     * link), the source and the entity type.
     */
    private fun navigateWithSelection(selected: String?) {
        if (requireArguments().getString("entry_source") == "SOURCE_SELECT_SERVICE_TASK" ||
            requireArguments().getString("entry_source") == "SOURCE_SERVICE_SCHEDULE_TASKS"
        ) {
            loadServiceTaskById(selected)
        } else {
            val bundle = Bundle()
            bundle.putString("entity_value", selected)
            bundle.putString(
                "entry_source",
                requireArguments().getString("entry_source")
            )
            bundle.putString(
                "entity_type",
                requireArguments().getString("entity_type")
            )
            navigateToDestination(actionId, bundle)
        }
    }

    private fun bindTaskSearch(searchAdapter: SearchAdapter<ServiceTask>) {
        searchController = SearchController<ServiceTask>(ServiceTaskSearchHandler(searchAdapter)).apply {
            bindView(binding?.searchView)
            setQueryHint(searchHint)
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private fun bindVehicleSearch(searchAdapter: SearchAdapter<VehicleDataModel>) {
        searchController = SearchController<ServiceTask>(VehicleSearchHandler(searchAdapter)).apply {
            bindView(binding?.searchView)
            setQueryHint(searchHint)
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    /**
     * A null id, as sent by the empty-state link, does nothing. On success the new task's id is
     * added straight into the adapter's selected ids, the continue button is re-evaluated, and the
     * task list is refetched so the new task appears. This observer is tied to the fragment, not
     * its view.
     */
    private fun loadServiceTaskById(id: String?) {
        if (id != null) {
            val liveData = viewModel.addServiceTask(id)
            val observer = Observer<Resource<ServiceTask>> { resource ->
                if (resource.error != null) {
                    ToastUtils.show(resource.error?.message)
                } else {
                    val task = resource.data
                    if (task != null) {
                        val taskId = task.id
                        if (taskId != null) {
                            taskAdapter?.getSelectedIds()?.add(taskId)
                            enableCallback.onResponse(taskAdapter?.getSelectedIds()?.isNotEmpty() == true)
                        }
                    }
                    observeServiceTasks()
                }
            }
            // attach only when nothing observes this data yet
            if (!liveData.hasActiveObservers()) liveData.observe(this, observer)
        }
    }

    /**
     * displayText fills both the heading and the sub-heading strings; a null icon leaves the
     * current image unchanged. The sub-heading link calls navigateWithSelection(null).
     */
    private fun showEmptyState(
        hasEmptyView: Boolean,
        displayText: String? = null,
        icon: Int? = null
    ) {
        binding?.noDataBinding?.apply {
            root.setVisible(hasEmptyView)
            if (hasEmptyView) {
                headingText.text = getString(R.string.no_item_added_yet, displayText)
                icon?.let {
                    this.icon.setImageResource(it)
                }
                subHeadingText.text = getString(R.string.click_here_add_item, displayText)
                subHeadingText.setOnClickListener { navigateWithSelection(null) }
            }
        }
    }

    private fun setSearchConfig(actionId: Int, searchHint: String, addNewText: String) {
        this.actionId = actionId
        this.searchHint = searchHint
        this.addNewText = addNewText
    }

    private fun dismissSearch() {
        searchController?.clearQuery()
    }

    /**
     * Runs on lifecycleScope, whose main dispatcher keeps the view changes on the UI thread. The
     * add-new panel and the list are shown as alternatives. The filter source hides the panel
     * entirely, so it offers no add-new path; other sources show the typed text and an add action
     * that uses it.
     */
    internal fun setAddNewEntityView(hasEmptyView: Boolean, displayText: String) {
        lifecycleScope.launch {
            binding?.addNewLayout?.setVisible(hasEmptyView)
            binding?.listRecycler?.setVisible(!hasEmptyView)
            if (hasEmptyView) {
                if (requireArguments().getString("entry_source") == "SOURCE_SELECT_TASK_FROM_FILTERS") {
                    binding?.addNewLayout?.hide()
                } else {
                    binding?.titleText?.text = displayText
                    binding?.addText?.text = addNewText
                    binding?.addText?.setOnClickListener {
                        navigateWithSelection(displayText)
                        dismissSearch()
                    }
                }
            }
        }
    }

    /**
     * A fetch is triggered on every call, but the guard below keeps repeated calls from
     * loadServiceTaskById from adding a second observer. A null list is ignored; an empty one
     * shows the empty state with no icon.
     */
    private fun observeServiceTasks() {
        viewModel.fetchServiceTask()
        val liveData = viewModel.tasksLiveData
        val observer = Observer<List<ServiceTask>?> { filteredItems ->
            if (filteredItems != null) {
                if (filteredItems.isEmpty()) {
                    showEmptyState(
                        true,
                        getString(R.string.service_tasks)
                    )
                } else {
                    showEmptyState(false)
                    taskAdapter?.submitPendingData(filteredItems)
                }
            }
        }
        // attach only when nothing observes this data yet
        if (!liveData.hasActiveObservers()) liveData.observe(viewLifecycleOwner, observer)
    }

    /**
     * Unlike observeServiceTasks, there is no guard against existing observers, so each call adds
     * another observer on the view lifecycle.
     */
    private fun observeVendors() {
        viewModel.vendorsLiveData
            .observe(viewLifecycleOwner, FunctionObserver { filteredItems: List<VendorModel>? ->
                if (filteredItems != null &&
                    requireArguments().getString("entry_source") == "SOURCE_SELECT_SERVICE_VENDOR"
                ) {
                    if (filteredItems.isEmpty()) {
                        showEmptyState(
                            true,
                            getString(R.string.vendor),
                            R.drawable.ic_vendor_icon
                        )
                    } else {
                        showEmptyState(false)
                        vendorAdapter?.submitPendingData(filteredItems)
                    }
                }
            })
    }

    /**
     * The filter source shows the selection-limit info text in the header row; every other source
     * shows the all-tasks title.
     */
    private fun getSearchTitle() = if (requireArguments().getString("entry_source") == "SOURCE_SELECT_TASK_FROM_FILTERS") {
        getString(R.string.max_service_task_selection_info_text)
    } else {
        getString(R.string.all_service_tasks)
    }

    /**
     * Posts the selected task ids, which are null if no task adapter exists. Then the filter
     * source just goes back, the plain task source opens the service record screen, and any other
     * source opens the schedule service screen; entity_type is forwarded.
     */
    private fun onDone() {
        val selectedList = taskAdapter?.getSelectedIds()
        EventBus.getDefault().post(MaintenanceReminderEvent("SERVICE_TASK_SELECTED_LIST_RECEIVED", selectedList))
        if (requireArguments().getString("entry_source") == "SOURCE_SELECT_TASK_FROM_FILTERS") {
            requireActivity().onBackPressed()
        } else {
            val actionCode = if (requireArguments().getString("entry_source") == "SOURCE_SELECT_SERVICE_TASK") {
                R.id.action_maintenanceSearchFragment_to_addServiceRecordFragment
            } else {
                R.id.action_maintenanceSearchFragment_to_addScheduleSelectServiceFragment
            }
            val bundle = Bundle()
            bundle.putString("entity_type", requireArguments().getString("entity_type"))
            navigateToDestination(actionCode, bundle)
        }
    }

    private fun setupAddButton() {
        binding?.continueButton?.show()
        binding?.continueButton?.enableClick(false, addClickListener)
    }

    companion object
}
