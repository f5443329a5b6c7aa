/*
 * Loads service tasks, vendors, service reminders and schedules through an injected repository,
 * and announces each reminder or schedule page on the default EventBus. A single shared instance
 * comes from getInstance, and its init block injects the repository before any fetch can run.
 * fetchServiceTasks and fetchVendors store their results in fields that getServiceTaskTitle and
 * getVendorName scan later, so those lookups return null until the matching fetch has succeeded.
 * Single reminders are read by id through the base manager's getDataObject. destroyManager drops
 * the shared reference, so the next getInstance builds and injects a new manager.
 */
package app.solbeTo.repository

import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.common.manager.BaseDataManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.models.ServiceSchedule
import com.ixlevio.solbeTo.models.ServiceTask
import com.ixlevio.solbeTo.models.VendorModel
import app.di2.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MaintenanceReminderDataManager : BaseDataManager<ServiceReminder>() {

    @Inject
    lateinit var maintenanceReminderRepository: MaintenanceReminderRepository


    companion object {
        @Volatile
        private var instance: MaintenanceReminderDataManager? = null

        fun getInstance(): MaintenanceReminderDataManager {
            // Double-checked locking: the volatile field is read once without a lock and read
            // again inside the synchronized block, so two threads racing on the first call still
            // end up sharing one instance.
            return instance ?: synchronized(MaintenanceReminderDataManager::class.java) {
                instance ?: MaintenanceReminderDataManager().also {
                    instance = it
                }
            }
        }
    }

    init {
        // Injection happens during construction, so maintenanceReminderRepository is set before
        // any fetch method can be called.
        AppComponent.getInstance().getComponent().inject(this)
    }

    private val reminderList = arrayListOf<ServiceReminder>()


    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("maintenance_data_manager_initialised", this)
    }

    override fun provideDependencies(): List<BaseManager> {
        return emptyList()
    }

    var serviceTasks: List<ServiceTask>? = null

    var vendors: MutableList<VendorModel>? = null


    override fun onInit(): Boolean {
        return true
    }


    /**
     * serviceTasks is replaced only when the response carries data; on a null payload the previous
     * list stays and the callback receives false.
     */
    suspend fun fetchServiceTasks(message: (Boolean) -> Unit) {
        maintenanceReminderRepository.getAllServiceTasks { res ->
            val data = res.data
            if (data != null) {
                serviceTasks = data
                message.invoke(true)
            } else {
                message.invoke(false)
            }
        }
    }

    suspend fun fetchVendors(message: (Boolean) -> Unit) {
        maintenanceReminderRepository.getAllVendors { res ->
            val data = res.data
            if (data != null) {
                // Kept as a mutable list so addVendor can append vendors without another fetch.
                vendors = data.toMutableList()
                message.invoke(true)
            } else {
                message.invoke(false)
            }
        }
    }

    fun addVendor(vendor: VendorModel) {
        // Does nothing while vendors is still null, that is, before fetchVendors has succeeded.
        vendors?.add(vendor)
    }

    fun fetchReminders(
        lowerLimit: Int,
        upperLimit: Int,
        vehicleId: Int? = null,
        measurement: String? = null,
        serviceTaskList: List<Int>? = null,
        statusList: List<Int>? = null,
        ordering: Int? = null,
        canShowLoader: Boolean? = null,
        source: MaintenanceReminderEvent.ReminderSource,
        reminderListSize: (Int) -> Unit
    ) {
        // A new list is made on each call, so every posted event carries only this page's
        // reminders and not earlier pages.
        val tempList = arrayListOf<ServiceReminder>()
        maintenanceReminderRepository.getServiceReminders(
            lowerLimit,
            upperLimit,
            vehicleId,
            measurement,
            serviceTaskList,
            statusList,
            ordering,
            canShowLoader
        ) { data ->
            if (data != null) {
                // This branch runs only for a non-null page. For example, a page of 20 reminders
                // reports 20 to reminderListSize and posts those 20. A null page triggers no
                // callback, no event and no softInit.
                tempList.addAll(data)
                reminderListSize.invoke(tempList.size)
                EventBus.getDefault().post(
                    MaintenanceReminderEvent(
                        "reminder_list_received", PaginatedResponseModel(
                            canShowLoader, tempList
                        ), source
                    )
                )
                // Runs after the event has been posted, and only when a page was delivered.
                softInit()
            }
        }
    }


    fun fetchSchedules(
        ll: Int,
        ul: Int,
        searchQuery: String,
        serviceTaskList: List<Int>?,
        statusList: List<Int>?,
        canShowLoader: Boolean,
        scheduleListSize: (Int) -> Unit
    ) {
        val scheduleList = arrayListOf<ServiceSchedule>()
        maintenanceReminderRepository.getServiceSchedules(
            ll, ul, searchQuery, serviceTaskList, statusList, canShowLoader
        ) { data ->
            data?.let { scheduleList.addAll(it) }
            // Unlike fetchReminders, a null response still reports size 0 and posts an event with
            // an empty list. No source is attached to this event.
            scheduleListSize.invoke(scheduleList.size)
            EventBus.getDefault().post(
                MaintenanceReminderEvent(
                    "schedule_list_received",
                    PaginatedResponseModel(canShowLoader, scheduleList)
                )
            )
        }
    }


    override fun destroyManager() {
        // Clears only the singleton reference, so the next getInstance creates a new manager and
        // injects it again.
        instance = null
    }

    fun getReminderById(id: String): ServiceReminder? {
        return getDataObject(id)
    }


    override fun getAndFetch(uniqueId: String): ServiceReminder? {
        return getReminderById(uniqueId)
    }


    /**
     * The scan runs on the Default dispatcher. It returns null when vendors is unset or no id
     * matches, and it does not stop at the first hit, so with duplicate ids the last match wins.
     */
    suspend fun getVendorName(vendorId: Long?) = withContext(Dispatchers.Default) {
        var name: String? = null
        vendors?.forEach {
            if (vendorId == it.id) name = it.name
        }
        return@withContext name
    }

    /**
     * Same lookup pattern as getVendorName, over serviceTasks: null when the list is unset or no
     * id matches, and the last match wins.
     */
    suspend fun getServiceTaskTitle(serviceTaskId: Int?) =
        withContext(Dispatchers.Default) {
            var title: String? = null
            serviceTasks?.forEach {
                if (serviceTaskId == it.id) title = it.title
            }
            return@withContext title
        }


}
