/*
 * Keeps per-vehicle sensor readings in VehicleFragmentDataManager current and tells the vehicle UI
 * to refresh. Bulk readings come from SensorRepository, are parsed by FuelSensorUtil and written
 * vehicle by vehicle. Single-vehicle updates arrive as DataManagerEvent posts on the EventBus. A
 * per-vehicle polling coroutine asks HttpReportRequest for the fuel sensor card and, on a
 * summarized reading, writes it into the stored list and stops. Each write path ends by posting a
 * VehicleManagerNotifier with "update_vehicle_ui", and destroyManager cancels the held jobs, drops
 * the singleton and unregisters from the bus.
 */
package com.ixlevio.common.manager.data

import app.di2.AppComponent
import com.ixlevio.common.manager.BaseDataManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.sensor.model.VehicleSensorsModel
import extensions.registerEventBus
import fuel.sensor.FuelSensorUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import dm.HttpReportRequest
import sensor.repository.SensorRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SensorDataManager : BaseDataManager<VehicleSensorsModel>() {

    init {
        registerEventBus(this)
        // Injection must run at construction because the @Inject fields are lateinit and read by
        // every coroutine this class launches; reading one before injection throws
        // UninitializedPropertyAccessException.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var sensorsRepository: SensorRepository

    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    companion object {
        @Volatile
        private var instance: SensorDataManager? = null

        fun getInstance(): SensorDataManager {
            // In this double-checked locking, the @Volatile read skips the lock once an instance
            // exists, and the second check inside the lock stops two threads from each creating
            // one.
            return instance ?: synchronized(SensorDataManager::class.java) {
                instance ?: SensorDataManager().also { instance = it }
            }
        }

    }

    override fun provideDependencies(): List<BaseManager> {
        return emptyList()
    }

    override fun onInit(): Boolean {
        return true
    }

    override fun provideInitialisingEvent(): InitialisingEvent? {
        return null
    }

    /**
     * Returns null for every id; lookups by id in this class go through getItemFromId instead.
     */
    override fun getAndFetch(uniqueId: String): VehicleSensorsModel? {
        return null
    }

    /**
     * Returns a Deferred on the IO dispatcher, and the Long id is narrowed with toInt(), so id 42
     * becomes vehicleId 42. A null id or a null result from VehicleFragmentDataManager completes
     * with null.
     */
    fun getItemFromId(id: Long?) = CoroutineScope(ioDispatcher).async {
        if (id == null) return@async null

        val carDetailsModel = VehicleFragmentDataManager.getInstance().getSensorDataAsync(id).await()
        carDetailsModel?.let { model ->
            VehicleSensorsModel(id.toInt(), model)
        }
    }

    fun getSensorListAndUpdateData(objectUniqueIds: List<Long>) {
        sensorsRepository.getAllVehicleSensors(objectUniqueIds) { response ->
            updateVehicleSensors(response)
        }
    }

    /**
     * Only the most recent updateVehicleSensors launch is held here, so destroyManager cancels
     * that one.
     */
    private var job: Job? = null

    /**
     * Holds one fuel polling job per vehicle id; startJobToFetchFuelSensor cancels and replaces
     * any earlier entry for the same id.
     */
    private val fuelSensorJobs = ConcurrentHashMap<Long, Job>()

    override fun destroyManager() {
        job?.cancel()
        fuelSensorJobs.values.forEach { it.cancel() }
        fuelSensorJobs.clear()
        // Clearing the instance makes the next getInstance call build a new manager, which
        // registers and injects again.
        instance = null
        unRegisterEventBus()
    }

    private fun updateVehicleSensors(response: SensorAllVehicleResponse?) {
        job =
            CoroutineScope(ioDispatcher).launch {
                // When the response is null, no vehicle is updated and no UI event is posted.
                if (response == null) return@launch
                // Entries without a truckID are skipped, and the rest have their data re-read as
                // JSON text before parsing. The UI event below is posted once, after all entries.
                response.data?.forEach { model ->
                    model.truckID?.toInt()?.let { truckId ->
                        VehicleFragmentDataManager.getInstance().updateSensorData(
                            vehicleId = truckId,
                            sensorData = FuelSensorUtil.parseSensors(
                                JSONObject(model.data.toString())
                            )
                        )
                    }
                }
                EventBus.getDefault().post(
                    VehicleManagerNotifier(
                        "update_vehicle_ui"
                    )
                )
            }
    }

    // Polls the fuel sensor card every two minutes and swaps a summarized reading into the
    // stored sensor list; stops after more than ten unsummarized responses.
    fun startJobToFetchFuelSensor(vehicleId: Long, fuelSensorData: SensorData) {
        // The polling loop shares this counter with the callback coroutines, which increment it
        // for each unsummarized reply; once it reaches eleven, the check after the following delay
        // ends the job.
        var count = 0
        val existingSensorList = arrayListOf<SensorData>()
        fuelSensorJobs[vehicleId]?.cancel()
        fuelSensorJobs[vehicleId] = CoroutineScope(defaultDispatcher).launch {
            val pollingScope = this
            if (count > 10) {
                cancel()
                return@launch
            }
            var existingData = getItemFromId(vehicleId).await()
            while (true) {
                // ArrayList equality compares elements, so the local copy is rebuilt only when the
                // stored list has changed. A missing or non-ArrayList list leaves the copy empty.
                if (existingSensorList != existingData?.data) {
                    existingSensorList.clear()
                    val data = existingData?.data as? ArrayList<SensorData> ?: emptyList()
                    existingSensorList.addAll(data)
                }
                // This pass's model is captured because existingData is reassigned after the
                // delay, while the callback may run later.
                val innerExistingData = existingData
                httpReportRequest.fetchFuelSensorCard(vehicleId) { response ->
                    response?.data?.let { newData ->
                        CoroutineScope(ioDispatcher).launch {
                            if (newData.isSummarized != true) {
                                count++
                                return@launch
                            }
                            // Every entry whose sensorId is fuel is overwritten in place with the
                            // new reading; set inside forEachIndexed does not change the list's
                            // size.
                            newData.sensorId = "fuel"
                            existingSensorList.forEachIndexed { index, sensorModel ->
                                if (sensorModel.sensorId == "fuel") {
                                    existingSensorList[index] = newData
                                    if (innerExistingData != null) {
                                        innerExistingData.data = existingSensorList
                                        updateSingleVehicleData(innerExistingData)
                                        // This stops the polling loop once the summarized
                                        // reading is stored.
                                        pollingScope.cancel()
                                    }
                                }
                            }
                        }
                    } ?: run {
                        // Here cancel() acts on the polling coroutine, so a null reply or null
                        // data ends polling instead of counting toward the limit.
                        cancel()
                    }
                }
                // Cancellation from the callbacks takes effect at this point, because delay is
                // where the loop suspends and it throws CancellationException once the job is
                // cancelled.
                delay(TimeUnit.MINUTES.toMillis(2))
                if (count > 10) {
                    cancel()
                    return@launch
                }
                existingData = getItemFromId(vehicleId).await()
            }
        }
    }


    suspend fun updateSingleVehicleData(response: VehicleSensorsModel?) {
        // A null model is ignored, which also covers events whose payload was not a
        // VehicleSensorsModel.
        response ?: return
        VehicleFragmentDataManager.getInstance().updateSensorData(
            vehicleId = response.vehicleId, sensorData = response.data
        )
        EventBus.getDefault().post(
            VehicleManagerNotifier(
                "update_vehicle_ui"
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDataReceivedEvents(dataManagerEvent: DataManagerEvent) {
        // Only the single_vehicle_sensor_update message is handled; the update then moves to the
        // IO dispatcher before it writes.
        if (dataManagerEvent.message == "single_vehicle_sensor_update") {
            CoroutineScope(ioDispatcher).launch {
                val response = dataManagerEvent.`object` as? VehicleSensorsModel
                updateSingleVehicleData(response)
            }
        }
    }

}
