/*
 * Keeps a paged vehicle list in step with live track updates. The view model holds the list
 * adapter and hands it filter objects. On each page load or change of visible range, it asks
 * VehicleFragmentDataManager for updates on the ids in that slice of the adapter's current list.
 * initVehicleListWebSocket cancels any earlier socket job and starts a VehicleListSocketCollector
 * job; updateVehicleFromSocket writes each socket message onto the stored vehicle, saves it and
 * reloads the list. The nested scroll listener grows pageSize as the user nears the end and turns
 * subscriptions back on when scrolling stops.
 */
package vehiclelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di2.AppComponent
import app.network.result.Result
import app.scroll.EndlessScrollListener2
import app.helpers.ToastUtils
import app.ui.tint.getAppString
import app.vehiclelist.VehicleListAdapter

import com.google.gson.Gson

import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandData
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import landing.vehiclefragment.manager.VehicleFragmentDataManager

import app.network.result.NetworkUtils

import app.model.ValuePair

import vehicle2.VehicleLocationRepository

import vehiclefilter.AcceptAllFilter
import vehiclefilter.GpsInstalledAndExpiredFilter
import vehiclefilter.GpsNotInstalledFilter
import vehiclefilter.MovementStatus10Filter
import vehiclefilter.MovementStatus11Filter
import vehiclefilter.MovementStatus3Filter
import vehiclefilter.MovementStatus6Filter
import vehiclefilter.MovementStatus1Filter
import vehiclefilter.VehicleStateFilter

import viewmodel.SingleLiveEvent

class VehicleListViewModel : BaseListViewModel<Vehicle>() {

    @Inject
    lateinit var vehicleLocationRepository: VehicleLocationRepository

    /**
     * Set through setListAdapter; while it is null, filter calls and visible-range subscriptions
     * do nothing, and onLoadPage only sets a page size of 0.
     */
    private var listAdapter: VehicleListAdapter? = null
    internal var job: Job? = null
    /**
     * Number of items the scroll listener treats as loaded: it starts at 50, grows by 50 per
     * prefetch, and resetPageSize puts it back to 50.
     */
    internal var pageSize: Int = 50
    internal val scrollOffset = 5
    /**
     * While false, subscribeVisibleVehicles sends no request; the scroll listener sets it back to
     * true whenever scrolling comes to rest.
     */
    private var webSocketEnabled: Boolean = true
    /**
     * With pageSize 50 and a threshold of 10, a last visible position above 40 triggers the next
     * prefetch.
     */
    internal val prefetchThreshold: Int = 10
    private val gson by lazy { Gson() }

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    internal val _scrollIdle = SingleLiveEvent<Boolean>()
    val scrollIdle: LiveData<Boolean> = _scrollIdle

    /**
     * Injection runs at construction, so vehicleLocationRepository is set before stopVehicleSocket
     * or postResetDeviceCommand can use it.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }







    internal val _resetCommand = MutableLiveData<ResetDeviceCommandResponseModel?>()
    val resetDeviceCommandLiveData: LiveData<ResetDeviceCommandResponseModel?> = _resetCommand


    fun applyAcceptAllFilter() {
        listAdapter?.setFilter(AcceptAllFilter())
    }

    fun applyMovementStatus6Filter() {
        listAdapter?.setFilter(MovementStatus6Filter())

    }

    fun applyGpsInstalledAndExpiredFilter() {
        listAdapter?.setFilter(GpsInstalledAndExpiredFilter())

    }

    fun applyMovementStatus10Filter() {
        listAdapter?.setFilter(MovementStatus10Filter())

    }

    fun applyMovementStatus11Filter() {
        listAdapter?.setFilter(MovementStatus11Filter())

    }

    fun applyGpsNotInstalledFilter() {
        listAdapter?.setFilter(GpsNotInstalledFilter())
    }
    fun applyMovementStatus3Filter() {
        listAdapter?.setFilter(MovementStatus3Filter())
    }
    /**
     * Unlike the fixed filters above, this one is built from the movement status code the caller
     * passes.
     */
    fun applyVehicleStateFilter(movementStatusCode: Int) {
        listAdapter?.setFilter(VehicleStateFilter(movementStatusCode))
    }
    fun applyMovementStatus1Filter() {
        listAdapter?.setFilter(MovementStatus1Filter())
    }

    /**
     * Gathers ids from positions startIndex up to, but not including, endIndex, with the end
     * clamped to the list size; a list of 30 with range 0..50 gives 30 ids.
     */
    override fun onLoadPage(startIndex: Int, endIndex: Int, isRefresh: Boolean) {
        val vehicleIds = mutableListOf<Long>()

        listAdapter?.currentList
            ?.takeIf { it.isNotEmpty() }
            ?.let { list ->
                val safeEndIndex = endIndex.coerceAtMost(list.size)
                // If startIndex is at or past the clamped end, no ids are gathered, yet an update
                // request is still sent with an empty list and the page size becomes 0.
                if (startIndex < safeEndIndex) {
                    list.subList(startIndex, safeEndIndex).forEach { vehicle ->
                        vehicle.id?.let { vehicleIds.add(it.toLong()) }
                    }
                }
                // Page size is the number of ids found, not the width of the range, so vehicles
                // with a null id make it smaller.
                setPageSize(vehicleIds.size)
                VehicleFragmentDataManager.getInstance().requestVehicleUpdates(vehicleIds)
                getEmptyLiveData().value = false
            } ?: setPageSize(0)
    }

    override fun getItemsPerPage(): Int {
        return 50
    }

    override fun isMoreAvailable(): Boolean {
        return getPageSize() < getItemsPerPage()
    }

    /**
     * The base class is given no paginated adapter; the list lives in listAdapter instead.
     */
    override fun getAdapter(): BasePaginatedListAdapter<Vehicle>? {
        return null
    }

    fun stopVehicleSocket() {
        job?.cancel()
        vehicleLocationRepository.disconnect()
    }

    fun getListAdapter(): VehicleListAdapter? {
        return listAdapter
    }

    override fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener2 {
        return VehicleListScrollListener(layoutManager, this, prefetchThreshold)
    }

    /**
     * The stop runs inside the launched coroutine, so the old job is cancelled before a new one
     * starts; with no network, the socket stays stopped.
     */
    fun initVehicleListWebSocket(visibleRange: ValuePair<Int, Int>?) {
        viewModelScope.launch {
            stopVehicleSocket()

            if (!NetworkUtils.isNetworkAvailable()) return@launch
            job = viewModelScope.launch(
                block = VehicleListSocketCollector(visibleRange, this@VehicleListViewModel)
            )
        }
    }

    fun refreshVehicleList() {
        viewModelScope.launch {
            _loading.value = true
            // If the awaited data is not a list, the safe cast yields null and nothing is
            // submitted to the adapter.
            val allVehicles = VehicleFragmentDataManager.getInstance().getDataList().await() as? List<VehicleDataModel>
            allVehicles?.let { listAdapter?.submitPendingData(it) }
        }
    }



    /**
     * Both ends are inclusive: range (3, 7) requests positions 3 through 7, skipping positions
     * past the list end or with no id; a null or -1 bound sends nothing.
     */
    fun subscribeVisibleVehicles(range: ValuePair<Int, Int>?) {
        if (webSocketEnabled) {
            range?.let { (start, end) ->
                if (start == null || end == null || start == -1 || end == -1) return

                val visibleIds = ArrayList<Long>()
                val adapter = listAdapter
                for (i in start..end) {
                    adapter?.currentList?.getOrNull(i)?.id?.let { visibleIds.add(it.toLong()) }
                }

                VehicleFragmentDataManager.getInstance()
                    .requestVehicleUpdates(visibleIds)
            }

        }
    }





     fun resetPageSize() {
        pageSize = 50
    }

    fun setWebSocketEnabled(enabled: Boolean) {
        webSocketEnabled = enabled
    }

    internal class VehicleListScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val viewModel: VehicleListViewModel,
        prefetchThreshold: Int
    ) : EndlessScrollListener2(layoutManager, prefetchThreshold) {

        override fun onLoadReset(){

        }

        /**
         * Only the idle state matters here: it turns subscriptions back on and signals observers
         * through scrollIdle.
         */
        override fun onScrollStateUpdated(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewModel.setWebSocketEnabled(true)

                viewModel._scrollIdle.value = true
            }
        }

        override fun isLastPage(): Boolean {
            return viewModel.isMoreAvailable()
        }

        override fun isLoading(): Boolean {
            return viewModel.isFetching()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleEnd = layoutManager.findLastVisibleItemPosition()


            // With pageSize 50, threshold 10 and nothing loading, a last visible position of 41
            // passes, and pageSize becomes 100.
            val shouldLoadNextPage = (!isLoading()
                    && !isLastPage()
                    && visibleEnd > viewModel.pageSize - viewModel.prefetchThreshold
                    && visibleEnd >= 0)

            if (shouldLoadNextPage) {
                viewModel.setFetching(false)
                viewModel.pageSize += 50
            }
        }
    }

    /**
     * The socket job and repository connection are stopped before the base class clears.
     */
    override fun onCleared() {
        stopVehicleSocket()
        super.onCleared()
    }

    /**
     * Suspends until the stored vehicle is found; if none matches socket.vid, nothing is changed,
     * saved or reloaded.
     */
    internal suspend fun updateVehicleFromSocket(socket: VehicleTrackSocketModel) {
        // Wait for the stored vehicle with this id
        val vehicle = VehicleFragmentDataManager.getInstance()
            .getVehicleByIdAsync(socket.vid).await()

        // Copy the socket values onto the stored vehicle
        vehicle?.let {
            it.location?.let { loc ->
                loc.latitude = socket.latitude.toString()
                loc.longitude = socket.longitude.toString()
                // Orientation is written only when the socket sends one; latitude and longitude
                // are always overwritten.
                socket.orientation?.toFloat()?.let { loc.orientation = it }
                loc.speed?.value = socket.speed
            }

            it.vehicleMovementStatus?.lastUpdatedAt = socket.timestamp
            socket.motionStatusEnum?.let { code ->

                it.vehicleMovementStatus?.movementStatus=code.toInt()
            }

            // With a duration, movementSince takes it; without one but with a motion status, it is
            // cleared; with neither, it keeps its old value.
            socket.msSinceSec?.let { since ->
                since.toLong().let { duration ->
                    it.vehicleMovementStatus?.movementSince = duration
                }
            } ?: run {
                // If socket moved but has no duration yet, nullify stale data
                socket.motionStatusEnum?.let { _ ->
                    it.vehicleMovementStatus?.movementSince = null
                }
            }
            // The vehicle is saved first, then the whole list is reloaded, once for every socket
            // message that matches a vehicle.
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(it)
            refreshVehicleList()

        }
    }

    fun setListAdapter(adapter: VehicleListAdapter?) {
        listAdapter = adapter
    }

    fun postResetDeviceCommand(vehicleId: Long) {
        viewModelScope.launch {

            when (val result = vehicleLocationRepository.postResetDevice(vehicleId)) {
                is Result.Success -> {
                    val response = result.value

                    // The requested vehicle id is written into the response data so observers can
                    // tell which vehicle it belongs to; a null response is still posted as is.
                    response?.resetDeviceCommandData?.vehicleId = vehicleId
                    _resetCommand.value = response
                }

                is Result.ServerFailure -> {
                    val message = result.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                    // A server failure still posts a model, marked unsuccessful and carrying the
                    // vehicle id.
                    _resetCommand.value = ResetDeviceCommandResponseModel(
                        success = false,
                        resetDeviceCommandData = ResetDeviceCommandData(vehicleId = vehicleId)
                    )

                }

                is Result.RandomFailure -> {
                    // Other failures only show a toast and leave resetDeviceCommandLiveData
                    // unchanged; any remaining result types are ignored.
                    result.message?.let {
                        ToastUtils.showToast(getAppString(it))
                    }
                }

                else -> {}
            }

        }
    }
}
