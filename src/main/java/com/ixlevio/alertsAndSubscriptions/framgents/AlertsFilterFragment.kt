/*
 * Builds the alerts filter screen and keeps the filter choices in the activity-scoped
 * AlertsAndSubscriptionViewModel. Choices are written straight into that view model as the user
 * makes them: vehicle rows go to selectedFilterIds and other rows to requestParams. Rows for
 * vehicle filters and other filters are drawn from viewModel.alertFilters, then filled in as each
 * option list arrives through fetchFilterList. Picking a row's values happens in a single- or
 * multi-select bottom sheet. A vehicle pick sets refreshState, and its observer walks the later
 * vehicle rows through fetchFilterCountForVehicle, clearing or refreshing them before the rows are
 * rebuilt. The date range arrives as an EventBus DatePickerEvent. The primary button copies
 * requestParams into appliedParams and leaves, the secondary button clears everything, and leaving
 * any other way restores the snapshot taken when the screen opened.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.MultiSelectBottomSheet
import app.bottomsheet.SelectionCallback
import app.bottomsheet.SingleSelectBottomSheet
import app.bottomsheet.SelectionListener
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertFilter
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import app.binding.FragmentAlertsFilterBinding
import app.alertdetail.DataUpdateType
import extensions.enableClick
import app.ui.tint.hide
import extensions.registerEventBus
import extensions.setVisible
import app.ui.tint.show
import extensions.toFilterTime
import extensions.toPickerTime
import extensions.unregisterEventBus
import app.di2.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2
import alerts.viewmodel.AlertsAndSubscriptionViewModel

class AlertsFilterFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView; every access goes through a safe call, so code here always treats it as
     * possibly null.
     */
    private var binding: FragmentAlertsFilterBinding? = null
    /**
     * Start as empty maps and are filled by loadFilterStateFromViewModel with putAll, so they hold
     * whatever keys the view model had when the screen opened.
     */
    private var savedRequestParams: HashMap<String, Any?>? = HashMap()
    private var savedSelectedFilterIds: HashMap<String?, ArrayList<Long>>? = HashMap()
    private var savedDateOption: Int? = null
    /**
     * Set to true by both bottom buttons before they act; onDestroy restores the snapshot only
     * while this is still false.
     */
    private var selectionCommitted: Boolean = false

    /**
     * Used by setOtherFilterData and setVehicleFilterData to build rows on the main thread; filled
     * by the injection in init.
     */
    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    /**
     * Scoped to the activity, so the filter maps outlive this fragment and are seen by other
     * screens, which is why onDestroy has to put the snapshot back.
     */
    private val viewModel: AlertsAndSubscriptionViewModel by activityViewModels()

    init {
        // Injection runs when the fragment is constructed, before any lifecycle callback, so the
        // dispatcher is set before any coroutine here reads it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAlertsFilterBinding.inflate(layoutInflater)
        // Registering here lets getSpinnerSelectedItem receive date picker events; each
        // registration is paired with the unregister in onDestroyView, so a recreated view does
        // not register twice.
        registerEventBus()
        return binding?.root
    }

    /**
     * Selections made on this screen are written straight into the view model, so leaving without
     * pressing either button would otherwise keep them. Unless a button set selectionCommitted, the copies
     * taken in loadFilterStateFromViewModel are written back, restoring the state from before the
     * screen opened.
     */
    override fun onDestroy() {
        if (!selectionCommitted) {
            val ids = savedRequestParams
            val subIds = savedSelectedFilterIds
            if (ids != null && subIds != null) {
                viewModel.requestParams = ids
                viewModel.selectedFilterIds = subIds
                // The date option is restored together with the two maps, so a date change made on
                // this screen is also undone.
                viewModel.dateOption = savedDateOption
            }
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
    }

    /**
     * Sets the host title and then runs the whole setup in initViews.
     */
    override fun initViews2() {
        setHostTitle(getString(R.string.filter))
        initViews()
    }

    override fun getFragmentScreenName(): String = "Alerts filter fragment"

    /**
     * Called last in initViews. putAll merges into the existing maps instead of replacing them, so
     * a repeated call keeps any key that is no longer in the view model.
     */
    private fun loadFilterStateFromViewModel() {
        savedRequestParams?.putAll(viewModel.requestParams)
        savedSelectedFilterIds?.putAll(viewModel.selectedFilterIds)
        savedDateOption = viewModel.dateOption
    }

    private fun handleFilterSelection(
        isMultiSelect: Boolean,
        entityName: String,
        options: List<FilterListDataModel>,
        filterType: AlertFilterType,
        filteringId: String
    ) {
        // A false flag opens the single-select sheet and true opens the multi-select sheet.
        if (isMultiSelect.not()) {
            showSingleSelectSheet(entityName, options, filterType, filteringId)
        } else {
            showMultiSelectSheet(entityName, options, filterType, filteringId)
        }
    }

    private fun showHideProgressView(show: Boolean) {
        // launchWhenStarted delays the visibility change until the fragment is at least STARTED.
        // Each row turns the loader on when it is drawn and off when its options arrive.
        lifecycleScope.launchWhenStarted {
            binding?.progressView?.loaderLayout?.let {
                it.setVisible(show)
            }
        }
    }

    private fun showMultiSelectSheet(
        entityName: String,
        options: List<FilterListDataModel>,
        filterType: AlertFilterType,
        filteringId: String
    ) {
        // The sheet reports the full list of checked ids on every change; applySelection replaces
        // the stored list with it, and an empty list removes the key.
        val callback = object : SelectionCallback {
            override fun onSelectionChanged(selectedItems: ArrayList<Long>) {
                applySelection(selectedItems, filterType, filteringId)
            }
        }

        val title = getString(R.string.select_all)
        // The extra select-all entry is built with -1L and the select_all text formatted with the
        // entity name, then handed to the sheet along with the real options.
        val selectAllItem = FilterListDataModel(-1L, String.format(title, entityName))

        // getSelectedIds also sets isSelected on the matching options, so the sheet opens with the
        // stored choices already checked.
        val preSelected = getSelectedIds(filterType, filteringId, options)

        MultiSelectBottomSheet(
            options,
            entityName,
            callback,
            preSelected,
            selectAllItem
        ).show(
            childFragmentManager,
            "LOCO_MULTI_SELECT_BOTTOM_SHEET"
        )
    }

    private fun showSingleSelectSheet(
        entityName: String,
        options: List<FilterListDataModel>,
        filterType: AlertFilterType,
        filteringId: String
    ) {
        val callback = object : SelectionListener<FilterListDataModel> {
            override fun onItemSelected(selectedItem: FilterListDataModel) {
                // A single pick becomes a one-element list of its uniqueId as a Long, so both
                // sheet kinds share applySelection; getSingleSelectedItem reads it back by
                // uniqueId.
                val selection = arrayListOf(selectedItem.uniqueId.toLong())
                applySelection(selection, filterType, filteringId)
            }
        }

        val preSelected = getSingleSelectedItem(filterType, filteringId, options)

        SingleSelectBottomSheet(
            options,
            callback,
            preSelected,
            entityName
        ).show(
            childFragmentManager,
            "LOCO_SINGLE_SELECT_BOTTOM_SHEET"
        )
    }

    /**
     * For each stored id, flags the first option whose filterId matches it. Ids with no match are
     * ignored, flags that are already set are never cleared, and a null list or null options does
     * nothing.
     */
    private fun markSelected(options: List<FilterListDataModel>?, preSelected: ArrayList<Long>?) {
        preSelected?.forEach { filterId ->
            options?.firstOrNull { it.filterId == filterId }
                ?.isSelected = true
        }
    }

    private fun showFilterRow(
        filterItem: AlertFilter,
        entityName: String?,
        needsConfiguration: Boolean,
        options: List<FilterListDataModel>
    ) {
        // Each other filter's row is drawn twice: first with the please_select text and no
        // options, and again with its label and real options once fetchFilterList answers.
        binding?.layoutOtherFiltersLl?.let {
            createDropDownRow(
                parentLayout = it,
                filterName = filterItem.filterName.orEmpty(),
                entityName = entityName,
                errorName = filterItem.errorText,
                needsConfiguration = needsConfiguration,
                isVehicleFilter = false,
                clickListener = {
                    val filterType = AlertFilterType.OTHER_FILTER
                    showSheetForFilter(
                        filterItem.filterName.orEmpty(),
                        filterItem.filteringId.orEmpty(),
                        filterType,
                        options,
                        filterItem.isMultiSelect
                    )
                    viewModel.filterType = filterType
                }
            )
        }
    }

    private fun createDropDownRow(
        parentLayout: LinearLayout,
        filterName: String,
        entityName: String?,
        errorName: String?,
        needsConfiguration: Boolean,
        isVehicleFilter: Boolean,
        clickListener: View.OnClickListener
    ) {
        // A filter's row is updated in place once it is drawn; its tag, the row position, is read
        // back when a vehicle filter row is clicked.
        lifecycleScope.launchWhenStarted {
            AddOrUpdateFilterSpinnerCoroutine(
                parentLayout, this@AlertsFilterFragment, filterName, Ref.BooleanRef(), entityName.orEmpty(),
                errorName, needsConfiguration, isVehicleFilter, clickListener
            )()
        }
    }

    /**
     * Vehicle rows behave like other rows, but the click also records the row position from the
     * view's tag in pageNumber so the later walk knows which row changed.
     */
    private fun showVehicleRow(
        filterItem: AlertFilter,
        entityName: String?,
        needsConfiguration: Boolean,
        options: List<FilterListDataModel>
    ) {
        binding?.layoutVehicleSelectionLl?.let {
            createDropDownRow(
                parentLayout = it,
                filterName = filterItem.filterName.orEmpty(),
                entityName = entityName,
                errorName = filterItem.errorText,
                needsConfiguration = needsConfiguration,
                isVehicleFilter = true,
                clickListener = {
                    showSheetForFilter(
                        filterItem.filterName.orEmpty(),
                        filterItem.filteringId.orEmpty(),
                        AlertFilterType.VEHICLE_FILTER,
                        options,
                        filterItem.isMultiSelect
                    )
                    viewModel.pageNumber = it.tag.toString().toInt()
                    viewModel.filterType = AlertFilterType.VEHICLE_FILTER
                }
            )
        }
    }

    private fun showSheetForFilter(
        filterName: String,
        filteringId: String,
        filterType: AlertFilterType,
        options: List<FilterListDataModel>,
        isMultiSelect: Boolean?
    ) {
        // A null isMultiSelect is treated as single-select.
        handleFilterSelection(
            isMultiSelect = isMultiSelect ?: false,
            entityName = filterName,
            options = options,
            filterType = filterType,
            filteringId = filteringId
        )
    }

    private fun applySelection(ids: ArrayList<Long>?, filterType: AlertFilterType, filteringId: String) {
        when (filterType) {
            // Vehicle picks set selectionMode to UPDATE when some ids remain, or remove the key
            // and set it to RESET when the list is null or empty. For example, picking [5, 7]
            // stores that list and sets UPDATE, while unchecking everything sets RESET. Either way
            // refreshState becomes true, and its observer starts the walk over the later rows.
            AlertFilterType.VEHICLE_FILTER -> {
                ids?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.selectedFilterIds[filteringId] = it
                    viewModel.selectionMode = DataUpdateType.UPDATE
                } ?: run {
                    viewModel.selectedFilterIds.remove(filteringId)
                    viewModel.selectionMode = DataUpdateType.RESET
                }
                viewModel.setRefreshState(true)
            }
            // Other-filter picks are stored in requestParams under filteringId and only reach
            // appliedParams when the primary button is pressed.
            AlertFilterType.OTHER_FILTER -> {
                ids?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.requestParams[filteringId] = it
                } ?: run {
                    viewModel.requestParams.remove(filteringId)
                }
                viewModel.setRefreshState(true)
            }
            else -> Unit
        }
    }

    private fun getSelectedIds(
        filterType: AlertFilterType,
        filteringId: String,
        options: List<FilterListDataModel>?
    ): ArrayList<Long>? {
        // Vehicle selections are read from selectedFilterIds and everything else from
        // requestParams. A stored value that is not an ArrayList yields null through the as? cast.
        val result = when (filterType) {
            AlertFilterType.VEHICLE_FILTER ->
                viewModel.selectedFilterIds[filteringId]
            else ->
                viewModel.requestParams[filteringId] as? ArrayList<Long>
        }
        markSelected(options, result)
        return result
    }

    private fun getSingleSelectedItem(
        filterType: AlertFilterType,
        filteringId: String,
        options: List<FilterListDataModel>?
    ): FilterListDataModel? {
        // Only the first stored id counts, and it is matched against uniqueId rather than
        // filterId; no match returns null and the sheet opens with nothing chosen.
        val ids = getSelectedIds(filterType, filteringId, options)
        val uniqueId = ids?.firstOrNull()
        return options?.firstOrNull { it.uniqueId.toLong() == uniqueId }
    }

    internal fun createDropDown(
        filterName: String,
        entityName: String?,
        errorName: String?,
        needsConfiguration: Boolean,
        isVehicleFilter: Boolean,
        clickListener: View.OnClickListener
    ): View {
        // Vehicle rows get a bordered background. The error text is shown only when configuration
        // is needed and the text is non-empty. A row that needs configuration is made unclickable
        // through enableClick(false, ...).
        return LocoDropDown(requireContext()).apply {
            if (isVehicleFilter) setBackgroundRes(R.drawable.bg_white_border_grey_05_rounded_06dp)
            setTitleText(String.format(getString(R.string.select_entity), filterName))

            setText(entityName)
            if (needsConfiguration && errorName?.isNotEmpty() == true) {
                setError(errorName)
            } else {
                clearError()
            }

            enableClick(!needsConfiguration, clickListener)
            setTextColor(R.color.grey_03)
        }
    }

    private fun initFilterCount() {
        // The observers on alertFiltersLoaded and refreshState are registered in initViews before
        // this load is started.
        viewModel.loadAlertFilters()
    }

    /**
     * Walks the vehicle filter rows after the clicked one. On RESET each later row's selection is
     * removed and the index advances, recursing until the index runs past the end. The layout is
     * then rebuilt and the update type goes back to NONE. On UPDATE the row at the current index
     * gets fresh options, all of them selected, and the walk goes on from the next row
     * (FetchNextFilterCountCoroutine). For 3 vehicle filters and a reset at index 0, the observer
     * moves to 1, clears 1, recurses to 2, clears 2, then reaches 3 and rebuilds.
     */
    internal fun fetchFilterCountForVehicle() {
        with(viewModel) {
            // Runs only when a vehicle row was the last one touched and a mode is pending; a mode
            // of NONE makes it return at once.
            if (filterType == AlertFilterType.VEHICLE_FILTER && selectionMode != DataUpdateType.NONE) {
                val index = pageNumber?.toInt() ?: return
                val filtersRes = alertFilters
                val filters = filtersRes?.vehicleFilters?.dataOptions ?: return
                // Once the index passes the last vehicle filter, the walk ends: rows are rebuilt
                // and the mode is cleared.
                if (filters.size <= index) {
                    initVehiclesAndOtherFiltersLayout()
                    selectionMode = DataUpdateType.NONE
                    return
                }

                val filterItem = filters[index]
                val filteringId = filterItem.filteringId

                // Posting true makes observeLoading show the loader while the later rows are
                // handled.
                alertFiltersLoaded.postValue(true)

                if (selectionMode == DataUpdateType.RESET) {
                    selectionMode = DataUpdateType.NONE
                    selectedFilterIds.remove(filteringId)
                    pageNumber = index + 1
                    selectionMode = DataUpdateType.RESET
                    fetchFilterCountForVehicle() // recursive loop
                    return
                }
                // The mode is cleared before the asynchronous fetch, so a refreshState change
                // arriving meanwhile returns early at the check above.
                selectionMode = DataUpdateType.NONE
                fetchFilterList(filterItem.autoCompleteId) { result ->
                    lifecycleScope.launch {
                        FetchNextFilterCountCoroutine(filterItem, result, this@with, index, this@AlertsFilterFragment)()
                    }
                }
            }
        }
    }

    /**
     * Returns the row text and the needsConfiguration flag. A missing value gives the placeholder
     * with false, a list goes to buildPairForList, and any other value is shown as its string.
     */
    private fun getFilterLabel(
        filter: AlertFilter,
        options: List<FilterListDataModel>
    ): Pair<String?, Boolean> {
        val stored = viewModel.requestParams[filter.filteringId.orEmpty()] ?: return Pair(filter.placeholderText, false)
        return if (stored is List<*>) {
            buildPairForList(stored, filter.filterName.orEmpty(), options)
        } else Pair(stored.toString(), false)
    }

    private fun buildPairForList(
        ids: List<*>,
        entityName: String,
        options: List<FilterListDataModel>
    ): Pair<String?, Boolean> {
        // An empty list gives the no_string text and true, which shows the row's error and
        // disables it. One id gives the name of the option whose filterId matches it, or null if
        // none does. As many ids as options gives the select_all text. Otherwise the count is
        // shown, for example 3 of 10 options formats selected with 3.
        if (ids.isEmpty()) {
            return Pair(String.format(getString(R.string.no_string), entityName), true)
        }
        if (ids.size == 1) {
            val label = options.firstOrNull { it.filterId == ids.last() }?.filterName
            return Pair(label, false)
        }
        if (ids.size == options.size) {
            return Pair(String.format(getString(R.string.select_all), entityName), false)
        }
        return Pair(String.format(getString(R.string.selected), ids.size), false)
    }

    private fun getDateRangeTimestamps(): Pair2<Long, Long>? {
        // Null when either key is missing or not a Long.
        val startString = viewModel.requestParams["start_time"] as? Long ?: return null
        val endString = viewModel.requestParams["end_time"] as? Long ?: return null
        return Pair2(startString.toPickerTime(), endString.toPickerTime())
    }

    private fun getFilterStateLabel(
        filterItem: AlertFilter,
        options: List<FilterListDataModel>
    ): Pair<String?, Boolean> {
        // Vehicle row labels come from selectedFilterIds, with the same rules as other rows; no
        // entry gives the placeholder with false.
        viewModel.selectedFilterIds[filterItem.filteringId]?.let { savedIds ->
            return buildPairForList(savedIds, filterItem.filterName.orEmpty(), options)
        }
        return Pair(filterItem.placeholderText, false)
    }

    private fun updateVehicleRow(filterItem: AlertFilter, options: List<FilterListDataModel>) {
        val label = getFilterStateLabel(filterItem, options)
        showVehicleRow(filterItem, label.first, label.second, options)
    }

    /**
     * Runs on apply. If any vehicle selection exists, requestParams["vehicle_ids"] is set to the
     * list stored under "vehicle_ids" in selectedFilterIds, or to an empty list when that key is
     * absent. With no vehicle selection at all, the key is removed.
     */
    private fun resetVehicleIds() {
        val map = viewModel.requestParams

        if (viewModel.selectedFilterIds.isNotEmpty()) {
            val ids = viewModel.selectedFilterIds["vehicle_ids"]
            if (ids == null) {
                map["vehicle_ids"] = arrayListOf<Long>()
            } else {
                map["vehicle_ids"] = ids
            }
        } else {
            if (map.containsKey("vehicle_ids")) {
                map.remove("vehicle_ids")
            }
        }
    }

    private fun initAllFiltersLayout() {
        // Builds the full layout including the date filter and hides the loader once both row
        // builders return; each row's options can still arrive after that.
        lifecycleScope.launchWhenCreated {
            binding?.bottomButtonBar?.let { it.show() }
            setupDateFilter()
            setVehicleFilterData()
            setOtherFilterData()

            binding?.progressView?.loaderLayout?.let { it.hide() }
        }
    }

    private fun initVehiclesAndOtherFiltersLayout() {
        // Same as initAllFiltersLayout but leaves the date picker alone; used after the vehicle
        // walk and on refresh.
        lifecycleScope.launchWhenCreated {
            binding?.bottomButtonBar?.let { it.show() }
            setVehicleFilterData()
            setOtherFilterData()

            binding?.progressView?.loaderLayout?.let { it.hide() }
        }
    }

    private fun initViews() {
        setupButtons()
        observeLoading()
        observeFilterLoaded()
        fetchFilterCountForVehicle()
        initFilterCount()
        loadFilterStateFromViewModel()
    }

    private fun observeFilterLoaded() {
        val filterUpdated = viewModel.refreshState
        // An observer is added only when none is active.
        if (!filterUpdated.hasActiveObservers()) {
            filterUpdated.observe(viewLifecycleOwner) { loaded ->
                if (loaded) {
                    // Moves pageNumber one past the clicked row, so the walk starts with the next
                    // row; for example, a click on row 0 makes the walk begin at 1.
                    val index = viewModel.pageNumber?.toInt()
                    index?.let {
                        val nextIndex = it + 1
                        viewModel.pageNumber = nextIndex
                    }

                    fetchFilterCountForVehicle()
                    // Set back to false so the observer does not act on the same change again; the
                    // rows are then rebuilt from the current selections.
                    viewModel.setRefreshState(false)
                    initVehiclesAndOtherFiltersLayout()
                }
            }
        }
    }

    private fun observeLoading() {
        val loadingData = viewModel.alertFiltersLoaded
        if (!loadingData.hasActiveObservers()) {
            // False builds the whole layout and true only shows the loader; the secondary button
            // posts false to redraw the cleared screen.
            loadingData.observe(viewLifecycleOwner) { loading ->
                if (!loading) {
                    initAllFiltersLayout()
                } else {
                    binding?.progressView?.loaderLayout?.let { it.show() }
                }
            }
        }
    }

    private fun setupButtons() {
        setupPrimaryButton()
        setupSecondaryButton()
    }

    private fun setupPrimaryButton() {
        // Commits the selections: vehicle ids are folded into requestParams, appliedParams is
        // replaced with requestParams, and the screen closes.
        binding?.bottomButtonBar?.primaryButton?.setOnClickListener {
            selectionCommitted = true
            with(viewModel) {
                resetVehicleIds()
                appliedParams.clear()
                appliedParams.putAll(requestParams)
                popBackStack()
            }
        }
    }

    private fun setupSecondaryButton() {
        binding?.bottomButtonBar?.secondaryButton?.let {
            // Clears every map and the date range, and the screen stays open; posting false to
            // alertFiltersLoaded redraws all rows with their placeholders.
            it.setOnClickListener {
                selectionCommitted = true
                with(viewModel) {
                    appliedParams.clear()
                    requestParams.clear()
                    selectedFilterIds.clear()
                    resetDateRange()
                    selectionMode = DataUpdateType.NONE
                    alertFiltersLoaded.postValue(false)
                }
            }
        }
    }

    private fun AlertsAndSubscriptionViewModel.resetDateRange() {
        // Calls applyDateFilter again with the view model's applied date option, start time and
        // end time, passing true as the last argument.
        applyDateFilter(
            appliedDateOption,
            startTime,
            endTime,
            true
        )
    }

    private suspend fun setOtherFilterData() = withContext(mainCoroutineDispatcher) {
        val filtersRes = viewModel.alertFilters
        binding?.layoutOtherFiltersLl?.let {
            // The container is hidden when there are no other filters. Each one gets a placeholder
            // row first, then a labelled row once its options load.
            it.setVisible(filtersRes?.otherFilters?.isNotEmpty() == true)
        }

        filtersRes?.otherFilters?.forEach { otherFilter ->
            showHideProgressView(true)
            showFilterRow(
                filterItem = otherFilter,
                entityName = getString(R.string.please_select),
                needsConfiguration = false,
                options = emptyList()
            )

            viewModel.fetchFilterList(otherFilter.autoCompleteId) { result ->
                val options = result.data?.filterDataList.orEmpty()
                val label = getFilterLabel(otherFilter, options)
                showHideProgressView(false)
                showFilterRow(otherFilter, label.first, label.second, options)
            }
        }
    }

    private fun setupDateFilter() {
        val datePickerFragment =
            childFragmentManager.findFragmentById(R.id.date_picker_layout) as? DatePickerFragment
        // filterLoaded becomes true only when the picker fragment is found, and it gates
        // getSpinnerSelectedItem. Without a picker, date events are ignored.
        datePickerFragment?.let { picker ->
            picker.setHost(DatePickerFragment.Host.ALERTS)
            // The picker shows the stored range without posting it.
            getDateRangeTimestamps()?.let { picker.applyExtremeRange(it) }
            viewModel.filterLoaded = true
        }
        val header = binding?.dateRangeTv
        // The header uses the dateTimeRange display name when present, otherwise the date_range
        // string.
        header?.setText(
            String.format(getString(R.string.select_entity), viewModel.alertFilters?.dateTimeRange?.displayName ?: getString(R.string.date_range))
        )
        binding?.datePickerLayout?.setOnClickListener {
            viewModel.filterType = AlertFilterType.DATE_RANGE_FILTER
        }
    }

    private suspend fun setVehicleFilterData() = withContext(mainCoroutineDispatcher) {
        val filtersRes = viewModel.alertFilters
        // The vehicle container is shown only when vehicle filters exist. Each one gets a
        // placeholder row and is relabelled by updateVehicleRow once its options load.
        filtersRes?.vehicleFilters?.dataOptions?.let { dataOptions ->
            binding?.layoutVehicleSelectionLl?.let { it.show() }
            dataOptions.forEach { vehicleFilter ->
                showHideProgressView(true)
                showVehicleRow(
                    filterItem = vehicleFilter,
                    entityName = getString(R.string.please_select),
                    needsConfiguration = false,
                    options = emptyList()
                )
                viewModel.fetchFilterList(vehicleFilter.autoCompleteId) { result ->
                    showHideProgressView(false)
                    updateVehicleRow(vehicleFilter, result.data?.filterDataList.orEmpty())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Events with no callback are accepted; events from any other host are dropped.
        if (datePickerBus.callback != null) {
            if (DatePickerFragment.Host.ALERTS != datePickerBus.callback) return
        }
        // The payload is expected to be a Pair2 of Long times, each converted with toFilterTime; a
        // missing or non-Long part is passed as null along with the picker's selected position.
        val result = datePickerBus.`object` as? Pair2<*, *>
        if (viewModel.filterLoaded) {
            val picker = childFragmentManager.findFragmentById(R.id.date_picker_layout) as? DatePickerFragment
            viewModel.applyDateFilter(
                picker?.selectedPosition,
                (result?.first as? Long)?.toFilterTime(),
                (result?.second as? Long)?.toFilterTime()
            )
        }
    }
}
