package reports.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.ToastUtils
import app.network.result.Outcome
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.newReports.model.FilterResponse
import com.ixlevio.newReports.model.GenerateRequestResponse
import com.ixlevio.newReports.model.ReportFiltersModel
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

/**
 * LiveData fields are exposed read-only and cast back to MutableLiveData inside the nested
 * collectors, so only this class publishes values.
 */
class GenerateReportViewModel() {
    val subUserFilterResult: LiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>> = MutableLiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>>()
    val vehicleGroupFilterResult: LiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>> = MutableLiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>>()
    val vehiclesFilterResult: LiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>> = MutableLiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>>()
    val generateReportResult: LiveData<GenerateRequestResponse?> = MutableLiveData<GenerateRequestResponse?>()
    val reportFiltersLiveData: LiveData<List<ReportFiltersModel>> = MutableLiveData<List<ReportFiltersModel>>()

    private suspend fun parseFilters(reportsFilterObject: JSONObject): List<ReportFiltersModel> {
        val reportFiltersModel = ArrayList<ReportFiltersModel>()
        try {
            // Each top-level key holds one filter as a JSON string, so the value is parsed again
            // as its own object. names() returns null for an empty object, which throws here and
            // is caught below, giving an empty list.
            for (i in 0 until reportsFilterObject.names().length()) {
                // Keys are read in the order JSONObject reports them, so the resulting list order
                // follows that order, not the server's.
                JSONObject(reportsFilterObject.getString(reportsFilterObject.names().getString(i))).apply {
                    reportFiltersModel.add(
                        ReportFiltersModel(
                            filterType = getString(FILTER_NAME).toString(),
                            filterKey = getString(FILTER_TYPE),
                            default = stringDescriptiveNameModel(getJSONObject(FILTER_DEFAULT)),
                            options = parseString(getString(FILTER_OPTIONS)),
                            categoryBased = getInt(CATEGORY_BASED) == 1
                        )
                    )
                }
            }
            // On success every filter was parsed; the catch below returns whatever was added
            // before the first malformed entry, so callers may get a partial list.
            return reportFiltersModel
        } catch (e: Exception) {
            e.printStackTrace()
            return reportFiltersModel
        }
    }

    // Collects filter results and publishes each response type to its own LiveData.
    class ObserveFilterFlow2<T>(
        private val flow: SharedFlow<Outcome<T>>,
        private val viewModel: GenerateReportViewModel,
        private val filterName: String
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is not used; collection runs until the shared flow's collector is
         * cancelled, since a SharedFlow never completes on its own.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            // Responses are routed by their runtime type, so one collector can serve any of the
            // three filter endpoints; a success of any other type is silently dropped.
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
     * Same routing as ObserveFilterFlow2: each success is tagged with filterName so observers can
     * tell which filter the values belong to.
     */
    class ObserveFilterFlowAgain<T>(
        private val flow: SharedFlow<Outcome<T>>,
        private val viewModel: GenerateReportViewModel,
        private val filterName: String
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is not used; this suspends for as long as the flow is collected.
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

    private class ReportRequestCollector(private val viewModel: GenerateReportViewModel) :
        FlowCollector<Outcome<GenerateRequestResponse>> {
        override suspend fun emit(value: Outcome<GenerateRequestResponse>) {
            // Only a server failure resets the result to null; a random failure leaves the
            // previous value in place and only shows a toast.
            when (value) {
                is Outcome.Success -> (viewModel.generateReportResult as MutableLiveData<GenerateRequestResponse?>).value = value.value
                is Outcome.ServerFailure -> {
                    (viewModel.generateReportResult as MutableLiveData<GenerateRequestResponse?>).value = null
                    // A server failure with no message still clears the result but shows nothing.
                    value.message?.let {
                        ToastUtils.showToastMessage(it)
                    }
                }
                is Outcome.RandomFailure -> {
                    // Random failures without a message are ignored entirely.
                    value.message?.let {
                        ToastUtils.showToastCode(it)
                    }
                }
            }
        }

    }

    private class ReportsFlowCollector(private val viewModel: GenerateReportViewModel) :
        FlowCollector<Outcome<FilterResponse>> {
        override suspend fun emit(value: Outcome<FilterResponse>) {
            // The filter payload is turned into text and re-parsed as JSON, so data must print as
            // a JSON object; otherwise the JSONObject constructor throws here, outside
            // parseFilters' catch.
            when (value) {
                is Outcome.Success -> (viewModel.reportFiltersLiveData as MutableLiveData<List<ReportFiltersModel>>).value =
                    viewModel.parseFilters(JSONObject("${value.value.data}"))
                is Outcome.ServerFailure -> ToastUtils.showToast(value.message)
                is Outcome.RandomFailure -> value.message?.let { ToastUtils.showToastCode(it) }
            }
        }
    }
}
