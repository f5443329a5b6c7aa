/*
 * Wraps ApiService calls for maintenance schedules, reminders, service records, service tasks and
 * vendors, and turns each reply into a Resource that carries either data or an error. Single-item
 * reads and all writes enqueue asynchronously and return a new LiveData for each call, which
 * receives the Resource when a RetryingCallback handler fires. Paged list queries report through a
 * lambda instead, and keep their last Call in a field so a newer query can cancel the one still in
 * flight. The two suspend fetchers call execute() in a blocking loop, reading pageSize items at a
 * time from pageOffset until a short page arrives, and then deliver the whole list once.
 */
package app.solbeTo.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.ixlevio.solbeTo.models.AddServiceTaskRequest
import com.ixlevio.solbeTo.models.AddVendorRequest
import com.ixlevio.solbeTo.models.DeleteRecordResponse
import com.ixlevio.solbeTo.models.RemindersCountModel
import com.ixlevio.solbeTo.models.ServiceRecordModel
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.models.ServiceSchedule
import com.ixlevio.solbeTo.models.ServiceTask
import com.ixlevio.solbeTo.models.VendorModel
import com.ixlevio.network.http.RetryingCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource
import java.io.IOException

class MaintenanceReminderRepository(private val apiService: ApiService) {

    /**
     * Page length for both suspend fetchers; a page holding fewer items than this ends their loop.
     */
    private val pageSize = 50
    /**
     * Start index for the suspend fetchers; nothing in this class reassigns it, so every full
     * fetch starts from 0 and does not depend on earlier fetches.
     */
    private var pageOffset = 0

    /**
     * Holds the latest paged reminder call, and the next field holds the latest schedule call;
     * both are overwritten on every request and never cleared, so they only ever point at the
     * newest call.
     */
    private var reminderCall: Call<List<ServiceReminder>>? = null
    private var scheduleCall: Call<List<ServiceSchedule>>? = null

    /**
     * On a successful reply with no body this still emits, with data null and error unset, so
     * observers must accept a Resource that holds neither.
     */
    fun saveSchedule(serviceSchedule: ServiceSchedule): LiveData<Resource<ServiceSchedule>> {
        val saveScheduleResource = Resource<ServiceSchedule>()
        val saveScheduleMutableLiveData = MutableLiveData<Resource<ServiceSchedule>>()
        apiService.createServiceSchedule(serviceSchedule)
            .enqueue(object : RetryingCallback<ServiceSchedule>() {
                override fun handleFailure(call: Call<ServiceSchedule>, throwable: Throwable) {
                    saveScheduleResource.error = throwable
                    // Assigning value rather than calling postValue requires this handler to run
                    // on the main thread, because LiveData throws otherwise; the same holds for
                    // every handler below that sets value.
                    saveScheduleMutableLiveData.value = saveScheduleResource
                }

                override fun handleSuccess(
                    call: Call<ServiceSchedule>,
                    response: Response<ServiceSchedule>
                ) {
                    saveScheduleResource.data = response?.body()
                    saveScheduleMutableLiveData.value = saveScheduleResource
                }
            })
        return saveScheduleMutableLiveData
    }

    /**
     * Reports true on any successful reply without reading the DeleteRecordResponse body; on
     * failure data stays unset and only error is filled.
     */
    fun deleteRecord(id : Int) : LiveData<Resource<Boolean>> {
        val deleteResource = Resource<Boolean>()
        val deleteRecordLiveData = MutableLiveData<Resource<Boolean>>()
        apiService.deleteServiceRecord(id).enqueue(object : RetryingCallback<DeleteRecordResponse>() {
            override fun handleSuccess(
                call: Call<DeleteRecordResponse>,
                response: Response<DeleteRecordResponse>
            ) {
                deleteResource.data = true
                deleteRecordLiveData.value = deleteResource
            }

            override fun handleFailure(call: Call<DeleteRecordResponse>, throwable: Throwable)
            {
                deleteResource.error = throwable
                deleteRecordLiveData.value = deleteResource
            }
        })
        return deleteRecordLiveData
    }

    fun deleteSchedule(id: Int): MutableLiveData<Resource<ServiceSchedule>> {
        val deleteScheduleResource = Resource<ServiceSchedule>()
        val deleteScheduleLiveData = MutableLiveData<Resource<ServiceSchedule>>()
        apiService.deleteServiceSchedule(id)
            .enqueue(object : RetryingCallback<ServiceSchedule>() {
                override fun handleSuccess(
                    call: Call<ServiceSchedule>,
                    response: Response<ServiceSchedule>
                ) {
                    // The schedule body returned for the delete is passed through as is, and it
                    // may be null.
                    deleteScheduleResource.data = response?.body()
                    deleteScheduleLiveData.value = deleteScheduleResource
                }

                override fun handleFailure(call: Call<ServiceSchedule>, throwable: Throwable) {
                    deleteScheduleResource.error = throwable
                    deleteScheduleLiveData.value = deleteScheduleResource
                }
            })
        return deleteScheduleLiveData
    }

    /**
     * Gathers every vendor page by page and calls resultListener exactly once with either the full
     * list or an error. Example: 80 vendors are fetched as pageStart/pageEnd 0/50, which returns
     * 50 and continues, then 50/100, which returns 30 and stops, so data holds 80 items.
     */
    suspend fun getAllVendors(resultListener: (Resource<List<VendorModel>>) -> Unit) {
        val resource = Resource<List<VendorModel>>()
        // These are local copies, so two fetches running at once don't share their window
        // position.
        var pageStart = pageOffset
        var pageEnd = pageStart + pageSize
        val vendors = arrayListOf<VendorModel>()
        try {
            var hasNext: Boolean
            do {
                val vendorRequest = apiService.getVendors(
                    pageStart = pageStart,
                    pageEnd = pageEnd
                )
                // execute() blocks the calling thread and this function switches no dispatcher, so
                // the caller must run it off the main thread; being a suspend function does not
                // move it there.
                val response = vendorRequest.execute()
                if (response.isSuccessful) {
                    vendors.addAll(response.body() as List<VendorModel>)
                    // Elvis binds tighter than >=, so this reads (size ?: 0) >= pageSize. A page
                    // of 50 continues the loop and a page of 49 ends it.
                    hasNext = response.body()?.size ?: 0 >= pageSize
                    // Slides the window forward by one page, so 0/50 becomes 50/100.
                    pageStart = pageEnd
                    pageEnd += pageSize
                } else {
                    // A non-success reply throws away the pages already gathered and reports only
                    // the HTTP message text.
                    resource.error = Throwable(response.message())
                    resultListener(resource)
                    return
                }
            } while (hasNext)
            resource.data = vendors
            resultListener(resource)
        } catch (e: IOException) {
            resource.error = Throwable(e)
            resultListener(resource)
        }
    }

    /**
     * Fetches one service record by id; a successful reply with no body emits data null.
     */
    fun getServiceRecord(id: Int): LiveData<Resource<ServiceRecordModel>> {
        val serviceRecordResource = Resource<ServiceRecordModel>()
        val serviceRecordLiveData = MutableLiveData<Resource<ServiceRecordModel>>()
        apiService.getServiceRecord(id)
            .enqueue(object : RetryingCallback<ServiceRecordModel>() {
                override fun handleFailure(call: Call<ServiceRecordModel>, throwable: Throwable) {
                    serviceRecordResource.error = throwable
                    serviceRecordLiveData.value = serviceRecordResource
                }

                override fun handleSuccess(
                    call: Call<ServiceRecordModel>,
                    response: Response<ServiceRecordModel>
                ) {
                    serviceRecordResource.data = response?.body()
                    serviceRecordLiveData.value = serviceRecordResource
                }
            })
        return serviceRecordLiveData
    }

    /**
     * Fetches one reminder by id and follows the same emit rules as getServiceRecord.
     */
    fun getServiceReminder(id: Int): LiveData<Resource<ServiceReminder>> {
        val reminderResource = Resource<ServiceReminder>()
        val reminderLiveData = MutableLiveData<Resource<ServiceReminder>>()
        apiService.getServiceReminder(id)
            .enqueue(object : RetryingCallback<ServiceReminder>() {
                override fun handleFailure(call: Call<ServiceReminder>, throwable: Throwable) {
                    reminderResource.error = throwable
                    reminderLiveData.value = reminderResource
                }

                override fun handleSuccess(
                    call: Call<ServiceReminder>,
                    response: Response<ServiceReminder>
                ) {
                    reminderResource.data = response?.body()
                    reminderLiveData.value = reminderResource
                }
            })
        return reminderLiveData
    }

    /**
     * The listener fires only for a successful reply that has a body; failures and empty bodies
     * are dropped silently, so a caller waiting on this gets no signal at all on error.
     */
    fun getRemindersCount(
        startDate: String?,
        vehicleIds: List<Int>?,
        serviceTypes: List<Int>?,
        reminderCountListener: (RemindersCountModel) -> Unit
    ) {
        // The arguments are positional and pass serviceTypes before vehicleIds, the reverse of
        // this method's own parameter order, so they must stay in step with ApiService's
        // signature.
        apiService.getRemindersCount(startDate, serviceTypes, vehicleIds)
            .enqueue(object : RetryingCallback<RemindersCountModel>() {
                override fun handleSuccess(
                    call: Call<RemindersCountModel>,
                    response: Response<RemindersCountModel>
                ) {
                    response?.body()?.let {
                        reminderCountListener(it)
                    }
                }

                override fun handleFailure(
                    call: Call<RemindersCountModel>,
                    throwable: Throwable
                ) {
                }

            })
    }

    /**
     * Issues one page request and replaces reminderCall with it, so a later cancel only reaches
     * the most recent call. The previous call is cancelled unless isNewQuery is false; passing
     * false leaves it running, and its results still reach the callback.
     */
    fun getServiceReminders(
        pageOffset: Int,
        pageLimit: Int,
        scheduleId: Int?,
        startDate: String?,
        vehicleIds: List<Int>?,
        serviceTypes: List<Int>?,
        status: Int?,
        isNewQuery: Boolean?,
        reminderResponseCallback: (List<ServiceReminder>?) -> Unit
    ) {
        //cancel previous call
        if (isNewQuery != false)
            reminderCall?.cancel()

        // A non-null scheduleId selects the per-schedule endpoint, which receives only the paging
        // values. The date, vehicle, type and status filters apply only when scheduleId is null.
        reminderCall = (scheduleId?.let {
            apiService.getRemindersForSchedule(
                pageStart = pageOffset,
                pageEnd = pageLimit,
                scheduleId = it
            )
        }) ?: apiService.getServiceReminders(
            pageStart = pageOffset,
            pageEnd = pageLimit,
            vehicleIds = vehicleIds,
            status = status,
            serviceTypes = serviceTypes,
            startDate = startDate
        )

        // A failure reports null, and a success with no body reports nothing. This lets a caller
        // tell a failed page (null) from an empty one (an empty list).
        reminderCall?.enqueue(object : RetryingCallback<List<ServiceReminder>>() {
            override fun handleFailure(
                call: Call<List<ServiceReminder>>,
                throwable: Throwable
            ) {
                reminderResponseCallback(null)
            }

            override fun handleSuccess(
                call: Call<List<ServiceReminder>>,
                response: Response<List<ServiceReminder>>
            ) {
                response?.body()?.let {
                    reminderResponseCallback(it)
                }
            }
        })
    }

    /**
     * Loads one schedule by id; the result is wrapped the same way as in updateSchedule.
     */
    fun getScheduleById(id: Int): MutableLiveData<Resource<ServiceSchedule>> {
        val getScheduleResource = Resource<ServiceSchedule>()
        val getScheduleLiveData = MutableLiveData<Resource<ServiceSchedule>>()
        apiService.getServiceSchedule(id)
            .enqueue(object : RetryingCallback<ServiceSchedule>() {
                override fun handleSuccess(
                    call: Call<ServiceSchedule>,
                    response: Response<ServiceSchedule>
                ) {
                    getScheduleResource.data = response?.body()
                    getScheduleLiveData.value = getScheduleResource
                }

                override fun handleFailure(call: Call<ServiceSchedule>, throwable: Throwable) {
                    getScheduleResource.error = throwable
                    getScheduleLiveData.value = getScheduleResource
                }
            })
        return getScheduleLiveData
    }

    /**
     * Unlike getServiceReminders, this cancels only when cancelPrevious is true. With false the
     * earlier call keeps running, and because each enqueue has its own callback object, that older
     * call can still answer after the newer one.
     */
    fun getServiceSchedules(
        pageOffset: Int,
        pageLimit: Int,
        searchQuery: String,
        vehicleIds: List<Int>?,
        serviceTypes: List<Int>?,
        cancelPrevious: Boolean,
        scheduleResponseCallback: (List<ServiceSchedule>?) -> Unit
    ) {
        //cancel previous call
        if (cancelPrevious)
            scheduleCall?.cancel()

        // The call replaced here is not cancelled by this assignment; only the check above stops
        // it.
        scheduleCall = apiService.getServiceSchedules(
            pageStart = pageOffset,
            pageEnd = pageLimit,
            searchQuery = searchQuery,
            vehicleIds = vehicleIds,
            serviceTypes = serviceTypes
        )
        // Uses the same null-on-failure, nothing-on-empty-body contract as the reminder query.
        scheduleCall?.enqueue(object : RetryingCallback<List<ServiceSchedule>>() {
            override fun handleFailure(
                call: Call<List<ServiceSchedule>>,
                throwable: Throwable
            ) {
                scheduleResponseCallback(null)
            }

            override fun handleSuccess(
                call: Call<List<ServiceSchedule>>,
                response: Response<List<ServiceSchedule>>
            ) {
                response?.body()?.let {
                    scheduleResponseCallback(it)
                }
            }
        })
    }

    /**
     * Uses the same paging loop and stop rule as getAllVendors, here against getServiceTasks; the
     * worked example there applies unchanged.
     */
    suspend fun getAllServiceTasks(resultListener: (Resource<List<ServiceTask>>) -> Unit) {
        val resource = Resource<List<ServiceTask>>()
        var pageStart = pageOffset
        var pageEnd = pageStart + pageSize
        val serviceTasks = arrayListOf<ServiceTask>()
        try {
            var hasNext: Boolean
            do {
                val serviceTaskRequest =
                    apiService.getServiceTasks(pageStart = pageStart, pageEnd = pageEnd)
                val response = serviceTaskRequest.execute()
                if (response.isSuccessful) {
                    // The item count gathered so far grows by whole pages, so a failure on a later
                    // page loses everything collected before it.
                    serviceTasks.addAll(response.body() as List<ServiceTask>)
                    hasNext = response.body()?.size ?: 0 >= pageSize
                    pageStart = pageEnd
                    pageEnd += pageSize
                } else {
                    resource.error = Throwable(response.message())
                    resultListener(resource)
                    return
                }
            } while (hasNext)
            resource.data = serviceTasks
            resultListener(resource)
        } catch (e: IOException) {
            resource.error = Throwable(e)
            resultListener(resource)
        }
    }

    /**
     * A successful reply with no body emits nothing, so the returned LiveData never gets a value.
     * This differs from saveSchedule, which emits null data in that case.
     */
    fun addServiceTask(addServiceTaskRequest: AddServiceTaskRequest): LiveData<Resource<ServiceTask>> {
        val resource = Resource<ServiceTask>()
        val liveData = MutableLiveData<Resource<ServiceTask>>()
        apiService.addServiceTask(addServiceTaskRequest = addServiceTaskRequest)
            .enqueue(object : RetryingCallback<ServiceTask>() {
                override fun handleFailure(call: Call<ServiceTask>, throwable: Throwable) {
                    resource.error = throwable
                    liveData.value = resource
                }

                // Data and value are set only inside let, so error stays unset on this path.
                override fun handleSuccess(call: Call<ServiceTask>, response: Response<ServiceTask>) {
                    response?.body()?.let {
                        resource.data = it
                        liveData.value = resource
                    }
                }
            })
        return liveData
    }

    /**
     * Has the same silent empty-body behaviour as addServiceTask, but it returns MutableLiveData,
     * so callers can also write to it.
     */
    fun addVendor(addVendorRequest: AddVendorRequest): MutableLiveData<Resource<VendorModel>> {
        val resource = Resource<VendorModel>()
        val liveData = MutableLiveData<Resource<VendorModel>>()
        apiService.addVendor(addVendorRequest = addVendorRequest)
            .enqueue(object : RetryingCallback<VendorModel>() {
                override fun handleFailure(call: Call<VendorModel>, throwable: Throwable) {
                    resource.error = throwable
                    liveData.value = resource
                }

                override fun handleSuccess(call: Call<VendorModel>, response: Response<VendorModel>) {
                    response?.body()?.let {
                        resource.data = it
                        liveData.value = resource
                    }

                }
            })
        return liveData
    }

    /**
     * Sends a multipart request with plain fields from partMap, the record-detail parts and the
     * attachment parts as separate lists, in the positional order of createServiceRecord.
     */
    fun addServiceRecord(
        partMap: HashMap<String, RequestBody>,
        serviceRecordDetails: List<MultipartBody.Part>,
        attachmentPartsList: List<MultipartBody.Part>
    ): LiveData<Resource<ServiceRecordModel>> {
        val resource = Resource<ServiceRecordModel>()
        val liveData = MutableLiveData<Resource<ServiceRecordModel>>()
        apiService
            .createServiceRecord(partMap, serviceRecordDetails, attachmentPartsList)
            .enqueue(object : RetryingCallback<ServiceRecordModel>() {
                override fun handleFailure(call: Call<ServiceRecordModel>, throwable: Throwable) {
                    resource.error = throwable
                    liveData.value = resource
                }

                override fun handleSuccess(
                    call: Call<ServiceRecordModel>,
                    response: Response<ServiceRecordModel>
                ) {
                    // The created record from the reply, possibly null, goes straight into data.
                    resource.data = response?.body()
                    liveData.value = resource
                }
            })
        return liveData
    }

    /**
     * Works like addServiceRecord for an existing id, adding dropAttachmentPartsList between the
     * detail parts and the new attachments; all of these are positional.
     */
    fun updateServiceRecord(
        id: Int,
        partMap: HashMap<String, RequestBody>,
        serviceRecordDetails: List<MultipartBody.Part>,
        dropAttachmentPartsList: List<MultipartBody.Part>,
        attachmentPartsList: List<MultipartBody.Part>
    ): LiveData<Resource<ServiceRecordModel>> {
        val resource = Resource<ServiceRecordModel>()
        val liveData = MutableLiveData<Resource<ServiceRecordModel>>()
        apiService
            .updateServiceRecord(
                id,
                partMap,
                serviceRecordDetails,
                dropAttachmentPartsList,
                attachmentPartsList
            )
            .enqueue(object : RetryingCallback<ServiceRecordModel>() {
                override fun handleFailure(call: Call<ServiceRecordModel>, throwable: Throwable) {
                    resource.error = throwable
                    liveData.value = resource
                }

                override fun handleSuccess(
                    call: Call<ServiceRecordModel>,
                    response: Response<ServiceRecordModel>
                ) {
                    resource.data = response?.body()
                    liveData.value = resource
                }
            })
        return liveData
    }

    /**
     * Sends the whole schedule for the given id. A successful reply with no body emits data null,
     * as saveSchedule does.
     */
    fun updateSchedule(
        id: Int,
        serviceSchedule: ServiceSchedule
    ): LiveData<Resource<ServiceSchedule>> {
        val updateScheduleResource = Resource<ServiceSchedule>()
        val updateScheduleLiveData = MutableLiveData<Resource<ServiceSchedule>>()
        apiService.updateServiceSchedule(id, serviceSchedule)
            .enqueue(object : RetryingCallback<ServiceSchedule>() {
                override fun handleSuccess(
                    call: Call<ServiceSchedule>,
                    response: Response<ServiceSchedule>
                ) {
                    updateScheduleResource.data = response?.body()
                    updateScheduleLiveData.value = updateScheduleResource
                }

                override fun handleFailure(call: Call<ServiceSchedule>, throwable: Throwable) {
                    updateScheduleResource.error = throwable
                    updateScheduleLiveData.value = updateScheduleResource
                }
            })
        return updateScheduleLiveData
    }
}
