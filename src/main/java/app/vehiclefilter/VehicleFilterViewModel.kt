/*
 * Loads the option lists for an ordered chain of report filters (sub-user, vehicle-group, vehicle)
 * held in autoCompleteItems and hands each loaded list to a subclass through three abstract
 * callbacks. getAllVehicleFilters picks a start point after a given key. It then either loads one
 * filter and chains onward as results arrive, or issues loads for every remaining filter in one
 * pass. Each load starts a collector on one of three repository flows and then asks the repository
 * to fetch; sub-user and vehicle-group ids from results are stored and sent as narrowing
 * parameters in later requests. The shared fields currentIndex, singleSelect and pending track
 * progress across these asynchronous results.
 */
package app.vehiclefilter

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Outcome
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.vehicleFilter.model.AutoCompleteEntityDataModel
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleFiltersRequestModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import com.ixlevio.vehicleFilter.model.VehicleModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import report.ReportFilterType
import vehiclefilter.repository.VehicleFilterRepository

/**
 * Subclasses supply the three callbacks and fill autoCompleteItems before calling
 * getAllVehicleFilters; every collector runs in viewModelScope, so all of them end with the
 * ViewModel.
 */
abstract class VehicleFilterViewModel : ViewModel() {

    /**
     * Set by the inject call in init; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vehicleFilterRepository: VehicleFilterRepository

    /**
     * Passed unchanged to every repository fetch and replaced on each getAllVehicleFilters call.
     */
    private var filterPosition: Int = 0
    /**
     * Ids from the last sub-user result, sent with nulls dropped in the vehicle-group request;
     * when null, the request gets null too.
     */
    private var subUserIds: List<Int?>? = null
    /**
     * Ids from the last vehicle-group result, sent with nulls dropped in the vehicles request;
     * when null, the request gets null too.
     */
    private var vehicleGroupIds: List<Int?>? = null
    /**
     * One live collector Job per filter key, a null key included, so reloading a filter replaces
     * its collector instead of adding a second one.
     */
    private val collectorJobs = HashMap<String?, Job>()

    /**
     * Collectors read this when each result arrives, not when they were launched, so a later mode
     * change also affects collectors already running.
     */
    var singleSelect = false
        private set
    /**
     * Index of the most recently started load; single-select chaining continues from currentIndex
     * + 1, so any newer load moves the chain for every running collector.
     */
    var currentIndex = 0
        private set

    /**
     * Cleared each time a load starts within bounds and set again only by a result arriving while
     * currentIndex is at or past the last item.
     */
    var pending: Boolean = true
    /**
     * The order here decides which filter follows which, and so which stored ids feed which
     * request.
     */
    val autoCompleteItems = ArrayList<AutoCompleteEntityDataModel>()

    /**
     * Runs during base construction, so the repository is set before subclass initializers or any
     * load can run.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Called for every sub-user response, whichever of the three flows delivered it.
     */
    abstract fun onSubUserFilterLoaded(
        item: AutoCompleteEntityDataModel,
        response: FilterAutoCompleteWithEntityModel<SubUserValuesModel>
    )

    abstract fun onVehicleGroupFilterLoaded(
        item: AutoCompleteEntityDataModel,
        response: FilterAutoCompleteWithEntityModel<VehicleGroupModel>
    )

    abstract fun onVehicleFilterLoaded(
        item: AutoCompleteEntityDataModel,
        response: FilterAutoCompleteWithEntityModel<VehicleModel>
    )

    /**
     * Example: with items [sub-user, group, vehicle] and the sub-user key, selectedIndex is 0 and
     * startIndex 1, so loading begins at the group filter. A null or unknown key gives -1 and
     * starts at 0, and the last item's key gives lastIndex + 1, which loads nothing.
     */
    fun getAllVehicleFilters(filterPosition: Int, key: String? = null, singleSelect: Boolean) {
        this.filterPosition = filterPosition

        // Find the index of the selected key
        val selectedIndex = autoCompleteItems.indexOfFirst { it.autoCompleteKey == key }

        // Get the starting index (next filter after the selected one)
        var startIndex = if (selectedIndex > -1) selectedIndex + 1 else 0

        // Stored before any load starts, so collectors launched by this call see the new mode.
        this.singleSelect = singleSelect

        if (singleSelect) {
            // Single select mode: load only the next filter
            loadFilterOptions(startIndex)
        } else {
            // Multi select mode: load all filters from startIndex to end
            for (i in startIndex..autoCompleteItems.lastIndex) {
                // All loads go out in one pass, so each request carries whatever ids are stored
                // when it is built; an empty list gives the range 0..-1 and nothing runs.
                loadFilterOptions(i)
            }
        }
    }

    /**
     * True only for the three keys this class fetches; other keys still reach the vehicle branch
     * of loadFilterOptions but return false here.
     */
    fun isRemoteFilterKey(key: String?): Boolean {
        return key == ReportFilterType.SUB_USER_FILTER.filterKey ||
                key == ReportFilterType.VEHICLE_GROUP_FILTER.filterKey ||
                key == ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey
    }

    /**
     * Later group and vehicle requests then get no id parameters until new results store ids
     * again.
     */
    fun clearSelections() {
        subUserIds = null
        vehicleGroupIds = null
    }

    /**
     * Any other key is ignored, so vehicle results never store ids.
     */
    fun setSelectedIds(key: String?, ids: List<Int?>?) {
        when (key) {
            ReportFilterType.SUB_USER_FILTER.filterKey -> {
                subUserIds = ids
            }

            ReportFilterType.VEHICLE_GROUP_FILTER.filterKey -> {
                vehicleGroupIds = ids
            }
        }
    }

    /**
     * Starts one filter's collector and then issues its fetch; any key other than sub-user or
     * vehicle-group, null included, falls to the vehicle branch.
     */
    private fun loadFilterOptions(index: Int) {
        // Cleared after the bounds check, so a call past the end leaves loading as it was.
        // Only a collector reaching the last index sets it back to true.
        if (index > autoCompleteItems.lastIndex) return
        pending = false
        currentIndex = index
        val item = autoCompleteItems[index]
        when (item.autoCompleteKey) {
            ReportFilterType.SUB_USER_FILTER.filterKey -> {
                val key = item.autoCompleteKey
                val flow = vehicleFilterRepository.subUserFlow
                // Each call launches a new collector on the repository flow. Any earlier
                // collector for the same key is cancelled first, so only one per key stays alive
                // in viewModelScope.
                collectorJobs[key]?.cancel()
                collectorJobs[key] = viewModelScope.launch {
                    flow.collect { result ->
                        when (result) {
                            is Outcome.Success -> {
                                // The response type, not the flow, picks the callback, so all
                                // three collectors handle the three response kinds in the same
                                // way.
                                val value: Any? = result.value
                                if (value is FilterSubUserResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onSubUserFilterLoaded(item, model)

                                    // A null list gives null ids, which then stay null in the next
                                    // request.
                                    val ids = model.list?.map { it.subUserId }

                                    setSelectedIds(item.autoCompleteKey, ids)
                                    // Chains from currentIndex rather than this item's index, so
                                    // if another load started meanwhile the chain resumes after
                                    // that one.
                                    if (singleSelect)
                                        loadFilterOptions(currentIndex + 1)
                                } else if (value is FilterVehicleGroupResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onVehicleGroupFilterLoaded(item, model)

                                    val ids = model.list?.map { it.vehicleGroupId }

                                    setSelectedIds(item.autoCompleteKey, ids)
                                    if (singleSelect)
                                        loadFilterOptions(currentIndex + 1)
                                } else if (value is FilterVehiclesResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onVehicleFilterLoaded(item, model)
                                }
                            }

                            is Outcome.ServerFailure -> ToastUtils.showMessage(result.message)
                            is Outcome.RandomFailure -> result.message?.let {
                                // Failures only show a toast and never chain, so in single-select
                                // mode the sequence stops at this filter; a RandomFailure with a
                                // null message shows nothing.
                                ToastUtils.showMessageRes(
                                    it
                                )
                            }
                        }

                        // Runs after every emission, failures included. In multi-select mode the
                        // loop leaves currentIndex at the last index, so the first emission from
                        // any collector sets pending.
                        if (currentIndex >= autoCompleteItems.lastIndex) {
                            pending = true
                        }
                    }
                }
                // Built with no ids, so the sub-user list is never narrowed by stored selections.
                val request = VehicleFiltersRequestModel()
                vehicleFilterRepository.fetchAutoCompleteSubUserValues(
                    filterPosition,
                    item.autoCompleteKey,
                    request
                )
            }

            // Same collector shape as the sub-user branch, but on vehicleGroupFlow.
            ReportFilterType.VEHICLE_GROUP_FILTER.filterKey -> {
                val key = item.autoCompleteKey
                val flow = vehicleFilterRepository.vehicleGroupFlow
                collectorJobs[key]?.cancel()
                collectorJobs[key] = viewModelScope.launch {
                    flow.collect { result ->
                        when (result) {
                            is Outcome.Success -> {
                                val value: Any? = result.value
                                if (value is FilterSubUserResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onSubUserFilterLoaded(item, model)

                                    val ids = model.list?.map { it.subUserId }

                                    setSelectedIds(item.autoCompleteKey, ids)
                                    if (singleSelect)
                                        loadFilterOptions(currentIndex + 1)
                                } else if (value is FilterVehicleGroupResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onVehicleGroupFilterLoaded(item, model)

                                    val ids = model.list?.map { it.vehicleGroupId }

                                    setSelectedIds(item.autoCompleteKey, ids)
                                    if (singleSelect)
                                        loadFilterOptions(currentIndex + 1)
                                } else if (value is FilterVehiclesResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onVehicleFilterLoaded(item, model)
                                }
                            }

                            is Outcome.ServerFailure -> ToastUtils.showMessage(result.message)
                            is Outcome.RandomFailure -> result.message?.let {
                                ToastUtils.showMessageRes(
                                    it
                                )
                            }
                        }

                        if (currentIndex >= autoCompleteItems.lastIndex) {
                            pending = true
                        }
                    }
                }
                // Narrowed by the sub-user ids stored from an earlier result.
                val request = VehicleFiltersRequestModel(
                    subUserIds = subUserIds?.filterNotNull()
                )
                vehicleFilterRepository.fetchAutoCompleteVehicleGroupValues(
                    filterPosition,
                    item.autoCompleteKey,
                    request
                )
            }

            else -> {
                // Keyed by the item's key, which may be null here, so a null-key item also gets
                // one tracked collector.
                val key = item.autoCompleteKey
                val flow = vehicleFilterRepository.vehiclesFlow
                collectorJobs[key]?.cancel()
                collectorJobs[key] = viewModelScope.launch {
                    flow.collect { result ->
                        when (result) {
                            is Outcome.Success -> {
                                val value: Any? = result.value

                                if (value is FilterSubUserResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onSubUserFilterLoaded(item, model)

                                    val ids = model.list?.map { it.subUserId }

                                    setSelectedIds(item.autoCompleteKey, ids)
                                    if (singleSelect)
                                        loadFilterOptions(currentIndex + 1)
                                } else if (value is FilterVehicleGroupResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onVehicleGroupFilterLoaded(item, model)

                                    val ids = model.list?.map { it.vehicleGroupId }

                                    setSelectedIds(item.autoCompleteKey, ids)
                                    if (singleSelect)
                                        loadFilterOptions(currentIndex + 1)
                                } else if (value is FilterVehiclesResponse) {
                                    val model = FilterAutoCompleteWithEntityModel(
                                        entity = key,
                                        list = value.data
                                    )
                                    onVehicleFilterLoaded(item, model)
                                }
                            }

                            is Outcome.ServerFailure -> ToastUtils.showMessage(result.message)
                            is Outcome.RandomFailure -> result.message?.let {
                                ToastUtils.showMessageRes(
                                    it
                                )
                            }
                        }

                        if (currentIndex >= autoCompleteItems.lastIndex) {
                            pending = true
                        }
                    }
                }
                val vehicleKey = item.autoCompleteKey
                // The collector above is started even for a null key, but a request is sent only
                // when the key is non-null.
                if (vehicleKey != null) {
                    val request = VehicleFiltersRequestModel(
                        vehicleGroupIds = vehicleGroupIds?.filterNotNull()
                    )
                    // Vehicle results never call loadFilterOptions, so in single-select mode this
                    // filter ends the chain.
                    vehicleFilterRepository.fetchAutoCompleteVehiclesValues(
                        filterPosition,
                        vehicleKey,
                        request
                    )
                }
            }
        }
    }
}
