package com.ixlevio.taltazo_new.viewmodels

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import viewmodel.Resource
import app.core.common.di.component.EventBus
import app.core.common.upload.AttachmentPartFactory
import app.helpers.ViewUtils
import app.core.ui.adapter.DeliveryAddressAdapter
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo_new.model.DeliveryAddressModel
import com.ixlevio.taltazo_new.model.TaltazoApplicationResponse
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import com.ixlevio.reportIssue.models.Attachment
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Injection runs in init, so taltazoHttpApiService is available before any method is called.
 */
class TaltazoVehicleDetailsFragmentViewModel : ViewModel() {

    private val ATTACHMENT = "attachments[]"
    private val DELETE_RC_IDS = "delete_rc_ids[]"
    private val VEHICLE_NUMBER = "vehicle_number"
    private val VEHICLE_CLASS = "npci_vehicle_class_id"
    private val DISPATCH_ADDRESS_ID = "dispatch_address_id"

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    init {
        // Fills in the injected fields, such as taltazoHttpApiService
        EventBus.getInstance().getComponent().inject(this)
    }

    val selectedDeliveryAddressLiveData = MutableLiveData<DeliveryAddressModel>()
    val editIconClickedLiveData = MutableLiveData<Boolean>()
    var taltazoVehicleErrorMessageLiveData = MutableLiveData<String>()

    /**
     * Adapter callbacks are only forwarded into LiveData so the fragment can react without holding
     * adapter references. Setting value requires the main thread.
     */
    private val selectedDeliveryAddressListener = { deliveryAddressModel: DeliveryAddressModel ->
        selectedDeliveryAddressLiveData.value = deliveryAddressModel
    }

    private val editDeliveryAddressListener = { shouldEdit: Boolean ->
        editIconClickedLiveData.value = shouldEdit
    }

    val deliveryAddressAdapter = DeliveryAddressAdapter(
        emptyList(),
        selectedDeliveryAddressListener,
        editDeliveryAddressListener
    )

    val showLoader = MutableLiveData<Boolean>()

    fun fetchAddressList(): LiveData<Resource<List<DeliveryAddressModel>>> {
        // showLoader is set to true here but never cleared in this class, so the observer of the
        // returned LiveData must turn it off.
        showLoader.value = true
        return taltazoHttpApiService.getAddressList()
    }

    fun fetchTaltazoVehicleApplicationStatus(taltazoVehicleNumber: String): LiveData<Resource<TaltazoVehicleApplicationStatusModel>> {
        showLoader.value = true
        return taltazoHttpApiService.getTaltazoApplicationStatus(taltazoVehicleNumber)
    }

    fun refreshAdapter(addressList: List<DeliveryAddressModel>) {
        deliveryAddressAdapter.setItems(addressList)
    }

    fun sendTaltazoApplication(vehicleNumber: String, addressId: Int?, vehicleClass: Int?, listOfAttachments: List<Attachment>?, deletedImagesMap: HashMap<String, String>, isEditApplication: Boolean): LiveData<Resource<TaltazoApplicationResponse>> {
        val attachmentPartsList = arrayListOf<MultipartBody.Part>()
        listOfAttachments?.let {
            for (attachment in listOfAttachments) {
                val uri = attachment.uri
                uri?.let {
                    // Only attachments whose URI is not a web URL are sent as parts
                    if (!Patterns.WEB_URL.matcher(uri).matches()) {
                        // Every file shares the "attachments[]" field name so that several files
                        // form one array on the server.
                        val attachmentPartFactory = AttachmentPartFactory.createPart(ATTACHMENT, Uri.parse(uri))
                        // createPart may return null, and such attachments are dropped without any
                        // error being raised.
                        attachmentPartFactory?.let {
                            attachmentPartsList.add(it)
                        }
                    }
                }
            }
        }

        val taltazoPostBodyMap = HashMap<String, RequestBody>()
        taltazoPostBodyMap[VEHICLE_NUMBER] = ViewUtils.toRequestBody(vehicleNumber)
        // vehicleClass is nullable, so a null reaches the server as the text "null" rather than
        // being left out of the form.
        taltazoPostBodyMap[VEHICLE_CLASS] = ViewUtils.toRequestBody(vehicleClass.toString())
        // Same as the vehicle class: a null addressId is sent as the literal "null".
        taltazoPostBodyMap[DISPATCH_ADDRESS_ID] = ViewUtils.toRequestBody(addressId.toString())
        val sendTaltazoApplicationLiveData: LiveData<Resource<TaltazoApplicationResponse>>

        val imagesIdsToDeleteBodyList = arrayListOf<MultipartBody.Part>()
        // Deletions only apply when editing; for a new application deletedImagesMap is never read.
        if (isEditApplication) {
            if (deletedImagesMap.keys.isNotEmpty()) {
                val imagesIds = deletedImagesMap.keys
                for (key in imagesIds) {
                    // Each deleted image id becomes its own part under the same "delete_rc_ids[]"
                    // name, so the server receives them as an array. Only the map keys are sent;
                    // the values are ignored here.
                    imagesIdsToDeleteBodyList.add(MultipartBody.Part.createFormData(DELETE_RC_IDS, key))
                }
            }
            sendTaltazoApplicationLiveData = taltazoHttpApiService.updateTaltazoApplication(taltazoPostBodyMap, imagesIdsToDeleteBodyList, attachmentPartsList)
        } else {
            sendTaltazoApplicationLiveData = taltazoHttpApiService.postTaltazoApplication(taltazoPostBodyMap, attachmentPartsList)
        }
        return sendTaltazoApplicationLiveData
    }
}
