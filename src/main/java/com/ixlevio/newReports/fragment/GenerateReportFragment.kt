/*
 * Drives a screen that gathers filter values for one report and then asks for that report to be
 * generated. The report's id and name come from the fragment arguments, and the filter definitions
 * come from the view model's reportFiltersLiveData. addFilterDropDown adds one LocoDropDown per
 * filter, tagged with the filter id, and tapping it opens a single-select bottom sheet that writes
 * the choice into viewModel.selectedFilterValues under that id. Choices cascade: picking a sub
 * user clears the vehicle group and vehicle number, picking a group clears the vehicle number, and
 * every pick reloads all autocomplete lists. The date range arrives as an EventBus event, and the
 * primary button asks the view model to generate the report.
 */
package com.ixlevio.newReports.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.binding.GenerateReportBinding
import app.bottomsheet.SelectableItem
import app.bottomsheet.SelectionListener
import app.bottomsheet.SingleSelectBottomSheet
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.newReports.model.ReportFiltersModel
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import app.ui.tint.hide
import extensions.observeOnce
import app.ui.tint.registerToBus
import app.ui.tint.secondsToMillis
import app.ui.tint.show
import extensions.truncateToUnit
import app.ui.tint.unregisterFromBus
import kotlinx.coroutines.launch
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2
import report.ReportFilterType
import reports.viewmodel.GenerateReportViewModel
import kotlinx.coroutines.Dispatchers
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

public class GenerateReportFragment : BaseNavigationFragment() {
    override fun getFragmentScreenName(): String = "Generate Report Fragment"

    private val fragmentProvider = FragmentProvider(this)
    /**
     * The lazy uses LazyThreadSafetyMode.NONE, so it is resolved without locking, and one instance
     * is shared by the store, creation-extras and factory providers below.
     */
    private val storeOwnerLazy = lazy(LazyThreadSafetyMode.NONE, StoreOwnerProvider(fragmentProvider))
    internal val viewModel: GenerateReportViewModel by createViewModelLazy(
        GenerateReportViewModel::class,
        ViewModelStoreProvider(storeOwnerLazy),
        CreationExtrasProvider(null, storeOwnerLazy),
        FactoryProvider(this, storeOwnerLazy)
    )

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing while no view exists.
     */
    internal var binding: GenerateReportBinding? = null
    /**
     * Passed to the date picker's selectItem in showDatePicker.
     */
    private val requestCode = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenerateReportBinding.inflate(inflater)
        // Registering here and unregistering in onDestroyView limits date-picker events to the
        // lifetime of the view.
        registerToBus(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
        // Cleared after unregistering from the bus, so a late event cannot reach a binding whose
        // view has been released.
        binding = null
    }

    /**
     * Needs "report_id" and "report_name" in the arguments, because requireArguments throws if
     * there are none. The observers are attached before the filter fetch starts, and the loader
     * shown here is hidden by the reportFiltersLiveData observer.
     */
    override fun initViews2() {
        setHostTitle(getString(R.string.new_report_text, requireArguments().getString("report_name")))
        observeViewModel()
        binding?.loader?.llLoader?.show()
        viewModel.fetchReportFilters(requireArguments().getInt("report_id"))
        // The loader shown on tap is hidden again by the generateReportResult observer.
        binding?.bottomButtonBar?.primaryButton?.setOnClickListener {
            binding?.loader?.llLoader?.show()
            viewModel.generateReport(requireArguments().getInt("report_id"))
        }
        binding?.bottomButtonBar?.secondaryButton?.setOnClickListener {
            handleBackPress()
        }
    }

    /**
     * Looks the dropdown up by the tag that addFilterDropDown sets to the filter id, and returns
     * null when no view matches or the binding is gone, so the text and error helpers below become
     * no-ops.
     */
    internal fun findDropDown(tag: String?): LocoDropDown? {
        return binding?.customFieldsLayout?.findViewWithTag(tag)
    }

    internal fun setDropDownText(id: String?, text: String?) {
        findDropDown(id)?.setText(text)
    }

    private fun setEditTextError(id: String?, error: String) {
        findDropDown(id)?.showError(error)
    }

    private fun clearEditTextError(id: String?) {
        findDropDown(id)?.clearError()
    }

    /**
     * Autocomplete filters are always marked with the asterisk string, even when required is false
     * or null. Other input types are marked only when required is true, so an optional select
     * filter keeps its plain name.
     */
    private fun buildFilterTitle(
        filterName: String?,
        isRequired: Boolean?,
        filterType: String?,
    ): String? {
        return if (filterType == ReportFilterType.AUTOCOMPLETE.filterKey || isRequired == true) {
            getString(R.string.str_asterisk, filterName)
        } else {
            filterName
        }
    }

    /**
     * Returns early while there is no view. Otherwise it appends the filter to
     * viewModel.reportFilters on each call, and getAllAutoCompleteFilterValues and
     * addAllBaseOption later read that list.
     */
    internal fun addFilterDropDown(filter: ReportFiltersModel) {
        val customFieldsLayout = binding?.customFieldsLayout ?: return
        val locoDropDown = LocoDropDown(requireContext()).apply {
            setTitleText(
                buildFilterTitle(
                    filter.displayName,
                    filter.required,
                    filter.input
                )
            )
            setHintText(
                getString(
                    R.string.select_entity,
                    filter.displayName
                )
            )
            setup()
        }
        viewModel.reportFilters.add(filter)
        // An autocomplete filter with an id starts loading its values as soon as it is added; the
        // matching result observer hides the loader.
        if (filter.input == ReportFilterType.AUTOCOMPLETE.filterKey) {
            filter.id?.let {
                binding?.loader?.llLoader?.show()
                viewModel.loadAutocompleteValues(requireArguments().getInt("report_id"), it)
            }
        }
        locoDropDown.setOnClickListener {
            // Autocomplete taps are routed by filter id to one of three dialogs, and an
            // autocomplete filter with any other id opens nothing.
            if (filter.input == ReportFilterType.AUTOCOMPLETE.filterKey) {
                if (filter.id == ReportFilterType.SUB_USER_FILTER.filterKey) {
                    showSubUserDialog(filter.id, filter.displayName)
                } else if (filter.id == ReportFilterType.VEHICLE_GROUP_FILTER.filterKey) {
                    showVehicleGroupDialog(filter.id, filter.displayName)
                } else if (filter.id == ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey) {
                    showVehicleNumberDialog(filter.id, filter.displayName)
                }
            } else if (filter.input == ReportFilterType.SELECT_OPTION.filterKey) {
                showSelectOptionDialog(filter)
            }
        }
        locoDropDown.tag = filter.id
        customFieldsLayout.addView(locoDropDown)
    }

    private fun loadFilterViews(filters: List<ReportFiltersModel>) {
        lifecycleScope.launchWhenCreated(SetErrorsOnFiltersCoroutine(filters, this))
    }

    private fun populateFilterViews(list: List<ReportFiltersModel>) {
        lifecycleScope.launchWhenCreated(FilterVisibilityCoroutine(list, this))
    }

    /**
     * Puts an "All" entry with a null value at the front unless the first item already equals it.
     * The insert happens only when the list can be cast to MutableList, so a null or read-only
     * list is left unchanged.
     */
    private fun addAllSubUserOption(filterData: FilterAutoCompleteWithEntityModel<SubUserValuesModel>) {
        val allSubUser = SubUserValuesModel(null).apply {
            value = null
            display = getString(R.string.all_text)
        }
        if (filterData.list.isNullOrEmpty() || filterData.list.firstOrNull() != allSubUser) {
            (filterData.list as? MutableList)?.add(0, allSubUser)
        }
        // Makes "All" the default only while nothing is selected. It stores the entry's null value
        // under the entity key, so the key is present with a null value.
        if (viewModel.selectedSubUser == null) {
            viewModel.selectedSubUser = allSubUser
            viewModel.selectedFilterValues[filterData.entity] = allSubUser.value
            setDropDownText(filterData.entity, allSubUser.display)
        }
    }

    private fun addAllVehicleGroupOption(filterData: FilterAutoCompleteWithEntityModel<VehicleGroupModel>) {
        val allVehicleGroup = VehicleGroupModel(null).apply {
            value = null
            display = getString(R.string.all_text)
        }
        if (filterData.list.isNullOrEmpty() || filterData.list.firstOrNull() != allVehicleGroup) {
            (filterData.list as? MutableList)?.add(
                0,
                allVehicleGroup
            )
        }
        if (viewModel.selectedVehicleGroup == null) {
            viewModel.selectedVehicleGroup = allVehicleGroup
            viewModel.selectedFilterValues[filterData.entity] = allVehicleGroup.value
            setDropDownText(filterData.entity, allVehicleGroup.display)
        }
    }

    /**
     * Unlike the sub user and vehicle group helpers, this one never sets a default selection. It
     * adds "All" only when the list is non-empty, a vehicle number filter has been registered, and
     * that filter's required flag is exactly false; a null flag does not count.
     */
    private fun addAllBaseOption(filterData: FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>) {
        if (filterData.list.isNullOrEmpty()) {
            return
        }
        val vehicleNumberFilter = viewModel.reportFilters
            .find { it.id == ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey }
            ?: return
        val allBaseModel = BaseAutoCompleteValuesModel().apply {
            value = null
            display = getString(R.string.all_text)
        }
        // The "All" option is offered only when the vehicle number filter is optional
        if (vehicleNumberFilter.required == false && filterData.list.firstOrNull() != allBaseModel) {
            (filterData.list as? MutableList)?.add(
                0,
                allBaseModel
            )
        }
    }

    /**
     * Every select-option filter shares viewModel.selectedValue as its current selection. When
     * options is null, no sheet is shown.
     */
    private fun showSelectOptionDialog(filter: ReportFiltersModel) {
        val list = filter.options
        val currentSelection = viewModel.selectedValue
        val filterId = filter.id
        val title = filter.displayName
        if (list != null) {
            val singleSelectBottomSheet = SingleSelectBottomSheet(
                items = list,
                listener = object : SelectionListener<SelectableItem> {
                    override fun onItemSelected(selectedItem: SelectableItem) {
                        val selectedValue = selectedItem as BaseAutoCompleteValuesModel
                        binding?.loader?.llLoader?.show()
                        viewModel.selectedValue = selectedValue
                        viewModel.selectedFilterValues[filter.id] = selectedValue.value
                        setDropDownText(filter.id, selectedValue.display)
                        // Any selection reloads every autocomplete list, and each result observer
                        // hides the loader shown just above.
                        getAllAutoCompleteFilterValues()
                    }
                },
                selectedItem = currentSelection,
                title = title
            )
            singleSelectBottomSheet.show(childFragmentManager, filterId)
        }
    }

    private fun showSubUserDialog(filterId: String?, title: String?) {
        val list = viewModel.subUserValues
        val currentSelection = viewModel.selectedSubUser
        if (list != null) {
            val singleSelectBottomSheet = SingleSelectBottomSheet(
                items = list,
                listener = object : SelectionListener<SelectableItem> {
                    override fun onItemSelected(selectedItem: SelectableItem) {
                        val selectedValue = selectedItem as SubUserValuesModel
                        binding?.loader?.llLoader?.show()
                        viewModel.selectedSubUser = selectedValue
                        viewModel.selectedFilterValues[filterId] = selectedValue.value
                        setDropDownText(filterId, selectedValue.display)
                        // A new sub user invalidates the dependent vehicle group and vehicle
                        // number choices, so both are cleared before the lists reload.
                        clearVehicleGroupFilter()
                        clearVehicleNumberFilter()
                        getAllAutoCompleteFilterValues()
                    }
                },
                selectedItem = currentSelection,
                title = title
            )
            singleSelectBottomSheet.show(childFragmentManager, filterId)
        }
    }

    private fun showVehicleGroupDialog(filterId: String?, title: String?) {
        val list = viewModel.vehicleGroupValues
        val currentSelection = viewModel.selectedVehicleGroup
        if (list != null) {
            val singleSelectBottomSheet = SingleSelectBottomSheet(
                items = list,
                listener = object : SelectionListener<SelectableItem> {
                    override fun onItemSelected(selectedItem: SelectableItem) {
                        val selectedValue = selectedItem as VehicleGroupModel
                        binding?.loader?.llLoader?.show()
                        viewModel.selectedVehicleGroup = selectedValue
                        viewModel.selectedFilterValues[filterId] = selectedValue.value
                        setDropDownText(filterId, selectedValue.display)
                        // A new vehicle group invalidates only the vehicle number choice.
                        clearVehicleNumberFilter()
                        getAllAutoCompleteFilterValues()
                    }
                },
                selectedItem = currentSelection,
                title = title
            )
            singleSelectBottomSheet.show(childFragmentManager, filterId)
        }
    }

    private fun showVehicleNumberDialog(filterId: String?, title: String?) {
        val list = viewModel.autoCompleteValues
        val currentSelection = viewModel.selectedAutoCompleteValue
        if (list != null) {
            val singleSelectBottomSheet = SingleSelectBottomSheet(
                items = list,
                listener = object : SelectionListener<SelectableItem> {
                    override fun onItemSelected(selectedItem: SelectableItem) {
                        val selectedValue = selectedItem as BaseAutoCompleteValuesModel
                        binding?.loader?.llLoader?.show()
                        viewModel.selectedAutoCompleteValue = selectedValue
                        // The vehicle number is stored as a one-element list, while picking "All"
                        // (null value) stores null under the key.
                        viewModel.selectedFilterValues[filterId] = selectedValue.value?.let { listOf(it) }
                        setDropDownText(filterId, selectedValue.display)
                        getAllAutoCompleteFilterValues()
                    }
                },
                selectedItem = currentSelection,
                title = title
            )
            singleSelectBottomSheet.show(childFragmentManager, filterId)
        }
    }

    /**
     * Runs on Dispatchers.Default and issues one loadAutocompleteValues request per autocomplete
     * filter that has an id, in the order of viewModel.reportFilters.
     */
    internal fun getAllAutoCompleteFilterValues() {
        lifecycleScope.launch(Dispatchers.Default) {
            viewModel.reportFilters.forEach {
                if (it.input == ReportFilterType.AUTOCOMPLETE.filterKey) {
                    it.id?.let { id ->
                        viewModel.loadAutocompleteValues(requireArguments().getInt("report_id"), id)
                    }
                }
            }
        }
    }

    /**
     * Takes the display name of the first registered filter whose id equals the result's entity,
     * or null when none matches. An empty or null list shows the "no entity found" error on that
     * dropdown, and a non-empty one clears it.
     */
    private fun onBaseValuesLoaded(filterData: FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>) {
        val filterName = viewModel.reportFilters
            .filter { it.id == filterData.entity }
            .takeIf { it.isNotEmpty() }
            ?.let { it.first() }?.displayName
        val errorMessage = getString(R.string.no_entity_found_text, filterName)
        if (filterData.list.isNullOrEmpty()) {
            setEditTextError(filterData.entity, errorMessage)
        } else {
            clearEditTextError(filterData.entity)
        }
        // "All" is added before the list is stored, so the vehicle number sheet shows it as its
        // first item.
        addAllBaseOption(filterData)
        viewModel.autoCompleteValues = filterData.list
        binding?.loader?.llLoader?.hide()
    }

    private fun onSubUserValuesLoaded(filterData: FilterAutoCompleteWithEntityModel<SubUserValuesModel>) {
        addAllSubUserOption(filterData)
        viewModel.subUserValues = filterData.list
        binding?.loader?.llLoader?.hide()
    }

    private fun onVehicleGroupValuesLoaded(filterData: FilterAutoCompleteWithEntityModel<VehicleGroupModel>) {
        addAllVehicleGroupOption(filterData)
        viewModel.vehicleGroupValues = filterData.list
        binding?.loader?.llLoader?.hide()
    }

    internal fun clearVehicleGroupFilter() {
        viewModel.selectedVehicleGroup = null
        // This resets the selection and the shown text only; any vehicle group entry already in
        // selectedFilterValues stays there.
        setDropDownText(ReportFilterType.VEHICLE_GROUP_FILTER.filterKey, "")
    }

    internal fun clearVehicleNumberFilter() {
        viewModel.selectedAutoCompleteValue = null
        // Removing the key, rather than storing null, leaves no vehicle number value in
        // selectedFilterValues.
        viewModel.selectedFilterValues.remove(ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey)
        setDropDownText(ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey, "")
    }

    private fun observeViewModel() {
        // Each result is observed on the view lifecycle, so a rebuilt view
        // subscribes again instead of keeping stale observers.
        viewModel.reportFiltersLiveData.observeOnce(viewLifecycleOwner) {
            binding?.loader?.llLoader?.hide()
            populateFilterViews(it)
        }
        viewModel.subUserFilterResult.observe(viewLifecycleOwner) {
            onSubUserValuesLoaded(it)
        }
        viewModel.vehicleGroupFilterResult.observe(viewLifecycleOwner) {
            onVehicleGroupValuesLoaded(it)
        }
        viewModel.vehiclesFilterResult.observe(viewLifecycleOwner) {
            onBaseValuesLoaded(it)
        }
        viewModel.requiredFiltersResult.observe(viewLifecycleOwner) {
            binding?.loader?.llLoader?.hide()
            loadFilterViews(it)
        }
        viewModel.generateReportResult.observe(viewLifecycleOwner) {
            binding?.loader?.llLoader?.hide()
            // A null or empty token only hides the loader and keeps the screen open. A non-empty
            // token is added to RecentGeneratedReportsFragment.downloadingTokens and a PDF
            // download is started.
            if (!it?.token.isNullOrEmpty()) {
                it?.token?.let { token ->
                    RecentGeneratedReportsFragment.downloadingTokens.add(token)
                }
                ActivityNavigator.startReportDownload(
                    requireContext(), it?.token,
                    "pdf", true, requireArguments().getString("report_name")
                )
                // The hosting activity's result is set to RESULT_OK before the screen leaves.
                requireActivity().setResult(Activity.RESULT_OK)
                handleBackPress()
            }
        }
    }

    /**
     * maxRange is in seconds. For example, 604800 gives a maxDayRange of 7 and a preset range that
     * starts 604800000 ms before now and ends now. A null maxRange opens the picker with no limit
     * or preset, and if no DatePickerFragment sits at R.id.date_time_picker, nothing happens.
     */
    internal fun showDatePicker(maxRange: Long?) {
        val dateFragment =
            childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment
        dateFragment?.setHost(DatePickerFragment.Host.GENERATE_REPORTS)
        if (maxRange != null && dateFragment != null) {
            val maximumDays = TimeUnit.SECONDS.toDays(maxRange).toInt()
            dateFragment.maxDayRange = maximumDays
            val endMillis = System.currentTimeMillis()
            val startMillis = endMillis - secondsToMillis(maxRange)
            dateFragment.applyTimeRange(Pair2(startMillis, endMillis))
        }
        dateFragment?.selectItem(requestCode)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Accepts events that name no callback host or name GENERATE_REPORTS. A payload that is
        // not a Pair2 of two Longs is ignored.
        if (datePickerBus.callback == null || DatePickerFragment.Host.GENERATE_REPORTS == datePickerBus.callback) {
            val rangePair = datePickerBus.`object` as? Pair2<*, *>
            val startMillis = rangePair?.first as? Long
            val endMillis = rangePair?.second as? Long
            if (startMillis != null && endMillis != null) {
                // Both ends pass through truncateToUnit with MINUTES before being stored under the
                // date-time filter key. If that throws, the stack trace is printed and no range is
                // stored.
                try {
                    viewModel.selectedFilterValues[ReportFilterType.DATE_TIME_FILTER.filterKey] = Pair2(
                        startMillis.truncateToUnit(ChronoUnit.MINUTES),
                        endMillis.truncateToUnit(ChronoUnit.MINUTES)
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
