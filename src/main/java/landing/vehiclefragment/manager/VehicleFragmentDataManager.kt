/*
 * Keeps an in-memory view of the user's vehicles on top of the vehicles DAO and announces changes
 * over the EventBus. onInit launches a job on the IO dispatcher that runs notifyInitialisation
 * when the db already holds a vehicle and the manager is not yet initialised, then fetches status
 * counts. notifyInitialisation stores expiry counts in preferences, rebuilds the id-keyed maps
 * from the db and posts the manager events. Repository results are written to the db by coroutine
 * blocks on ioDispatcher and mirrored into initVehicleMap and movementStatusMap through
 * cacheVehicle, while most reads return Deferred values computed on ioDispatcher.
 */
package landing.vehiclefragment.manager

import app.di2.AppComponent
import app.helpers.MapMarkerHelper
import app.landing2.FeatureManager
import app.helpers.ToastUtils
import app.network.result.Result
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.ExpiringDataManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.InitVehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDetails
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus
import com.ixlevio.landing.vehiclefragment.model.VehicleStatusCount
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.sensor.model.SensorData
import dagger.Lazy
import db.DaoProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.prefs.PreferenceStore
import retrofit2.Call
import vehicle.repository2.VehiclesRepository
import vehicle2.MovementStatus

class VehicleFragmentDataManager : ExpiringDataManager<VehicleDataModel>() {

    @Inject
    lateinit var vehiclesRepository: VehiclesRepository

    @Inject
    lateinit var mapUtils: MapMarkerHelper

    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    /**
     * Holds the call made by the latest requestVehicleUpdates so destroyManager can cancel it;
     * each request replaces the previous one.
     */
    private var batchCall: Call<*>? = null

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * The job launched by onInit, kept so destroyManager can cancel it.
     */
    private var refreshJob: Job? = null

    /**
     * Movement status per vehicle id, rebuilt by createHashMapOfList and patched by cacheVehicle;
     * getMovementStatus reads it, so a null id finds nothing.
     */
    private var movementStatusMap = HashMap<Long, VehicleMovementStatus>()

    /**
     * Keyed by vehicle number, so vehicles with a null number share the null key and the last one
     * put wins.
     */
    val vehicleByNumber: HashMap<String?, VehicleDataModel?>? = HashMap()

    /**
     * Compact per-vehicle record keyed by id, the source for the GPS checks, expiry counts and
     * number lookups; getInitVehicleMap hands out this same map object.
     */
    private var initVehicleMap: HashMap<Long, InitVehicleDataModel?>? = HashMap()

    internal val dao = DaoProvider.getVehiclesDao()


    init {
        // Injection must run before any lateinit field is read; doing it in init means every
        // instance built through the companion arrives with its fields filled.
        AppComponent.getInstance().component.inject(this)
    }


    /**
     * A null repository result ends the call quietly; a server failure shows its own message or,
     * when that is null, the one parsed from the error body; other result types are ignored.
     */
    internal suspend fun initialiseExpiringVehicles() {
        val result = vehiclesRepository.getExpiringVehicles() ?: return
        when (result) {
            is Result.Success -> {
                result.value?.let { response ->
                    saveVehicleDetails(response.expiringVehicleList)
                }
            }
            is Result.ServerFailure -> ToastUtils.showToast(
                result.errorMessage ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
            )
            is Result.RandomFailure -> result.message?.let { ToastUtils.showToastResId(it) }
            else -> {

            }
        }
    }

    /**
     * Reruns the whole initialisation sequence, so it also rebuilds the maps and reposts every
     * event.
     */
    internal fun refreshVehicleState() {
        notifyInitialisation()
    }

    /**
     * Counts and maps are rebuilt before any event is posted so listeners read fresh data; the
     * first run posts the initialised notice, later runs post update_vehicle_ui instead, and
     * setInitialised comes last so the check below sees false only until one run has finished.
     */
    internal fun notifyInitialisation() {
        updateExpiryCounts()

        createHashMapOfList()

        isInitialised().let {
            if (it.not()) {
                EventBus.getDefault().post(VehicleManagerNotifier("notify_vehicle_manager_initialised"))
            } else {
                postRefreshedUpdate()
            }
        }

        EventBus.getDefault().post(VehicleManagerNotifier("notify_all_vehicle_status_updated"))

        // Being sticky, this event also reaches subscribers that register after it was posted.
        EventBus.getDefault().postSticky(VehicleManagerNotifier("dashboard_notify_all_vehicle_status_updated_sticky"))

        postVehicleListUpdated()

        setInitialised(true)
    }


    /** Whether the user's vehicles are tracked live, the feature the landing's tracking tab needs. */
    val isLiveTrackingEnabled: Boolean
        get() = FeatureManager.getInstance().isFeatureEnabled("live_tracking")

    internal fun notifyDataFetched() = onDataFetched()

    internal fun postVehicleListUpdated() {
        EventBus.getDefault().post(DataManagerEvent("VEHICLE_LIST_UPDATED"))
    }

    /**
     * askedAt is the time taken before the request and travels with the counts into the
     * continuation run on ioDispatcher.
     */
    private suspend fun updateStatusCounts(vehicleStatusCountResponse: List<VehicleStatusCount>, askedAt: Long) {
        withContext(ioDispatcher, UpdateVehicleStatusContinuation(vehicleStatusCountResponse, askedAt, this))
    }

    /**
     * Stores both db counts under the keys getExpiryCounts reads back.
     */
    private fun updateExpiryCounts() {
        sharedPref.get().run {
            putInt("expired_vehicles", dao.getExpiredVehiclesCount())
            putInt("expiring_vehicles", dao.getExpiringVehiclesCount())
        }
    }

    /**
     * Rebuilds the init data map and the movement status map from all vehicles in db.
     */
    private fun createHashMapOfList() {
        // Both maps are cleared and refilled here, so a vehicle deleted from the db drops out of
        // both maps.
        val allVehicles = dao.getListOfAllVehicle()
        initVehicleMap?.clear()
        movementStatusMap.clear()
        // The index is ignored; a vehicle with a null id is skipped in both maps, one without a
        // movement status still gets an init entry with status 0, and a repeated id keeps the
        // later row.
        allVehicles.forEachIndexed { _, vehicle ->
            vehicle?.id?.toLong()?.let { id ->
                initVehicleMap?.put(
                    id,
                    InitVehicleDataModel(
                        id,
                        vehicle.vehicleNumber,
                        vehicle.vehicleMovementStatus?.movementStatus ?: 0,
                        vehicle.isExpired,
                        vehicle.isExpiring,
                        vehicle.hasSubscription,
                        vehicle.isGpsInstalled
                    )
                )
            }

            val id = vehicle?.id
            val status = vehicle?.vehicleMovementStatus
            if (id != null && status != null) {
                movementStatusMap[id.toLong()] = status
            }
        }
    }

    /**
     * Updates the Vehicle data in db
     * @param vehicleData New VehicleDataModel
     */
    suspend fun updateVehicleInDb(vehicleData: VehicleDataModel) {
        // The db write finishes on ioDispatcher before the in-memory maps are touched.
        withContext(ioDispatcher, UpdateVehicleCoroutine(vehicleData, this))
        cacheVehicle(vehicleData)
    }

    /**
     * Returns before the map is filled, because the work is launched rather than awaited; the map
     * is cleared first, so readers in between can find it empty or partly filled.
     */
    fun createHashmapOfNumbers() {
        CoroutineScope(ioDispatcher).launch {
            clearNumberMap()
            getDataList().await().forEach {
                vehicleByNumber?.put(it?.number, it)
            }
        }
    }

    fun clearNumberMap() {
        vehicleByNumber?.clear()
    }

    /**
     * True once any entry has hasGps set; a null map, null entries or hasGps false or null all
     * leave it false.
     */
    fun hasGpsVehicle(): Boolean {

        var hasGpsVehicle = false

        initVehicleMap?.values?.forEach {
            if (it?.hasGps == true) {
                hasGpsVehicle = true
            }
        }

        return hasGpsVehicle
    }

    /**
     * For entries whose hasGps is true, false and null the count is 1.
     */
    fun countVehiclesWithGps(): Int {

        var gpsVehicleCount = 0

        initVehicleMap?.values?.forEach {
            if (it?.hasGps == true) {
                gpsVehicleCount += 1
            }
        }

        return gpsVehicleCount
    }


    /**
     * Compares the number of entries with the number marked expired: 4 entries and 4 expired gives
     * true, an empty map gives 0 == 0 and so true, a null map gives false.
     */
    suspend fun isAllVehiclesExpired(): Deferred<Boolean> {
        return CoroutineScope(ioDispatcher).async {
            val vehicleMap = initVehicleMap ?: return@async false
            vehicleMap.size == getExpiredVehiclesCount().await()
        }
    }

    fun isVehicleExpired(id: Long?): Deferred<Boolean?> {
        return CoroutineScope(ioDispatcher).async(block = IsInvalidVehicleCoroutine(id, this))
    }

    /**
     * First the expired count, then the expiring count, each 0 when never stored.
     */
    fun getExpiryCounts(): kotlin.Pair<Int, Int> {
        return kotlin.Pair(
            sharedPref.get().getInt("expired_vehicles", 0),
            sharedPref.get().getInt("expiring_vehicles", 0)
        )
    }

    @Synchronized
    override fun updateAllData(dataObjects: Collection<VehicleDataModel?>) {
    }

    private suspend fun saveVehicleDetails(vehicleDetails: List<VehicleDetails>?) {
        withContext(ioDispatcher, UpdateExpiringStatusCoroutine(vehicleDetails, this))
    }

    /**
     * The state text becomes a movement status through MovementStatus.fromValue, and the update
     * time is stamped with the current clock.
     */
    internal fun buildVehicleModel(
        details: VehicleDetails, state: String?, isExpired: Boolean, hasSubscription: Boolean,
        isGpsInstalled: Boolean
    ) = VehicleDataModel(
        id = details.vehicleId,
        number = details.vehicleName,
        isExpired = isExpired,
        hasSubscription = hasSubscription,
        isGpsInstalled = isGpsInstalled,
        vehicleMovementStatus = VehicleMovementStatus(movementStatus = MovementStatus.fromValue(state)),
        vehicleUpdatedAt = System.currentTimeMillis()
    )

    /**
     * The stored vehicle is found by uniqueId parsed with toLong, which throws for non-numeric
     * text; when no stored row exists the result is null, and the merged model is returned without
     * being written to the db.
     */
    internal suspend fun getUpdatedVehicleDataFromBatchCall(vehicle: Vehicle): VehicleDataModel? {
        val uniqueId: String = vehicle.uniqueId
        return getDataById(uniqueId).await()?.apply {
            id = vehicle.vehicleDataModel.id
            number = vehicle.vehicleDataModel.vehicleNumber
            state = vehicle.vehicleDataModel.state
            isExpired = vehicle.vehicleDataModel.isExpired
            hasSubscription = vehicle.vehicleDataModel.hasSubscription
            isGpsInstalled = vehicle.vehicleDataModel.isGpsInstalled
            vehiclePermissions = vehicle.vehicleDataModel.vehiclePermissions
            evvelinType = vehicle.vehicleDataModel.evvelinType
            vehicleMovementStatus = vehicle.vehicleDataModel.vehicleMovementStatus
            // Replaces a null movementStatus with 0 whenever the status object itself is present.
            vehicleMovementStatus?.movementStatus =
                vehicle.vehicleDataModel?.vehicleMovementStatus?.movementStatus ?: 0
            activeDuty = vehicle.vehicleDataModel.activeDuty
            expiresAt = vehicle.vehicleDataModel.expiresAt
            renewalStatus = vehicle.vehicleDataModel.renewalStatus
            isExpiring = vehicle.vehicleDataModel.isExpiring
            lastTaltazoTransaction = vehicle.vehicleDataModel.lastTaltazoTransaction
            dtcFaultCount = vehicle.vehicleDataModel.dtcFaultCount
            location = vehicle.vehicleDataModel.location
            isUsesImmobilization = vehicle.vehicleDataModel.isUsesImmobilization
            driverIdList = vehicle.vehicleDataModel.driverIdList
            todayReport = vehicle.vehicleDataModel.todayReport
            vehicleIcon = vehicle.vehicleDataModel.vehicleIcon
            vehicleMake = vehicle.vehicleDataModel.vehicleMake
            isVtSupported = vehicle.vehicleDataModel.isVtSupported
            isMobilized = vehicle.vehicleDataModel.isMobilized
            mobilizationRequestStatus = vehicle.vehicleDataModel.mobilizationRequestStatus
            // Marks the merged model as refreshed now.
            vehicleUpdatedAt = System.currentTimeMillis()
        }
    }

    suspend fun saveVehicles(vehicles: ArrayList<VehicleDataModel>?) {
        withContext(ioDispatcher, UpdateAllMapDataCoroutine(vehicles, this))
    }

    /**
     * Always null.
     */
    override fun getAndFetch(uniqueId: String) = null

    /**
     * The id is parsed with toLong, so non-numeric text throws; a null response returns without
     * any event.
     */
    suspend fun getSingleVehicleDetail(vehicleId: String) {
        val response = vehiclesRepository.getAndUpdateVehicleDetail(vehicleId.toLong()) ?: return
        when (response) {
            is Result.Success -> {
                // The address is resolved before the db write so the stored location carries it;
                // updateVehicleInDb already caches the vehicle, and the success notice carries the
                // vehicle itself.
                response.value?.let { vehicle ->
                    resolveAddress(vehicle)
                    updateVehicleInDb(vehicle)
                    cacheVehicle(vehicle)

                    EventBus.getDefault().post(
                        VehicleManagerNotifier(
                            "notify_single_vehicle_updated_success",
                            vehicle
                        )
                    )
                    postVehicleListUpdated()
                }
            }
            is Result.ServerFailure -> {
                // A server failure both posts the failure event and shows a toast, while a random
                // failure below only posts the event with its message.
                val errorMessage = response.errorMessage
                    ?: ErrorResponseParser.parseErrorMessage(response.errorBody)

                EventBus.getDefault().post(
                    DataManagerEvent(
                        "data_single_vehicle_updated_failure",
                        errorMessage
                    )
                )

                ToastUtils.showToast(errorMessage)
            }
            is Result.RandomFailure -> {
                val errorCode = response.message

                EventBus.getDefault().post(
                    DataManagerEvent(
                        "data_single_vehicle_updated_failure",
                        errorCode
                    )
                )
            }
            else -> {

            }
        }
    }


    /**
     * Reads every stored vehicle on ioDispatcher.
     */
    fun getDataList(): Deferred<List<VehicleDataModel?>> =
        CoroutineScope(ioDispatcher).async { dao.getListOfAllVehicle() }

    /**
     * After the base teardown, cancels pending network and coroutine work, stops event delivery
     * and clears INSTANCE, so the next access to instance builds and injects a fresh manager.
     */
    override fun destroyManager() {
        super.destroyManager()

        batchCall?.cancel()

        unRegisterEventBus()

        refreshJob?.cancel()

        INSTANCE = null

    }


    /**
     * EventBus delivers this off the main thread; each matching message launches its own coroutine
     * on ioDispatcher, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDataReceivedEvents(dataManagerEvent: DataManagerEvent) {
        when (dataManagerEvent.message) {
            "data_vehicle_batch_updated_success" -> {
                CoroutineScope(ioDispatcher).launch(block = OnDataReceivedCoroutine(dataManagerEvent, this))
            }
            "VEHICLE_WITH_UPDATED_LOCATION" -> {
                CoroutineScope(ioDispatcher).launch(block = OnVehicleDataCoroutine(dataManagerEvent, this))
            }
        }
    }

    override suspend fun makeFetchFreshDataCall(collection: Collection<String>?) = Unit

    /**
     * A null id list does nothing; sensor data is requested for the same ids only when the stored
     * call has not been cancelled.
     */
    fun requestVehicleUpdates(vehicleIdsToUpdate: List<Long>?) {
        vehicleIdsToUpdate?.let { vehicleIds ->
            batchCall = vehiclesRepository.getVehiclesByIds(vehicleIds).also {
                if (it.isCanceled.not()) SensorDataManager.getInstance()
                    .getSensorListAndUpdateData(vehicleIds)
            }
        }
    }

    companion object {

        /**
         * Volatile makes a published instance visible to other threads, which the unlocked first
         * read in instance depends on.
         */
        @Volatile
        private var INSTANCE: VehicleFragmentDataManager? = null

        val instance: VehicleFragmentDataManager
            /**
             * Double-checked: the unlocked read covers the common case and the recheck under the
             * lock keeps two threads from each building a manager.
             */
            @JvmName("instance") get() = INSTANCE ?: synchronized(VehicleFragmentDataManager::class.java) {
                INSTANCE ?: VehicleFragmentDataManager().also { INSTANCE = it }
            }

        /**
         * Lets Java callers reach the singleton as a static method.
         */
        @JvmStatic
        fun getInstance(): VehicleFragmentDataManager = instance
    }

    /**
     * No other manager has to initialise before this one.
     */
    override fun provideDependencies(): List<BaseManager> {
        return ArrayList()
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("vehicle_manager_initialised", this)
    }

    /**
     * When the db already holds a vehicle, the cached data is announced before the network status
     * fetch, which runs either way; the method itself returns false right after launching the job.
     */
    override fun onInit(): Boolean {
        refreshJob = CoroutineScope(ioDispatcher).launch {
            val anyVehicle = dao.anyVehicleExist()
            if (!isInitialised() && anyVehicle != null) notifyInitialisation()

            fetchAndUpdateVehicleStatus()

        }
        return false
    }

    public override fun postRefreshedUpdate() {
        EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
    }

    /**
     * The time is taken before the request so it marks when the counts were asked for, not when
     * they arrived.
     */
    suspend fun fetchAndUpdateVehicleStatus() {
        val askedAt = System.currentTimeMillis()
        val response = vehiclesRepository.getVehicleStatusCountData() ?: return
        when (response) {
            is Result.Success -> {
                response.value?.let { updateStatusCounts(it, askedAt) }
            }
            is Result.ServerFailure -> ToastUtils.showToast(
                response.errorMessage
                    ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
            )
            else -> {

            }
        }
    }

    /**
     * A vehicle missing from the db is left alone; otherwise its sensor list and update time are
     * written back through the DAO, and a null sensorData stores null.
     */
    suspend fun updateSensorData(vehicleId: Int, sensorData: List<SensorData>?) {
        withContext(ioDispatcher) {
            getVehicleByIdAsync(vehicleId.toLong()).await()?.apply {
                sensorDataList = sensorData as? MutableList<SensorData>
                vehicleUpdatedAt = System.currentTimeMillis()
                dao.updateData(this)
            }
        }
    }

    /**
     * Parses with toLong, so unlike getVehicleById a non-numeric id throws instead of finding
     * nothing.
     */
    fun getDataById(id: String) = getVehicleByIdAsync(id.toLong())

    /** The vehicle of an id in text form; an id that is no number finds none. */
    fun getVehicleById(id: String?) = getVehicleByIdAsync(id?.toLongOrNull())


    /**
     * The filter is applied in the DAO query, not against the in-memory maps.
     */
    fun getFilteredVehicles(movementStatus: Int): Deferred<List<VehicleDataModel?>?> {
        return CoroutineScope(ioDispatcher).async {
            dao.getFilteredVehiclesByMovementStatus(movementStatus)
        }
    }

    /**
     * Null when the vehicle is not stored.
     */
    fun getSensorDataAsync(vehicleId: Long) = CoroutineScope(ioDispatcher).async {

        getVehicleByIdAsync(vehicleId).await()?.sensorDataList

    }

    /**
     * Every call starts a fresh coroutine scope on ioDispatcher, and nothing here cancels the
     * lookups it starts.
     */
    fun getVehicleByIdAsync(vehicleId: Long?) =
        CoroutineScope(ioDispatcher).async { dao.getDataById(vehicleId) }

    /**
     * Only a vehicle with a location is looked up, and a null address from the helper leaves the
     * existing one in place.
     */
    private fun resolveAddress(vehicle: VehicleDataModel?) {
        if (vehicle?.location != null) {
            mapUtils.getAddressText(vehicle.location)?.let { address ->
                vehicle.location?.address = address
            }
        }
    }


    /**
     * Each vehicle gets its address resolved in place, one after the other; a null list does
     * nothing.
     */
    internal fun resolveAddresses(vehicles: List<VehicleDataModel>?) {
        vehicles?.forEach {
            resolveAddress(it)
        }
    }

    /**
     * A null list does nothing; each vehicle goes through cacheVehicle in order.
     */
    internal fun cacheVehicles(vehicles: List<VehicleDataModel>?) {
        vehicles?.forEach {
            cacheVehicle(it)
        }
    }

    /**
     * Updates the init data map and the movement status map from vehicle data
     */
    internal fun cacheVehicle(vehicle: VehicleDataModel) {
        // Only vehicles already in initVehicleMap have their entry updated, and a vehicle without
        // one is not added there, yet its movement status is still put into movementStatusMap; a
        // null movement status leaves the old one in place.
        vehicle.id?.toLong()?.let { vehicleIdLong ->
            initVehicleMap?.get(vehicleIdLong)?.apply {
                vehicleNumber = vehicle.vehicleNumber
                vehicleId = vehicle.id
                motionsStatus = vehicle.vehicleMovementStatus?.movementStatus ?: 0
                isExpired = vehicle.isExpired
                hasGps = vehicle.isGpsInstalled
                hasSubscription = vehicle.hasSubscription
            }?.also { updatedVehicleData ->
                initVehicleMap?.put(vehicleIdLong, updatedVehicleData)
            }

            vehicle.vehicleMovementStatus?.let { movement ->
                movementStatusMap[vehicleIdLong] = movement
            }
        }
    }

    fun getInitVehicleMap(): HashMap<Long, InitVehicleDataModel?>? {
        return initVehicleMap
    }

    fun getVehiclesNameList(): Deferred<List<String?>?> {
        return CoroutineScope(ioDispatcher).async {
            dao.getVehicleNumberList()
        }
    }

    /**
     * Counts from the in-memory map, unlike the preference counts, which come from the db.
     */
    fun getExpiredVehiclesCount(): Deferred<Int> {
        return CoroutineScope(ioDispatcher).async {
            var expiredVehicleCount = 0
            initVehicleMap?.values?.forEach {
                if (it?.isExpired == true) {
                    expiredVehicleCount += 1
                }
            }

            expiredVehicleCount
        }
    }

    fun getUnexpiredVehicles(): Deferred<List<VehicleDataModel?>?> {
        return CoroutineScope(ioDispatcher).async { dao.getUnexpiredVehicleList() }
    }

    fun getAllVehiclesHavingGps(): Deferred<List<VehicleDataModel?>?> {
        return CoroutineScope(ioDispatcher).async { dao.getActiveGpsVehicleList() }
    }

    fun getNonGpsVehicles(): Deferred<List<VehicleDataModel?>?> {
        return CoroutineScope(ioDispatcher).async { dao.getNonGpsVehicleList() }
    }

    /**
     * Reads the cached status without touching the db.
     */
    fun getMovementStatus(vehicleId: Long?): VehicleMovementStatus? {
        return movementStatusMap[vehicleId]
    }

    /**
     * Reads from the in-memory map, so a vehicle is found only after the maps have been built.
     */
    fun getVehicleNumber(vehicleId: Long?): String? {
        return initVehicleMap?.get(vehicleId)?.vehicleNumber
    }

    /**
     * These overloads accept a Long or an Int id and both go through getVehicleNumber.
     */
    fun getVehicleNumber2(vehicleId: Long?): String? = getVehicleNumber(vehicleId)

    fun getVehicleNumber2(vehicleId: Int?): String? = getVehicleNumber(vehicleId?.toLong())

}
