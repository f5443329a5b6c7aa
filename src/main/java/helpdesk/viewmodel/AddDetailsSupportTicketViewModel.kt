/*
 * Builds a support ticket as a multipart form and loads the helpdesk contact info. The init block
 * injects the repository and dispatcher, then collects the repository's successFlow for the
 * ViewModel's life. submitTicket only hands the form to createSupportTicketIssue. Its outcome
 * comes back through that flow, where CreateTicketCollector sets submitting and shows errors.
 * fetchContactInfoDetails runs on the injected dispatcher and posts to createTicketResult.
 */
package helpdesk.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpdesk.repository.SupportRepository
import app.helpers.FileUploadUtils
import app.helpers.ToastUtils
import app.network.result.Outcome
import app.network.result.Result
import app.ui.tint.toFormRequestBody
import attachments.Attachment2
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.helpdesk.models.ContactInfoResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddDetailsSupportTicketViewModel : ViewModel() {

    @Inject
    lateinit var helpdeskSupportRepository: SupportRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher


    /**
     * Form field names; every attachment is sent under the same attachments[] key.
     */
    private val attachmentsKey = "attachments[]"
    private val categoryIdKey = "category_id"
    private val phoneNumberKey = "phone_number"
    private val countryCodeKey = "country_code"
    private val truckIdKey = "truck_id"
    private val androidAppValue = "android_app"
    private val createdViaKey = "created_via"
    private val descriptionKey = "description"

    /**
     * Holds the contact info posted by fetchContactInfoDetails and is exposed read-only as
     * createTicketResult.
     */
    private val createTicketData = MutableLiveData<ContactInfoResponseModel>()
    val createTicketResult: LiveData<ContactInfoResponseModel> = createTicketData

    /**
     * True after a successful submit and false after a server failure; other outcomes leave it
     * unchanged.
     */
    private val submittingData = MutableLiveData<Boolean>()
    val submitting: LiveData<Boolean> = submittingData

    init {
        AppComponent.getInstance().getComponent().inject(this)
        // Must follow the inject call, since the collector reads the repository field.
        collectCreateTicketSharedFlow()
    }

    private fun collectCreateTicketSharedFlow() {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            helpdeskSupportRepository.successFlow.collect(CreateTicketCollector())
        }
    }

    fun submitTicket(
        description: String?,
        truckId: String?,
        categoryId: Int?,
        attachments: List<Attachment2>?,
        phoneNumber: String?,
        countryCode: String?
    ) {
        val parts = arrayListOf<MultipartBody.Part>()

        attachments?.forEach {
            // A null part from createFilePart is skipped, so that attachment is left out while the
            // rest are still sent.
            FileUploadUtils.createFilePart(
                attachmentsKey,
                Uri.parse(it.uri)
            )?.let { multipartBody ->
                parts.add(multipartBody)
            }
        }

        val data = hashMapOf<String, RequestBody>()
        // category_id and created_via are always sent; toString turns a null categoryId into the
        // text "null".
        categoryId.toString().toFormRequestBody()
            .let { data[categoryIdKey] = it }
        androidAppValue.toFormRequestBody()
            .let { data[createdViaKey] = it }
        // The remaining fields are left out of the map when null rather than sent empty.
        phoneNumber?.toFormRequestBody()?.let { data[phoneNumberKey] = it }
        countryCode?.toFormRequestBody()?.let { data[countryCodeKey] = it }
        description?.toFormRequestBody()?.let { data[descriptionKey] = it }
        truckId?.toFormRequestBody()?.let { data[truckIdKey] = it }

        // Returns without waiting; success or failure arrives later through successFlow.
        helpdeskSupportRepository.createSupportTicketIssue(data, parts)
    }

    fun fetchContactInfoDetails() {
        // Runs on defaultDispatcher rather than the main thread, which is why the result is
        // delivered with postValue.
        viewModelScope.launch(defaultDispatcher) {
            when (val result = helpdeskSupportRepository.getContactInfo()) {
                is Result.RandomFailure -> {
                    result.message?.let { ToastUtils.showToast(it) }
                }
                is Result.Success -> {
                    createTicketData.postValue(result.value)
                }
                is Result.ServerFailure -> {
                    // The server's own message is preferred, and the error body is parsed only
                    // when that message is null.
                    val error = result.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                    ToastUtils.showToast(error)
                }
                else -> Unit
            }
        }
    }

    inner class CreateTicketCollector : FlowCollector<Outcome<SuccessMessageResponse?>?> {
        override suspend fun emit(value: Outcome<SuccessMessageResponse?>?) {
            // Null and any other outcome are ignored.
            when (value) {
                is Outcome.Success -> {
                    submittingData.postValue(true)
                }
                is Outcome.ServerFailure -> {
                    val errorMessage = value.message
                    submittingData.postValue(false)
                    ToastUtils.showToast(errorMessage)
                }
                else -> Unit
            }
        }
    }
}
