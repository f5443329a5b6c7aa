/*
 * Drives a report-generation screen: it loads a report's filter definitions, fetches autocomplete
 * values for individual filters, checks that required filters have a value, and sends the generate
 * request. Each request is paired with a collector on a repository flow, and the collector is
 * always started before the fetch. Collectors turn Outcome results into values on read-only
 * LiveData, or into toasts on failure. The screen stores the user's choices in
 * selectedFilterValues, keyed by filter id. At generate time those choices are checked against
 * reportFilters and split into date-range parameters and all other parameters.
 */
package reports.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Outcome
import app.ui.tint.millisToSeconds
import com.google.gson.Gson
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.newReports.model.FilterResponse
import com.ixlevio.newReports.model.GenerateReportRequestModel
import com.ixlevio.newReports.model.GenerateRequestResponse
import com.ixlevio.newReports.model.ReportFiltersModel
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleFiltersRequestModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pairs.Pair2
import report.ReportFilterType
import reports.ReportRepository
import viewmodel.SingleLiveEvent
import vehiclefilter.repository.VehicleFilterRepository

class GenerateReportViewModel : ViewModel() {

    /**
     * Dependencies are injected here rather than through the constructor, so reportRepository and
     * vehicleFilterRepository may be used only after construction; no method touches them before
     * that.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var reportRepository: ReportRepository

    @Inject
    lateinit var vehicleFilterRepository: VehicleFilterRepository

    /**
     * These are exposed as LiveData, and this class's own writers cast them back to
     * MutableLiveData to set values. The cast only succeeds because each one is created as a
     * SingleLiveEvent.
     */
    val reportFiltersLiveData: LiveData<List<ReportFiltersModel>> = SingleLiveEvent()
    val vehiclesFilterResult: LiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>> = SingleLiveEvent()
    val vehicleGroupFilterResult: LiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>> = SingleLiveEvent()
    val subUserFilterResult: LiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>> = SingleLiveEvent()
    val requiredFiltersResult: LiveData<List<ReportFiltersModel>> = SingleLiveEvent()
    val generateReportResult: LiveData<GenerateRequestResponse> = SingleLiveEvent()
    /**
     * The filter definitions that validateRequiredFilters checks against; only this class can
     * reassign it.
     */
    var reportFilters = ArrayList<ReportFiltersModel>()
        private set
    /**
     * Holds the user's choices, keyed by filter id. The date-time entry must hold a Pair2 of start
     * and end milliseconds, because buildDateTimeParams casts it without checking.
     */
    var selectedFilterValues: MutableMap<String?, Any?> = LinkedHashMap()
        private set
    var selectedSubUser: SubUserValuesModel? = null
    var selectedVehicleGroup: VehicleGroupModel? = null
    var subUserValues: List<SubUserValuesModel>? = null
    var vehicleGroupValues: List<VehicleGroupModel>? = null
    var autoCompleteValues: List<BaseAutoCompleteValuesModel>? = null
    var selectedAutoCompleteValue: BaseAutoCompleteValuesModel? = null
    var selectedValue: BaseAutoCompleteValuesModel? = null
    /**
     * Parameter names under which the converted date range goes into the request.
     */
    private val startTimeKey = "start_time"
    private val endTimeKey = "end_time"
    /**
     * Each Job keeps one long-running collector, so that repeated calls replace or reuse it
     * instead of stacking duplicate collectors on the same flow.
     */
    private var generateReportsJob: Job? = null
    private var reportsJob: Job? = null
    private var vehiclesFilterJob: Job? = null
    private var subUserFilterJob: Job? = null
    private var vehicleGroupFilterJob: Job? = null

    internal fun observeGenerateReportsFlow() {
        // An active collector is reused. If the flow completes, or the job is cancelled, isActive
        // becomes false and the next call starts a fresh collector.
        if (generateReportsJob?.isActive == true) return
        generateReportsJob = viewModelScope.launch {
            reportRepository.generateFlow.collect(ReportRequestCollector(this@GenerateReportViewModel))
        }
    }

    private fun observeReportsFlow() {
        if (reportsJob?.isActive == true) return
        reportsJob = viewModelScope.launch {
            // Collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
            reportRepository.filtersFlow.collect(ReportsFlowCollector(this@GenerateReportViewModel))
        }
    }

    // Posts the filters that still need a value; returns true when none are missing
    internal fun validateRequiredFilters(): Boolean = reportFilters.filter {
        (it.input == ReportFilterType.AUTOCOMPLETE.filterKey && !selectedFilterValues.containsKey(it.id))
                || (it.id != ReportFilterType.DATE_TIME_FILTER.filterKey && it.required == true &&
                !selectedFilterValues.containsKey(it.id))
    }.let {
        // For example, take an autocomplete filter with no entry in selectedFilterValues and a
        // required filter that has one. Only the first is posted, and the result is false. An
        // autocomplete input counts as missing even when its required flag is not true.
        if (it.isNotEmpty()) {
            (requiredFiltersResult as MutableLiveData).postValue(it)
            false
        } else true
    }

    /**
     * Each top-level key of the object is one filter. Its value is re-serialized to text and
     * parsed by Gson into a ReportFiltersModel, so the value must be a JSON object whose fields
     * match that model.
     */
    internal suspend fun parseFiltersFromJson(jsonObject: JSONObject): List<ReportFiltersModel> =
        withContext(Dispatchers.Default) {
            val filters: ArrayList<ReportFiltersModel> = arrayListOf()
            val gson = Gson()
            jsonObject.keys().forEach {
                gson.fromJson(
                    jsonObject.get(it).toString(),
                    ReportFiltersModel::class.java
                )?.let { filterModel ->
                    filterModel.id = it
                    // A null from Gson, which a literal null value produces, is skipped rather
                    // than added.
                    filters.add(filterModel)
                }
            }
            return@withContext filters
        }

    // Start and end of the selected date range, converted from milliseconds to seconds
    internal fun buildDateTimeParams(): HashMap<String?, Any?> =
        hashMapOf<String?, Any?>().apply {
            val dateFilter = ReportFilterType.DATE_TIME_FILTER
            // With no date entry the map stays empty, and the request then carries no start_time
            // or end_time.
            if (selectedFilterValues.containsKey(dateFilter.filterKey)) {
                (selectedFilterValues[dateFilter.filterKey] as Pair2<*, *>).apply {
                    // An element that is not a Long still puts its key, but with a null value.
                    put(startTimeKey, (first as? Long)?.millisToSeconds())
                    put(endTimeKey, (second as? Long)?.millisToSeconds())
                }
            }
        }

    /**
     * For example, from {date: Pair2(a, b), vehicle: 5} this returns {vehicle: 5}, while
     * buildDateTimeParams takes the date pair. The result is a HashMap, so the LinkedHashMap
     * insertion order is not kept.
     */
    internal fun buildOtherParams(): HashMap<String?, Any?> =
        HashMap(selectedFilterValues.filter {
            it.key != ReportFilterType.DATE_TIME_FILTER.filterKey
        })

    fun generateReport(customId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            // Validation runs on Dispatchers.Default, so it posts requiredFiltersResult to the
            // main thread.
            when (validateRequiredFilters()) {
                true -> {
                    // The collector is started before the request so the result emitted by
                    // generateReport is not missed; a collector already running is reused.
                    observeGenerateReportsFlow()
                    // Parameters are built at call time, so later edits to selectedFilterValues do
                    // not change a request already sent.
                    reportRepository.generateReport(
                        GenerateReportRequestModel(
                            customId,
                            false,
                            buildDateTimeParams(),
                            buildOtherParams()
                        )
                    )
                }
                // Nothing more happens here; the missing filters were already posted to
                // requiredFiltersResult for the screen to show.
                false -> {}
            }
        }
    }

    fun loadAutocompleteValues(customId: Int, autocompleteEntity: String) {
        // The selected sub-user and vehicle group narrow the lookup. With no selection, the
        // matching list is null instead of holding an id.
        val paramsBody = VehicleFiltersRequestModel(
            selectedSubUser?.subUserId?.let { arrayListOf(it.toInt()) },
            selectedVehicleGroup?.vehicleGroupId?.let { arrayListOf(it.toInt()) }
        )
        // Only the sub-user and vehicle-group keys are matched. Any other entity, including
        // unknown ones, goes to the vehicles flow.
        when (autocompleteEntity) {
            ReportFilterType.SUB_USER_FILTER.filterKey -> {
                val subUserFlow = vehicleFilterRepository.subUserFlow
                // This collector is launched before the fetch so that the emission is observed;
                // a collector from an earlier call is cancelled first.
                subUserFilterJob?.cancel()
                // This coroutine is launched on viewModelScope's default main dispatcher. That is
                // why the handlers below can assign .value directly, unlike generateReport, which
                // runs on Dispatchers.Default.
                subUserFilterJob = viewModelScope.launch {
                    subUserFlow.collect {
                        // The branch is chosen by the runtime type of the response, not by the
                        // flow it came from. So a vehicle-group or vehicles response arriving here
                        // still reaches its own LiveData.
                        when (it) {
                            is Outcome.Success -> {
                                when (val response = it.value) {
                                    is FilterSubUserResponse -> {
                                        (subUserFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>>)
                                            .value = FilterAutoCompleteWithEntityModel(
                                            autocompleteEntity,
                                            response.data
                                        )
                                    }

                                    is FilterVehicleGroupResponse -> {
                                        (vehicleGroupFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>>)
                                            .value = FilterAutoCompleteWithEntityModel(
                                            autocompleteEntity,
                                            response.data
                                        )
                                    }

                                    is FilterVehiclesResponse -> {
                                        (vehiclesFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>>)
                                            .value = FilterAutoCompleteWithEntityModel(
                                            autocompleteEntity,
                                            response.data
                                        )
                                    }
                                }
                            }

                            is Outcome.RandomFailure -> {
                                // For this failure kind, the message is read as a numeric code and
                                // shown through the code-based toast.
                                it.message?.toInt()?.let { errorCode -> ToastUtils.showToastCode(errorCode) }
                            }

                            is Outcome.ServerFailure -> {
                                // A server failure shows its message as text.
                                ToastUtils.showToast(it.message)
                            }
                        }
                    }
                }
                vehicleFilterRepository.fetchAutoCompleteSubUserValues(
                    customId, autocompleteEntity, paramsBody
                )
            }

            ReportFilterType.VEHICLE_GROUP_FILTER.filterKey -> {
                // This follows the sub-user branch but delegates collection to ObserveFilterFlow2.
                // The earlier collector is cancelled before the new one starts and before the
                // fetch is issued.
                val vehicleGroupFilterFlow = vehicleFilterRepository.vehicleGroupFlow
                vehicleGroupFilterJob?.cancel()
                // The class instance itself is the coroutine block. The `this` passed to it is
                // this ViewModel, which it writes results into.
                vehicleGroupFilterJob = viewModelScope.launch(
                    block = ObserveFilterFlow2(
                        vehicleGroupFilterFlow,
                        this,
                        autocompleteEntity
                    )
                )
                vehicleFilterRepository.fetchAutoCompleteVehicleGroupValues(
                    customId, autocompleteEntity, paramsBody
                )
            }

            else -> {
                // The vehicles branch keeps its own job, so cancelling it does not affect the
                // sub-user or vehicle-group collectors.
                val vehiclesFilterFlow = vehicleFilterRepository.vehiclesFlow
                vehiclesFilterJob?.cancel()
                // Collection is delegated to ObserveFilterFlowAgain.
                vehiclesFilterJob = viewModelScope.launch(block = ObserveFilterFlowAgain(vehiclesFilterFlow, this, autocompleteEntity))
                vehicleFilterRepository.fetchAutoCompleteVehiclesValues(
                    customId, autocompleteEntity, paramsBody
                )
            }
        }
    }

    /**
     * The collector is started or reused first, so the filters emitted by this fetch reach
     * reportFiltersLiveData.
     */
    fun fetchReportFilters(customId: Int) {
        observeReportsFlow()
        reportRepository.fetchReportFilters(customId)
    }

    // Collects filter results and publishes each response type to its own LiveData.
    class ObserveFilterFlow2<T>(
        private val flow: SharedFlow<Outcome<T>>,
        private val viewModel: GenerateReportViewModel,
        private val filterName: String
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is not used. The launching coroutine's context decides the thread,
         * and for the callers in this class that is viewModelScope's main dispatcher, as setting
         * .value needs. A response of any type other than the three matched ones is ignored.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            flow.collect { value ->
                when (value) {
                    is Outcome.Success -> when (val response = value.value) {
                        is FilterSubUserResponse -> {
                            (viewModel.subUserFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>>).value =
                                FilterAutoCompleteWithEntityModel(
                                    filterName,
                                    response.data
                                )
                        }
                        is FilterVehicleGroupResponse -> {
                            (viewModel.vehicleGroupFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>>).value =
                                FilterAutoCompleteWithEntityModel(
                                    filterName,
                                    response.data
                                )
                        }
                        is FilterVehiclesResponse -> {
                            (viewModel.vehiclesFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>>).value =
                                FilterAutoCompleteWithEntityModel(
                                    filterName,
                                    response.data
                                )
                        }
                    }
                    is Outcome.ServerFailure -> ToastUtils.showToast(value.message)
                    is Outcome.RandomFailure -> value.message?.let { ToastUtils.showToastCode(it) }
                }
            }
        }
    }

    /**
     * Behaves the same way as ObserveFilterFlow2: it routes each Success by response type to the
     * matching LiveData and shows failures as toasts. Here it is used for the vehicles flow.
     */
    class ObserveFilterFlowAgain<T>(
        private val flow: SharedFlow<Outcome<T>>,
        private val viewModel: GenerateReportViewModel,
        private val filterName: String
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            flow.collect { value ->
                when (value) {
                    is Outcome.Success -> when (val response = value.value) {
                        is FilterSubUserResponse -> {
                            (viewModel.subUserFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>>).value =
                                FilterAutoCompleteWithEntityModel(
                                    filterName,
                                    response.data
                                )
                        }
                        is FilterVehicleGroupResponse -> {
                            (viewModel.vehicleGroupFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>>).value =
                                FilterAutoCompleteWithEntityModel(
                                    filterName,
                                    response.data
                                )
                        }
                        is FilterVehiclesResponse -> {
                            (viewModel.vehiclesFilterResult as MutableLiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>>).value =
                                FilterAutoCompleteWithEntityModel(
                                    filterName,
                                    response.data
                                )
                        }
                    }
                    is Outcome.ServerFailure -> ToastUtils.showToast(value.message)
                    is Outcome.RandomFailure -> value.message?.let { ToastUtils.showToastCode(it) }
                }
            }
        }
    }

    /**
     * Turns generate results into generateReportResult. It runs inside the generateReportsJob
     * coroutine on viewModelScope.
     */
    private class ReportRequestCollector(private val viewModel: GenerateReportViewModel) :
        FlowCollector<Outcome<GenerateRequestResponse>> {
        /**
         * A server failure publishes null so that observers can tell a failed request from a
         * pending one, and it also shows the message when there is one. A random failure shows a
         * code toast and leaves the LiveData untouched.
         */
        override suspend fun emit(value: Outcome<GenerateRequestResponse>) {
            when (value) {
                is Outcome.Success -> (viewModel.generateReportResult as MutableLiveData<GenerateRequestResponse?>).value = value.value
                is Outcome.ServerFailure -> {
                    (viewModel.generateReportResult as MutableLiveData<GenerateRequestResponse?>).value = null
                    value.message?.let {
                        ToastUtils.showToastMessage(it)
                    }
                }
                is Outcome.RandomFailure -> {
                    value.message?.let {
                        ToastUtils.showToastCode(it)
                    }
                }
            }
        }

    }

    /**
     * Handles the filter-definition flow collected by reportsJob, publishing the parsed list of
     * filters on success.
     */
    private class ReportsFlowCollector(private val viewModel: GenerateReportViewModel) :
        FlowCollector<Outcome<FilterResponse>> {
        /**
         * Parsing runs on Dispatchers.Default inside parseFiltersFromJson. Control then returns to
         * the collector's context before the value is set.
         */
        override suspend fun emit(value: Outcome<FilterResponse>) {
            // The filter payload is turned into text and re-parsed as JSON, so data must print as
            // a JSON object; otherwise the JSONObject constructor throws here.
            when (value) {
                is Outcome.Success -> (viewModel.reportFiltersLiveData as MutableLiveData<List<ReportFiltersModel>>).value =
                    viewModel.parseFiltersFromJson(JSONObject("${value.value.data}"))
                is Outcome.ServerFailure -> ToastUtils.showToast(value.message)
                is Outcome.RandomFailure -> value.message?.let { ToastUtils.showToastCode(it) }
            }
        }
    }
}
