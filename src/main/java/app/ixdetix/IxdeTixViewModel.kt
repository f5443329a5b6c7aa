/*
 * Keeps a map of tracked vehicles in step with a live socket feed and a server list, and drives
 * the map's clusters, camera and info windows. fetchAllMapVehicles fills vehicleList, and socket
 * updates arrive through the collector started by initVehicleMapWebSocket. With at most 50
 * vehicles, each update redraws its marker at once. With more, vehicle ids are queued and redrawn
 * in batches by startMapUpdaterJob. The map, cluster manager and renderer must be set through the
 * setters before the click handlers or redraws do anything, and clearMap drops them again.
 */
package app.ixdetix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.MapMarkerHelper
import app.helpers.ToastUtils
import app.vehicle2.VehicleItem
import app.ui.tint.getAppString
import app.ui.tint.millisToSeconds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import app.ixdetix.VehicleStoreFactory
import app.store.VehicleStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import map.MarkerInfo
import app.network.result.Result
import format.DateFormats
import vehicle.repository2.VehiclesRepository
import java.util.Date
import javax.inject.Inject

class IxdeTixViewModel : ViewModel() {
    @Inject
    lateinit var defaultCoroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var vehicleRepo: VehiclesRepository

    @Inject
    lateinit var mapUtils: MapMarkerHelper

    private var socketJob: Job? = null
    private var mapUpdaterJob: Job? = null
    internal var googleMap: GoogleMap? = null
    internal var markerRenderer: VehicleClusterRenderer? = null
    internal var clusterManager: ClusterManager<VehicleItem>? = null
    private var selectedVehicle: VehicleDataModel? = null

    val vehicleSearched = MutableLiveData<Boolean>()
    val loadingFlag = MutableLiveData<Boolean>()

    /**
     * Created on first use; it holds the MarkerInfo that showVehicleInfo stores and registers the
     * info window click listener.
     */
    private val clusterAdapter: VehicleStore by lazy(VehicleStoreFactory)
    /**
     * Keyed by vehicle id and read only by onVehicleSearched; a selected vehicle missing from this
     * map gets no info window.
     */
    internal val vehicleById = HashMap<Long, VehicleItem>()
    /**
     * Page size for the single request in fetchAllMapVehicles, which always starts at offset 0, so
     * at most 200 vehicles are loaded.
     */
    private val maxVehicles = 200
    internal var vehicleList: ArrayList<VehicleItem> = arrayListOf()
    /**
     * Guarded by synchronizing on the set itself, since the socket collector adds to it while the
     * batch loop drains it; being a set, repeated updates for one vehicle within an interval
     * collapse to a single redraw.
     */
    private val pendingVehicleIds: MutableSet<Long> = mutableSetOf()
    /**
     * At 50 vehicles updates are applied directly; at 51 they are queued.
     */
    private val heavyLoadThreshold = 50
    private val batchUpdateIntervalMs = 10000L
    private val vehicleListLiveData = MutableLiveData<List<VehicleItem>>()
    val vehicleListObservable: LiveData<List<VehicleItem>> get() = vehicleListLiveData

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * The listener fits the camera to every item in the tapped cluster with 100 px padding, and
     * returns true so the cluster manager takes no default action of its own.
     */
    fun observeClusterItems() {
        clusterManager?.setOnClusterClickListener { cluster ->
            if (cluster != null && cluster.items.isNotEmpty()) {
                val builder = LatLngBounds.builder()
                for (item in cluster.items) {
                    builder.include(item.position)
                }
                val bounds = builder.build()
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            }
            true
        }
    }

    /**
     * Tapping a single vehicle clears any searched selection, then shows that vehicle's info;
     * returning false leaves the map's default marker click handling in place.
     */
    fun observeClusterClicks() {
        clusterManager?.setOnClusterItemClickListener { item ->
            selectedVehicle = null
            if (item != null) {
                showVehicleInfo(item)
            }
            false
        }
    }

    /**
     * The marker info is built and stored first, including an address looked up from the vehicle's
     * coordinates when it has any; only then is the renderer's marker asked to open its window. If
     * the renderer has no marker for the item, the info is stored but no window opens.
     */
    private fun showVehicleInfo(item: VehicleItem) {
        val marker = markerRenderer?.getMarker(item)
        val markerInfo = MarkerInfo().apply {
            title = item.title
            item.location?.latLng?.let {
                address = mapUtils.getAddressFromLatLng(it, false)
            }
            snippet = item.resolvedTitle
        }
        clusterAdapter.setMarkerInfo(markerInfo)
        marker?.showInfoWindow()
    }

    // With many vehicles on the map, socket updates are queued and applied in batches by startMapUpdaterJob
    internal suspend fun handleSocketUpdate(socketModel: VehicleTrackSocketModel) {
        // The size is read on each call, so the path follows whatever list fetchAllMapVehicles
        // last installed; an update without a vid is dropped on the queued path.
        if (vehicleList.size <= heavyLoadThreshold) {
            updateMarkerOnMap(socketModel.vid)
        } else {
            socketModel.vid?.let { vid -> synchronized(pendingVehicleIds) { pendingVehicleIds.add(vid) } }
        }
    }

    /**
     * Returns quietly when the id is null, the vehicle is not in the list, or it has no
     * coordinates, so unknown ids from the socket cost nothing.
     */
    internal suspend fun updateMarkerOnMap(vid: Long?) {
        if (vid == null) return
        val vehicle = vehicleList.find { it.id == vid } ?: return
        val latLng = vehicle.location?.latLng ?: return
        withContext(Dispatchers.Main) {
            // Markers are matched by title rather than id, so the first marker whose title equals
            // the vehicle's title is the one moved.
            val marker = clusterManager?.markerCollection?.markers?.find { it.title == vehicle.title }
            marker?.apply {
                position = latLng
                val orientation = vehicle.location?.orientation
                val movementStatus = vehicle.vehicleMovementStatus?.movementStatus
                val showTitle = true
                // A null fault count counts as zero, so the fault badge shows only for a count of
                // 1 or more.
                val hasFaults = (vehicle.dtcFaultCount ?: 0) > 0
                setIcon(
                    mapUtils.createMarkerDescriptor(
                        vehicle.iconDetails,
                        orientation,
                        movementStatus,
                        vehicle.title,
                        showTitle,
                        hasFaults
                    )
                )
            }
        }
    }

    private suspend fun refreshVehicleMarker(vehicle: VehicleItem) {
        // Marker changes must happen on the main thread, so the task runs there and this call
        // suspends until it returns.
        withContext(Dispatchers.Main, UpdateVehicleMarkerTask(vehicle, this))
    }

    /**
     * Updates the list entry in place and leaves fields unchanged wherever the socket value is
     * null; a vid not in the list is ignored. For example, a timestamp of 1700000000000 ms becomes
     * a receivedTs in seconds and a formatted date in resolvedTitle.
     */
    internal fun updateVehicleFromSocket(socketModel: VehicleTrackSocketModel) {
        val vehicle = vehicleList.find { item -> item.id == socketModel.vid } ?: return
        vehicle.location?.latitude = socketModel.latitude.toString()
        vehicle.location?.longitude = socketModel.longitude.toString()
        socketModel.orientation?.let { o -> vehicle.location?.orientation = o.toFloat() }
        socketModel.timestamp?.let { ts ->
            vehicle.location?.receivedTs = millisToSeconds(ts)
            vehicle.resolvedTitle = DateFormats.getDateTimeFormat().format(Date(ts))
        }
        socketModel.motionStatusEnum?.let { status ->
            vehicle.vehicleMovementStatus?.movementStatus = status.toInt()
        }
        socketModel.msSinceSec?.let { since ->
            vehicle.vehicleMovementStatus?.movementSince = since.toLong()
        }
        vehicle.location?.speed?.value = socketModel.speed
    }

    fun notifyVehicleSearched() {
        vehicleSearched.postValue(true)
    }

    /**
     * Calling disconnect first cancels any earlier collector and closes the repository connection,
     * so repeated calls leave one live socket job.
     */
    fun initVehicleMapWebSocket() {
        viewModelScope.launch(defaultCoroutineDispatcher) {
            disconnect()
            // Launched in viewModelScope rather than as a child of the outer coroutine, so the
            // outer block ends at once while socketJob keeps running until it is cancelled.
            socketJob = viewModelScope.launch(
                defaultCoroutineDispatcher,
                block = VehicleTrackSocketCollectTask(this@IxdeTixViewModel)
            )
        }
    }

    fun onVehicleSearched() {
        viewModelScope.launch {
            // The 500 ms pause comes after the camera animation and reclustering in
            // moveCameraToSelectedVehicle; the searched vehicle's info is shown only after it.
            delay(500L)
            selectedVehicle?.let {
                val vehicleItem = vehicleById[it.uniqueId.toLong()]
                if (vehicleItem != null) {
                    showVehicleInfo(vehicleItem)
                }
            }
        }
    }

    fun setVehicleList(list: ArrayList<VehicleItem>) {
        vehicleList = list
    }

    fun setMarkerRenderer(renderer: VehicleClusterRenderer?) {
        this.markerRenderer = renderer
    }

    fun setSelectedVehicle(model: VehicleDataModel?) {
        selectedVehicle = model
    }

    fun setGoogleMap(map: GoogleMap?) {
        googleMap = map
    }

    fun setClusterItemInfoWindowClickListener(listener: ClusterManager.OnClusterItemInfoWindowClickListener<VehicleItem>) {
        clusterAdapter.setOnClusterItemInfoWindowClickListener(clusterManager, listener)
    }

    fun setClusterManager(manager: ClusterManager<VehicleItem>?) {
        this.clusterManager = manager
    }

    suspend fun setVehicleLocationOnMap(vehicleList: List<VehicleItem>) {
        // The loading flag is cleared before the empty check, so the spinner also stops when no
        // vehicle has coordinates.
        loadingFlag.postValue(false)
        val markers = vehicleList.filter { it.location?.latLng != null }
        // A bounds builder with no points cannot be built, so the empty case returns with a toast
        // before any bounds work.
        if (markers.isEmpty()) {
            ToastUtils.showToast(getAppString(R.string.no_data_avl))
            return
        }
        val boundsBuilder = LatLngBounds.Builder()
        withContext(
            Dispatchers.Default,
            UpdateVehicleBoundsTask(markers, this@IxdeTixViewModel, boundsBuilder)
        )
        // Fitting runs after withContext returns, so the builder holds every point the task added.
        mapUtils.fitBounds(googleMap, boundsBuilder.build())
    }

    fun startMapUpdaterJob() {
        // The batch loop is started only if the current list already has more than 50 vehicles, so
        // this must be called after the list is loaded.
        if (vehicleList.size > heavyLoadThreshold) {
            // Cancelling first keeps at most one batch loop, even if this is called again.
            mapUpdaterJob?.cancel()
            mapUpdaterJob = viewModelScope.launch(defaultCoroutineDispatcher) {
                // Runs until the job is cancelled by clearMap, a later call here, or the end of
                // viewModelScope.
                while (true) {
                    delay(batchUpdateIntervalMs)
                    // The set is copied and cleared under one lock, so an id added during the swap
                    // lands in the next batch instead of being lost. For example, updates for 7, 7
                    // and 9 within ten seconds yield two redraw tasks.
                    val updateList = synchronized(pendingVehicleIds) {
                        val list = pendingVehicleIds.toList()
                        pendingVehicleIds.clear()
                        list
                    }
                    updateList.forEach { vid ->
                        viewModelScope.launch(block = StartMapUpdaterTask(this@IxdeTixViewModel, vid))
                    }
                }
            }
        }
    }

    fun updateAllTheMarkersOnTheMap() {
        loadingFlag.postValue(true)
        viewModelScope.launch(defaultCoroutineDispatcher) {
            // Vehicles are refreshed one after another; each waits for its main thread redraw
            // before the next starts, so the loading flag drops only when all are done.
            for (vehicleItem in vehicleList) {
                refreshVehicleMarker(vehicleItem)
            }
            loadingFlag.postValue(false)
        }
    }

    fun refreshVehicles() {
        viewModelScope.launch(block = UpdateVehicleStatusCountTask())
    }

    fun updateVehiclesInDb() {
        viewModelScope.launch(defaultCoroutineDispatcher) {
            val updatedVehicles = ArrayList<VehicleDataModel>()
            // Each stored record is awaited before the next is fetched, and vehicles with no
            // stored record are skipped.
            for (vehicle in vehicleList) {
                val model =
                    VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicle.id)
                        .await()

                if (model != null) {
                    model.location?.latitude = vehicle.location?.latitude
                    model.location?.longitude = vehicle.location?.longitude
                    // The orientation falls back from the live value to the stored one, then to
                    // 0f.
                    model.location?.orientation =
                        vehicle.location?.orientation ?: model.location?.orientation ?: 0f
                    model.location?.speed = vehicle.location?.speed
                    model.vehicleMovementStatus?.movementStatus =
                        vehicle.vehicleMovementStatus?.movementStatus
                    model.vehicleMovementStatus?.movementSince =
                        vehicle.vehicleMovementStatus?.movementSince
                    // If resolvedTitle is null or does not parse as a number, the stored
                    // lastUpdatedAt is kept instead.
                    model.vehicleMovementStatus?.lastUpdatedAt = try {
                        vehicle.resolvedTitle?.toLong()
                    } catch (e: Exception) {
                        model.vehicleMovementStatus?.lastUpdatedAt
                    }
                    updatedVehicles.add(model)
                }
            }
            // All updated records are saved in one call after the loop.
            VehicleFragmentDataManager.getInstance().saveVehicles(updatedVehicles)
        }
    }

    fun getGoogleMap(): GoogleMap? = googleMap

    override fun onCleared() {
        // Stops the socket before the scope is torn down, so the repository connection does not
        // outlive the ViewModel.
        disconnect()
        super.onCleared()
    }

    fun disconnect() {
        socketJob?.cancel()
        vehicleRepo.disconnect()
    }

    /**
     * After this, the marker redraw and click paths are no-ops until a new map, cluster manager
     * and renderer are set; the socket job is left running.
     */
    fun clearMap() {
        clusterManager?.markerCollection?.clear()
        clusterManager?.clearItems()
        googleMap?.clear()
        googleMap = null
        markerRenderer = null
        clusterManager = null
        mapUpdaterJob?.cancel()
        mapUpdaterJob = null
    }

    fun fetchAllMapVehicles() {
        viewModelScope.launch(defaultCoroutineDispatcher) {
            // A null response ends the fetch with no error shown.
            val apiResponse = vehicleRepo.getAllVehicleLiteData(maxVehicles, 0) ?: return@launch
            if (apiResponse is Result.Success) {
                val vehicleDataModel = apiResponse.value
                val vehicleItemList = ArrayList<VehicleItem>()
                vehicleDataModel?.forEach {
                    // Vehicles without coordinates are left out, so the list holds only mappable
                    // vehicles and its size, not the server count, decides the batch threshold.
                    if (it.location?.latLng != null) {
                        val vehicleItem = VehicleItem(
                            it.id,
                            it.number,
                            it.vehicleIcon,
                            it.dtcFaultCount,
                            VehicleFragmentDataManager.getInstance().getMovementStatus(it.id),
                            it.location
                        )
                        vehicleItemList.add(vehicleItem)
                    }
                }
                // Queued ids refer to the old list, so they are dropped before the list is
                // replaced. The old list itself is left as it is: the map may still be reading it
                // on the main thread.
                synchronized(pendingVehicleIds) { pendingVehicleIds.clear() }
                vehicleList = vehicleItemList
                // postValue is used because this runs on a background dispatcher.
                vehicleListLiveData.postValue(vehicleList)
            }
            if (apiResponse is Result.ServerFailure) {
                // When the failure carries no message, one is parsed from the error body.
                val errorMessage = apiResponse.errorMessage ?: ErrorResponseParser.parseErrorMessage(
                    apiResponse.errorBody
                )
                withContext(mainCoroutineDispatcher, FetchAllVehiclesErrorTask(errorMessage))
            }
            if (apiResponse is Result.ServerFailure) {
                val errorMessage = apiResponse.errorMessage ?: ErrorResponseParser.parseErrorMessage(apiResponse.errorBody)
                // withContext suspends until the error task returns, so the retry task runs on the
                // main dispatcher only after the error task has finished.
                withContext(mainCoroutineDispatcher, FetchAllVehiclesRetryTask(errorMessage))
            }
        }
    }

    fun moveCameraToSelectedVehicle() {
        // Nothing happens without a selected vehicle, or if that vehicle has no location.
        selectedVehicle?.let { vehicle ->
            val location = vehicle.location ?: return
            mapUtils.animateCameraToLatLng(
                googleMap,
                location.latLng,
                object : GoogleMap.CancelableCallback {
                    // Clusters are recomputed at the new zoom before the delayed info window
                    // lookup runs.
                    override fun onFinish() {
                        clusterManager?.cluster()
                        onVehicleSearched()
                    }

                    override fun onCancel() {}
                }
            )
        }
    }

    fun getVehicleListValue(): ArrayList<VehicleItem> = vehicleList

    fun getMarkerRenderer(): VehicleClusterRenderer? = markerRenderer

    fun getSelectedVehicle(): VehicleDataModel? = selectedVehicle

    fun getClusterManager(): ClusterManager<VehicleItem>? = clusterManager
}
