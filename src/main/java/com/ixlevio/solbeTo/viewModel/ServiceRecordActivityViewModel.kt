/*
 * Prepares and sends a vehicle service record, and supplies the lists and loader state its screen
 * shows. The screen fills serviceRecordModel, attachments and dropAttachments.
 * createReminderRecord then turns them into a text-field map and multipart parts through four
 * private builders, each run on Dispatchers.Default. Depending on the screen mode, it calls the
 * repository's update or add. The read and delete calls return the repository's LiveData directly,
 * while vendors and tasks are fetched on the IO dispatcher through result handlers. Most calls set
 * showLoaderLiveData to true, and in this class only getAllVehicles sets it back to false.
 */
package com.ixlevio.solbeTo.viewModel

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attachments.Attachment2
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.models.AddServiceTaskRequest
import com.ixlevio.solbeTo.models.AddVendorRequest
import com.ixlevio.solbeTo.models.ServiceRecordModel
import com.ixlevio.solbeTo.models.ServiceRecordScreenMode
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.models.ServiceTask
import com.ixlevio.solbeTo.models.VendorModel
import dagger.Lazy
import app.di2.AppComponent
import extensions.toTextRequestBody
import app.helpers.FileUploadUtils
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.solbeTo.repository.MaintenanceReminderDataManager
import app.solbeTo.repository.MaintenanceReminderRepository
import viewmodel.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody
import storage.prefs.PreferenceStore
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class ServiceRecordActivityViewModel : ViewModel(), LifecycleObserver {

    companion object {
    }

    @Inject
    lateinit var maintenanceReminderRepository: MaintenanceReminderRepository
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>
    /**
     * A null list means no files are uploaded. Entries whose uri is null or a full web URL are
     * left out of the upload.
     */
    var attachments: MutableList<Attachment2>? = null
    var isEditMode: Boolean = false
    var isFirstLoad: Boolean = true
    val vendorsLiveData = MutableLiveData<List<VendorModel>?>()
    val tasksLiveData = MutableLiveData<List<ServiceTask>?>()
    val screenModeLiveData = MutableLiveData<ServiceRecordScreenMode>()
    /**
     * If this is null, the field map comes out empty and the task list has no parts. An edit
     * request then returns null before any request is built.
     */
    var serviceRecordModel: ServiceRecordModel? = ServiceRecordModel()
    val showLoaderLiveData = MutableLiveData<Boolean>()
    /**
     * Only the keys are sent, one drop_attachments[] field each. The values are never read in this
     * class.
     */
    val dropAttachments = HashMap<String, String?>()
    val vehicleLiveData = MutableLiveData<VehicleDataModel>()

    init {
        // Fills the injected repository and preferences
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Builds one attachments[] part per local file. For example, one local file URI plus one https
     * link gives a single part. A null result from createFilePart is skipped rather than failing
     * the whole list.
     */
    private suspend fun getAttachmentsList(): java.util.ArrayList<MultipartBody.Part> {
        return withContext(this.viewModelScope.coroutineContext + Dispatchers.Default) {
            val attachmentsList = java.util.ArrayList<MultipartBody.Part>()
            attachments?.forEach { attach ->
                val uri = attach.uri
                if (uri != null) {
                    // Only local files are uploaded, remote ones are already stored
                    if (!Patterns.WEB_URL.matcher(uri).matches()) {
                        val path = Uri.parse(uri)
                        val fileUpload = FileUploadUtils.createFilePart(
                            "attachments[]",
                            path
                        )
                        if (fileUpload != null) {
                            attachmentsList.add(fileUpload)
                        }
                    }
                }
            }

            return@withContext attachmentsList
        }
    }

    /**
     * An empty map gives an empty list, so an update then drops nothing.
     */
    private suspend fun getDropAttachmentsList(): java.util.ArrayList<MultipartBody.Part> {
        return withContext(this.viewModelScope.coroutineContext + Dispatchers.Default) {
            val dropList = java.util.ArrayList<MultipartBody.Part>()
            if (dropAttachments.keys.isNotEmpty()) {
                for (key in dropAttachments.keys) {
                    dropList.add(MultipartBody.Part.createFormData("drop_attachments[]", key))
                }
            }

            return@withContext dropList
        }
    }


    /**
     * Only non-null fields become entries, so the request carries no key for an unset field.
     * Numbers and dates are sent as their toString() text. daysTaken goes out under the key
     * time_taken.
     */
    private suspend fun getServiceRecordMap(): HashMap<String, RequestBody> {
        return withContext(this.viewModelScope.coroutineContext + Dispatchers.Default) {
            val serviceRecordMap = HashMap<String, RequestBody>()
            serviceRecordModel?.title?.let {
                serviceRecordMap["title"] = it.toTextRequestBody()
            }
            serviceRecordModel?.truckId?.let {
                serviceRecordMap["truck_id"] = it.toString().toTextRequestBody()
            }
            serviceRecordModel?.servicedOn?.let {
                serviceRecordMap["serviced_on"] = it.toString().toTextRequestBody()
            }
            serviceRecordModel?.odometerReading?.let {
                serviceRecordMap["odometer_reading"] = it.toString().toTextRequestBody()
            }
            serviceRecordModel?.originalServiceDate?.let {
                serviceRecordMap["original_service_date"] = it.toString().toTextRequestBody()
            }
            serviceRecordModel?.vendorId?.let {
                serviceRecordMap["vendor_id"] = it.toString().toTextRequestBody()
            }
            serviceRecordModel?.daysTaken?.let {
                serviceRecordMap["time_taken"] = it.toString().toTextRequestBody()
            }
            serviceRecordModel?.totalCost?.let {
                serviceRecordMap["total_cost"] = it.toString().toTextRequestBody()
            }
            serviceRecordModel?.remarks?.let {
                serviceRecordMap["remarks"] = it.toTextRequestBody()
            }
            serviceRecordModel?.reminderId?.let {
                serviceRecordMap["reminder_id"] = it.toString().toTextRequestBody()
            }

            return@withContext serviceRecordMap
        }
    }

    /**
     * Adds one task_ids[] part per id, in list order. Duplicate ids are kept.
     */
    private suspend fun getTasksList(): List<MultipartBody.Part> {
        return withContext(this.viewModelScope.coroutineContext + Dispatchers.Default) {
            val tasksList = java.util.ArrayList<MultipartBody.Part>()
            serviceRecordModel?.taskIds?.forEach {
                tasksList.add(MultipartBody.Part.createFormData("task_ids[]", it.toString()))
            }

            return@withContext tasksList
        }
    }

    /**
     * Edit mode calls updateServiceRecord with the record id and the drop list. Any other mode,
     * including an unset one, calls addServiceRecord without a drop list. The builders run one
     * after another as the arguments are evaluated.
     */
    suspend fun createReminderRecord(): LiveData<Resource<ServiceRecordModel>>? {
        // setValue is main-thread only, so this suspend function must be called from the main
        // thread.
        showLoaderLiveData.value = true
        return if (screenModeLiveData.value == ServiceRecordScreenMode.RECORD_EDIT) {
            // Returns null here after the loader flag has already been set to true.
            val id = serviceRecordModel?.id ?: return null
            maintenanceReminderRepository.updateServiceRecord(
                id,
                getServiceRecordMap(),
                getTasksList(),
                getDropAttachmentsList(),
                getAttachmentsList()
            )
        } else {
            maintenanceReminderRepository.addServiceRecord(
                getServiceRecordMap(),
                getTasksList(),
                getAttachmentsList()
            )
        }
    }

    /**
     * Sets the loader flag and hands back the repository's LiveData. Nothing in this method clears
     * the flag afterwards.
     */
    fun deleteServiceRecord(id: Int): LiveData<Resource<Boolean>> {
        showLoaderLiveData.value = true
        return maintenanceReminderRepository.deleteRecord(id)
    }

    fun getServiceRecord(id: Int): LiveData<Resource<ServiceRecordModel>> {
        showLoaderLiveData.value = true
        return maintenanceReminderRepository.getServiceRecord(id)
    }

    fun getServiceReminder(id: Int): LiveData<Resource<ServiceReminder>> {
        showLoaderLiveData.value = true
        return maintenanceReminderRepository.getServiceReminder(id)
    }

    /**
     * Unlike the fetch and read calls, this does not touch the loader flag. addVendor behaves the
     * same way.
     */
    fun addServiceTask(title: String): LiveData<Resource<ServiceTask>> {
        return maintenanceReminderRepository.addServiceTask(AddServiceTaskRequest(title))
    }

    fun addVendor(addVendorRequest: AddVendorRequest): LiveData<Resource<VendorModel>> {
        return maintenanceReminderRepository.addVendor(addVendorRequest = addVendorRequest)
    }

    /**
     * Runs in viewModelScope, which uses the main dispatcher, so setting the loader value inside
     * apply is allowed. Null entries are removed from the list. The result is only returned and is
     * not posted to vehicleLiveData.
     */
    fun getAllVehicles(): Deferred<MutableList<VehicleDataModel>> {
        return viewModelScope.async {
            val deferredVehicleModel = VehicleFragmentDataManager.getInstance().getDataList()
            return@async deferredVehicleModel.await().filterNotNull().toMutableList().apply {
                showLoaderLiveData.value = false
            }
        }
    }

    /**
     * The repository call runs on the IO dispatcher. Its result goes to a ShowLoaderResultHandler
     * built with this ViewModel, and this method publishes nothing itself.
     */
    fun fetchAllVendors() {
        showLoaderLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            MaintenanceReminderDataManager.getInstance()
                .fetchVendors(ShowLoaderResultHandler(this@ServiceRecordActivityViewModel))
        }
    }

    /**
     * Follows the same path as fetchAllVendors, except the result goes to a
     * ServiceLoaderResultHandler.
     */
    fun fetchServiceTask() {
        showLoaderLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            MaintenanceReminderDataManager.getInstance()
                .fetchServiceTasks(ServiceLoaderResultHandler(this@ServiceRecordActivityViewModel))
        }
    }
}
