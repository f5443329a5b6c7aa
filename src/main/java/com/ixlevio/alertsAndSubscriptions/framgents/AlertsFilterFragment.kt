package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.MultiSelectBottomSheet
import bottomsheet.MultiSelectListener
import app.bottomsheet.SingleSelectBottomSheet
import bottomsheet.SingleSelectListener
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertFilter
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.widget.date_time_picker.DatePickerBus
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2
import viewmodel.AlertFilterViewModel

class AlertsFilterFragment : BaseFragment() {

    private var binding: FragmentAlertsFilterBinding? = null
    /**
     * Snapshot of the view model's selected filters taken when the screen opens. Values are mixed:
     * id lists for dropdown filters and Long timestamps under "start_time" and "end_time".
     */
    private var amendedIds: HashMap<String, Any>? = HashMap()
    private var amendedSubIds: HashMap<String, ArrayList<Long>>? = HashMap()
    /**
     * Date option captured at open, restored on exit unless a button was pressed.
     */
    private var tmpDateOption: Int? = null
    /**
     * Set by either bottom button, so onDestroy keeps what the button committed instead of
     * restoring the snapshot.
     */
    private var amModified: Boolean = false

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    private val viewModel: AlertFilterViewModel by activityViewModels()

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAlertsFilterBinding.inflate(layoutInflater)
        // Registered per view and unregistered in onDestroyView, so date picker events only arrive
        // while the view exists.
        registerEventBus()
        return binding?.root
    }

    /**
     * Selections made on this screen are written straight into the view model, so leaving without
     * pressing either button would otherwise keep them. Unless a button set amModified, the copies
     * taken in loadFilterStateFromViewModel are written back, restoring the state from before the
     * screen opened.
     */
    override fun onDestroy() {
        if (!amModified) {
            val ids = amendedIds
            val subIds = amendedSubIds
            if (ids != null && subIds != null) {
                viewModel.setSelectedFilters(ids)
                viewModel.setSelectedVehicleFilters(subIds)
                viewModel.setSelectedDateOption(tmpDateOption)
            }
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
    }

    override fun initViews2() {
        setHostTitle(getString(R.string.filter))
        initViews()
    }

    override fun getScreenName(): String = "Alerts filter fragment"

    private fun loadFilterStateFromViewModel() {
        amendedIds?.putAll(viewModel.getSelectedFilters())
        amendedSubIds?.putAll(viewModel.getSelectedVehicleFilters())
        tmpDateOption = viewModel.getSelectedDateOption()
    }

    private fun handleFilterSelection(
        isMultiSelect: Boolean,
        entityName: String,
        options: List<FilterListDataModel>,
        filterType: AlertFilterType,
        filteringId: String
    ) {
        if (isMultiSelect.not()) {
            showSingleSelectSheet(entityName, options, filterType, filteringId)
        } else {
            showMultiSelectSheet(entityName, options, filterType, filteringId)
        }
    }

    private fun showHideProgressView(show: Boolean) {
        lifecycleScope.launchWhenStarted {
            binding?.layoutProgress?.progressLl?.let {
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
        val callback = object : MultiSelectListener {
            override fun onItemsSelected(selectedItems: ArrayList<Long>) {
                applySelection(selectedItems, filterType, filteringId)
            }
        }

        val title = getString(R.string.select_all)
        val selectAllItem = FilterListDataModel(-1L, String.format(title, entityName))

        val preSelected = getSelectedIds(filterType, filteringId, options)

        MultiSelectBottomSheet(
            options,
            entityName,
            callback,
            preSelected,
            selectAllItem
        ).showSheet(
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
        val callback = object : SingleSelectListener<FilterListDataModel> {
            override fun onItemSelected(selectedItem: FilterListDataModel) {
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
        ).showSheet(
            childFragmentManager,
            "LOCO_SINGLE_SELECT_BOTTOM_SHEET"
        )
    }

    private fun markSelected(options: List<FilterListDataModel>?, preSelected: ArrayList<Long>?) {
        preSelected?.forEach { filterId ->
            options?.firstOrNull { it.filterId == filterId }
                ?.isSelected = true
        }
    }

    private fun showFilterRow(
        filterItem: AlertFilter,
        entityName: String?,
        amendedInsertFilterNamesToConfigure: Boolean,
        options: List<FilterListDataModel>
    ) {
        binding?.layoutOtherFiltersLl?.let {
            createDropDownRow(
                parentLayout = it,
                filterName = filterItem.filterName,
                entityName = entityName,
                errorName = filterItem.errorText,
                amendedInsertFilterNamesToConfigure = amendedInsertFilterNamesToConfigure,
                isVehicleFilter = false,
                clickListener = {
                    val filterType = AlertFilterType.OTHER_FILTER
                    showSheetForFilter(
                        filterItem.filterName,
                        filterItem.filteringId,
                        filterType,
                        options,
                        filterItem.isMultiSelect
                    )
                    viewModel.setSelectedFilterType(filterType)
                }
            )
        }
    }

    private fun createDropDownRow(
        parentLayout: LinearLayout,
        filterName: String,
        entityName: String?,
        errorName: String?,
        amendedInsertFilterNamesToConfigure: Boolean,
        isVehicleFilter: Boolean,
        clickListener: View.OnClickListener
    ) {
        lifecycleScope.launchWhenStarted {
            val dropDown = createDropDown(
                filterName,
                entityName,
                errorName,
                amendedInsertFilterNamesToConfigure,
                isVehicleFilter,
                clickListener
            )
            // Row position, read back when a vehicle filter row is clicked
            dropDown.tag = parentLayout.childCount
            parentLayout.addView(dropDown)
        }
    }

    private fun showVehicleRow(
        filterItem: AlertFilter,
        entityName: String?,
        amendedInsertFilterNamesToConfigure: Boolean,
        options: List<FilterListDataModel>
    ) {
        binding?.layoutVehicleSelectionLl?.let {
            createDropDownRow(
                parentLayout = it,
                filterName = filterItem.filterName,
                entityName = entityName,
                errorName = filterItem.errorText,
                amendedInsertFilterNamesToConfigure = amendedInsertFilterNamesToConfigure,
                isVehicleFilter = true,
                clickListener = {
                    showSheetForFilter(
                        filterItem.filterName,
                        filterItem.filteringId,
                        AlertFilterType.VEHICLE_FILTER,
                        options,
                        filterItem.isMultiSelect
                    )
                    viewModel.setVehicleFilterIndex(it.tag.toString().toInt())
                    viewModel.setSelectedFilterType(AlertFilterType.VEHICLE_FILTER)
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
        handleFilterSelection(
            isMultiSelect = isMultiSelect ?: false,
            entityName = filterName,
            options = options,
            filterType = filterType,
            filteringId = filteringId
        )
    }

    /**
     * An empty or null selection removes the key instead of storing an empty list. For vehicle
     * filters the update type tells fetchFilterCountForVehicle whether to refetch options for
     * later rows (UPDATE) or clear them (RESET). setFilterUpdated(true) triggers the observer in
     * observeFilterLoaded.
     */
    private fun applySelection(ids: ArrayList<Long>?, filterType: AlertFilterType, filteringId: String) {
        when (filterType) {
            AlertFilterType.VEHICLE_FILTER -> {
                ids?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.getSelectedVehicleFilters()[filteringId] = it
                    viewModel.setUpdateType(DataUpdateType.UPDATE)
                } ?: run {
                    viewModel.getSelectedVehicleFilters().remove(filteringId)
                    viewModel.setUpdateType(DataUpdateType.RESET)
                }
                viewModel.setFilterUpdated(true)
            }
            AlertFilterType.OTHER_FILTER -> {
                ids?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.getSelectedFilters()[filteringId] = it
                } ?: run {
                    viewModel.getSelectedFilters().remove(filteringId)
                }
                viewModel.setFilterUpdated(true)
            }
            else -> Unit
        }
    }

    /**
     * Marks matching options as selected in place, so the sheet opens with them ticked. The
     * returned list is the stored one, not a copy.
     */
    private fun getSelectedIds(
        filterType: AlertFilterType,
        filteringId: String,
        options: List<FilterListDataModel>?
    ): ArrayList<Long>? {
        val result = when (filterType) {
            AlertFilterType.VEHICLE_FILTER ->
                viewModel.getSelectedVehicleFilters()[filteringId]
            else ->
                viewModel.getSelectedFilters()[filteringId] as? ArrayList<Long>
        }
        markSelected(options, result)
        return result
    }

    private fun getSingleSelectedItem(
        filterType: AlertFilterType,
        filteringId: String,
        options: List<FilterListDataModel>?
    ): FilterListDataModel? {
        val ids = getSelectedIds(filterType, filteringId, options)
        val uniqueId = ids?.firstOrNull()
        // Single select matches on uniqueId, while markSelected matches on filterId.
        return options?.firstOrNull { it.uniqueId.toLong() == uniqueId }
    }

    private fun createDropDown(
        filterName: String,
        entityName: String?,
        errorName: String?,
        amendedInsertFilterNamesToConfigure: Boolean,
        isVehicleFilter: Boolean,
        clickListener: View.OnClickListener
    ): View {
        return LocoDropDown(requireContext()).apply {
            if (isVehicleFilter) setBackgroundRes(R.drawable.bg_white_border_grey_05_rounded_06dp)
            setTitleText(String.format(getString(R.string.select_entity), filterName))

            setText(entityName)
            // The error text shows only when the flag is set and the text is non-empty. The same
            // flag also disables clicking, so a row that needs configuring cannot be opened.
            if (amendedInsertFilterNamesToConfigure && errorName?.isNotEmpty() == true) {
                setError(errorName)
            } else {
                clearError()
            }

            enableClick(!amendedInsertFilterNamesToConfigure, clickListener)
            setTextColor(R.color.grey_03)
        }
    }

    private fun initFilterCount() {
        viewModel.fetchAlertFilters()
    }

    /**
     * Walks the vehicle filter rows after the clicked one. On RESET each later row's selection is
     * removed and the index advances, recursing until the index runs past the end. The layout is
     * then rebuilt and the update type goes back to NONE. On UPDATE only the row at the current
     * index gets fresh options. For 3 vehicle filters and a reset at index 0, the observer moves
     * to 1, clears 1, recurses to 2, clears 2, then reaches 3 and rebuilds.
     */
    private fun fetchFilterCountForVehicle() {
        with(viewModel) {
            if (getSelectedFilterType() == AlertFilterType.VEHICLE_FILTER && getUpdateType() != DataUpdateType.NONE) {
                val index = getVehicleFilterIndex()?.toInt() ?: return
                val filtersRes = getAlertFilters()
                val filters = filtersRes?.vehicleFilters?.dataOptions ?: return
                // Past the last vehicle filter: rebuild the rows from the current state and stop
                // the walk.
                if (filters.size <= index) {
                    initVehiclesAndOtherFiltersLayout()
                    setUpdateType(DataUpdateType.NONE)
                    return
                }

                val filterItem = filters[index]
                val filteringId = filterItem.filteringId

                getLoading().postValue(true)

                // NONE is set before recursing so no observer sees RESET in between. RESET is then
                // set again for the next step.
                if (getUpdateType() == DataUpdateType.RESET) {
                    setUpdateType(DataUpdateType.NONE)
                    getSelectedVehicleFilters().remove(filteringId)
                    setVehicleFilterIndex(index + 1)
                    setUpdateType(DataUpdateType.RESET)
                    fetchFilterCountForVehicle() // recursive loop
                    return
                }
                setUpdateType(DataUpdateType.NONE)
                fetchFilterOptions(filterItem.autoCompleteId) { result ->
                    lifecycleScope.launch {
                        updateVehicleRow(filterItem, result.data?.filterList.orEmpty())
                        showHideProgressView(false)
                    }
                }
            }
        }
    }

    private fun getFilterLabel(
        filter: AlertFilter,
        options: List<FilterListDataModel>
    ): Pair<String?, Boolean> {
        // No stored value shows the placeholder. A list is summarised, and any other value is
        // shown as its text.
        val stored = viewModel.getSelectedFilters()[filter.filteringId] ?: return Pair(filter.placeholderText, false)
        return if (stored is List<*>) {
            buildPairForList(stored, filter.filterName, options)
        } else Pair(stored.toString(), false)
    }

    /**
     * The Boolean marks the row as needing configuration. Only an empty list sets it, which shows
     * the error and disables the row. Example: 2 of 5 ids gives the "selected" text with 2. 5 of 5
     * gives select-all. One id shows that option's name.
     */
    private fun buildPairForList(
        ids: List<*>,
        entityName: String,
        options: List<FilterListDataModel>
    ): Pair<String?, Boolean> {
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

    private fun getDateRangeTimestamps(): Pair2<Long?, Long?> {
        // Casts fail with an exception if either key is missing or not a Long. This is only
        // reached when the picker reports a custom option.
        val startString = viewModel.getSelectedFilters()["start_time"] as Long
        val endString = viewModel.getSelectedFilters()["end_time"] as Long
        return Pair2(startString.toPickerTime(), endString.toPickerTime())
    }

    private fun getFilterStateLabel(
        filterItem: AlertFilter,
        options: List<FilterListDataModel>
    ): Pair<String?, Boolean> {
        viewModel.getSelectedVehicleFilters()[filterItem.filteringId]?.let { savedIds ->
            return buildPairForList(savedIds, filterItem.filterName, options)
        }
        return Pair(filterItem.placeholderText, false)
    }

    private fun updateVehicleRow(filterItem: AlertFilter, options: List<FilterListDataModel>) {
        val label = getFilterStateLabel(filterItem, options)
        showVehicleRow(filterItem, label.first, label.second, options)
    }

    /**
     * Copies the vehicle id selection into the general filters before they are applied. When some
     * vehicle filter is set but "vehicle_ids" is not, an empty list is stored under that key. When
     * no vehicle filter is set, the key is dropped.
     */
    private fun resetVehicleIds() {
        val map = viewModel.getSelectedFilters()

        if (viewModel.getSelectedVehicleFilters().isNotEmpty()) {
            val ids = viewModel.getSelectedVehicleFilters()["vehicle_ids"]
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
        lifecycleScope.launchWhenCreated {
            binding?.bottomButtons?.let { it.show() }
            setupDateFilter()
            setVehicleFilterData()
            setOtherFilterData()

            binding?.layoutProgress?.progressLl?.let { it.hide() }
        }
    }

    private fun initVehiclesAndOtherFiltersLayout() {
        lifecycleScope.launchWhenCreated {
            binding?.bottomButtons?.let { it.show() }
            setVehicleFilterData()
            setOtherFilterData()

            binding?.layoutProgress?.progressLl?.let { it.hide() }
        }
    }

    /**
     * fetchFilterCountForVehicle runs before the snapshot, so a pending vehicle reset or update is
     * part of the state that gets restored on exit.
     */
    private fun initViews() {
        setupButtons()
        observeLoading()
        observeFilterLoaded()
        fetchFilterCountForVehicle()
        initFilterCount()
        loadFilterStateFromViewModel()
    }

    private fun observeFilterLoaded() {
        val filterUpdated = viewModel.getFilterUpdated()
        // Observers are attached only while no value is set yet, presumably as judged by g().
        // Otherwise a returning view would react to a stale value.
        if (!filterUpdated.hasActiveObservers()) {
            filterUpdated.observe(viewLifecycleOwner) { loaded ->
                if (loaded) {
                    // The index advances past the row just edited, so the walk starts at the
                    // following row.
                    val index = viewModel.getVehicleFilterIndex()?.toInt()
                    index?.let {
                        val nextIndex = it + 1
                        viewModel.setVehicleFilterIndex(nextIndex)
                    }

                    fetchFilterCountForVehicle()
                    // Cleared after handling so the observer does not reprocess the same update.
                    viewModel.setFilterUpdated(false)
                    initVehiclesAndOtherFiltersLayout()
                }
            }
        }
    }

    private fun observeLoading() {
        val loadingData = viewModel.getLoading()
        if (!loadingData.hasActiveObservers()) {
            loadingData.observe(viewLifecycleOwner) { loading ->
                if (!loading) {
                    initAllFiltersLayout()
                } else {
                    binding?.layoutProgress?.progressLl?.let { it.show() }
                }
            }
        }
    }

    private fun setupButtons() {
        setupPrimaryButton()
        setupSecondaryButton()
    }

    private fun setupPrimaryButton() {
        binding?.bottomButtons?.getPrimaryButton()?.setOnClickListener {
            amModified = true
            with(viewModel) {
                resetVehicleIds()
                getAppliedFilters().clear()
                // Applied filters become a copy of the selected map. The snapshot restore in
                // onDestroy is skipped.
                getAppliedFilters().putAll(getSelectedFilters())
                popBackStack()
            }
        }
    }

    /**
     * Clears every selection and resets the date range to defaults. Posting loading false rebuilds
     * all rows through observeLoading.
     */
    private fun setupSecondaryButton() {
        binding?.bottomButtons?.getSecondaryButton()?.let {
            it.setOnClickListener {
                amModified = true
                with(viewModel) {
                    getAppliedFilters().clear()
                    getSelectedFilters().clear()
                    getSelectedVehicleFilters().clear()
                    resetDateRange()
                    setUpdateType(DataUpdateType.NONE)
                    getLoading().postValue(false)
                }
            }
        }
    }

    private fun AlertFilterViewModel.resetDateRange() {
        updateDateRange(
            getDefaultDateOption(),
            getDefaultStartTime(),
            getDefaultEndTime(),
            true
        )
    }

    private suspend fun setOtherFilterData() = withContext(mainCoroutineDispatcher) {
        val filtersRes = viewModel.getAlertFilters()
        binding?.layoutOtherFiltersLl?.let {
            it.setVisible(filtersRes?.otherFilters?.isNotEmpty() == true)
        }

        // Each row is first drawn with a placeholder and no options, then drawn again once options
        // arrive. Each call adds a new view to the layout.
        filtersRes?.otherFilters?.forEach { otherFilter ->
            showHideProgressView(true)
            showFilterRow(
                filterItem = otherFilter,
                entityName = getString(R.string.please_select),
                amendedInsertFilterNamesToConfigure = false,
                options = emptyList()
            )

            viewModel.fetchFilterOptions(otherFilter.autoCompleteId) { result ->
                val options = result.data?.filterList.orEmpty()
                val label = getFilterLabel(otherFilter, options)
                showHideProgressView(false)
                showFilterRow(otherFilter, label.first, label.second, options)
            }
        }
    }

    private fun setupDateFilter() {
        val datePickerFragment =
            childFragmentManager.findFragmentById(R.id.date_picker_layout) as? DatePickerFragment
        datePickerFragment?.let { picker ->
            picker.setSource(DatePickerFragment.Source.ALERTS_FILTERS)
            // With no stored option, option 0 is used.
            val dateOption = viewModel.getSelectedDateOption() ?: 0
            picker.setSelectedOption(
                dateOption,
                if (picker.isCustomOption(dateOption)) getDateRangeTimestamps() else null
            )
            // Until this is set, date picker events are ignored, so the picker's initial callback
            // cannot overwrite the stored range.
            viewModel.setDatePickerReady(true)
        }
        val header = binding?.dateRangeTitleTv
        header?.setText(
            String.format(getString(R.string.select_entity), viewModel.getAlertFilters()?.dateTimeRange?.displayName ?: getString(R.string.date_range))
        )
        binding?.layoutDateRange?.setOnClickListener {
            viewModel.setSelectedFilterType(AlertFilterType.DATE_RANGE_FILTER)
        }
    }

    private suspend fun setVehicleFilterData() = withContext(mainCoroutineDispatcher) {
        val filtersRes = viewModel.getAlertFilters()
        filtersRes?.vehicleFilters?.dataOptions?.let { dataOptions ->
            binding?.layoutVehicleSelectionLl?.let { it.show() }
            dataOptions.forEach { vehicleFilter ->
                showHideProgressView(true)
                showVehicleRow(
                    filterItem = vehicleFilter,
                    entityName = getString(R.string.please_select),
                    amendedInsertFilterNamesToConfigure = false,
                    options = emptyList()
                )
                viewModel.fetchFilterOptions(vehicleFilter.autoCompleteId) { result ->
                    showHideProgressView(false)
                    updateVehicleRow(vehicleFilter, result.data?.filterList.orEmpty())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerBus) {
        // Events without a source are accepted. Events from other sources are ignored.
        if (datePickerBus.getSource() != null) {
            if (DatePickerFragment.Source.ALERTS_FILTERS != datePickerBus.getSource()) return
        }
        val result = datePickerBus.getObject() as? Pair2<*, *>
        if (viewModel.isDatePickerReady()) {
            viewModel.updateDateRange(
                datePickerBus.getDateOption(),
                (result?.first as? Long)?.toFilterTime(),
                (result?.second as? Long)?.toFilterTime()
            )
        }
    }
}
