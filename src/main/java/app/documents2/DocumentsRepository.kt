/*
 * Wraps the document endpoints of ApiService and delivers results in one of three ways: as
 * LiveData of Resource, through a plain callback, or through the emptyState SharedFlow. Most
 * methods build a Retrofit call and enqueue it with a RetryingCallback. The handlers then update
 * one Resource object and set it as the value of a fresh MutableLiveData, which the method has
 * already returned. Methods that take an entity name check for "others", which selects endpoints
 * that take no entity id. Two success paths also change the shared DocumentDataManager instance:
 * fetchDocument writes the fetched document into it, and fetchDocumentDetail removes a document id
 * from it. fetchDocuments alone runs its request on the caller's thread.
 */
package app.documents2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.AddEntityRequestModel
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentCount
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentEmptyStateModel
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.models.Template
import com.ixlevio.documents.models.TemplateDocument
import com.ixlevio.network.http.RetryingCallback
import app.helpers.Logger
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import app.network.result.Outcome
import viewmodel.Resource

/**
 * Keeps no cached data of its own. httpApiService supplies every call, and inside this class
 * defaultDispatcher is used only to launch the emits into emptyState.
 */
class DocumentsRepository(
    private val httpApiService: ApiService,
    val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Created with default arguments, so it has no replay and no buffer. A value emitted while no
     * collector is subscribed is dropped, so collectors must subscribe to emptyState before the
     * response arrives.
     */
    private val _emptyState = MutableSharedFlow<Outcome<DocumentEmptyStateModel>>()
    val emptyState: SharedFlow<Outcome<DocumentEmptyStateModel>> = _emptyState

    /**
     * Returns LiveData that stays empty until the response arrives. entity is passed unchanged to
     * whichever add endpoint is chosen from the runtime type of addEntityRequest.
     */
    fun <T : AddEntityRequestModel> addEntity(
        entity: String, addEntityRequest: T
    ): LiveData<Resource<DocumentSearch>> {
        val addEntityModelMutableLiveData = MutableLiveData<Resource<DocumentSearch>>()
        val addEntityModelResourceState: Resource<DocumentSearch> = Resource()

        // Any request that is not a vehicle, driver or consigner request is cast to
        // AddUserRequest. Any other AddEntityRequestModel subclass therefore throws
        // ClassCastException here, before anything is enqueued.
        val apiRequest = when (addEntityRequest) {

            is AddVehicleRequest -> httpApiService.addVehicleDocument(entity, addEntityRequest)
            is AddDriverRequest -> httpApiService.addDriver(entity, addEntityRequest)
            is AddConsignerRequest -> httpApiService.addConsigner(entity, addEntityRequest)
            else -> httpApiService.addUser(entity, addEntityRequest as AddUserRequest)
        }

        // The handlers assign value rather than calling postValue. MutableLiveData.setValue
        // asserts the main thread, so these handlers must run there.
        apiRequest.enqueue(object : RetryingCallback<DocumentSearch>() {
            public override fun handleSuccess(
                call: retrofit2.Call<DocumentSearch>?, response: retrofit2.Response<DocumentSearch>?
            ) {
                // When body() is null, as Retrofit returns for a non-2xx response, nothing is
                // published, so observers see neither success nor error.
                response?.body()?.let {
                    addEntityModelResourceState.success(it)
                    addEntityModelMutableLiveData.value = addEntityModelResourceState
                }
            }

            override fun handleFailure(call: retrofit2.Call<DocumentSearch>?, t: Throwable?) {
                // The one Resource created above serves both outcomes: error(t) is called on it
                // and the same object is set as the value.
                addEntityModelResourceState.error(t)
                addEntityModelMutableLiveData.value = addEntityModelResourceState
            }
        })
        return addEntityModelMutableLiveData
    }

    /**
     * Sends attachments and detail fields as multipart parts. For "others" entityId is not sent:
     * entityName "others" with entityId "42" calls createDocument("others", attachments, details),
     * and "42" is ignored.
     */
    fun createDocument(
        entityName: String,
        entityId: String,
        attachmentParts: ArrayList<MultipartBody.Part>,
        docDetailsParts: ArrayList<MultipartBody.Part>,
    ): LiveData<Resource<DocumentDetail>> {
        val documentDetailMutableLiveData = MutableLiveData<Resource<DocumentDetail>>()
        val documentDetailResourceState: Resource<DocumentDetail> = Resource()
        val apiRequest = if (entityName == "others") {
            httpApiService.createDocument(entityName, attachmentParts, docDetailsParts)
        } else {
            httpApiService.createDocumentDetails(
                entityName, entityId, attachmentParts, docDetailsParts
            )
        }
        apiRequest.enqueue(object : RetryingCallback<DocumentDetail>() {
            public override fun handleSuccess(
                call: retrofit2.Call<DocumentDetail>?, response: retrofit2.Response<DocumentDetail>?
            ) {
                response?.body()?.let {
                    documentDetailResourceState.success(it)
                    documentDetailMutableLiveData.value = documentDetailResourceState
                }
            }

            override fun handleFailure(call: retrofit2.Call<DocumentDetail>?, t: Throwable?) {
                documentDetailResourceState.error(t)
                documentDetailMutableLiveData.value = documentDetailResourceState
            }
        })
        return documentDetailMutableLiveData
    }

    /**
     * Builds its call from deleteDocumentDetails or deleteDocumentEntry, which differ only in
     * whether entityId is sent. On success it publishes the returned DocumentDetail and drops
     * documentId from DocumentDataManager. fetchDocumentDetailForEntity is the method that uses
     * the get endpoints.
     */
    fun fetchDocumentDetail(
        entityName: String, entityId: String, documentId: String
    ): LiveData<Resource<DocumentDetail>> {
        val documentDetailMutableLiveData = MutableLiveData<Resource<DocumentDetail>>()
        val documentDetailResourceState: Resource<DocumentDetail> = Resource()
        val apiRequest = if (entityName == "others") {
            httpApiService.deleteDocumentDetails(
                entityName, documentId
            )
        } else {
            httpApiService.deleteDocumentEntry(entityName, entityId, documentId)
        }
        apiRequest.enqueue(object : RetryingCallback<DocumentDetail>() {
            public override fun handleSuccess(
                call: retrofit2.Call<DocumentDetail>?, response: retrofit2.Response<DocumentDetail>?
            ) {
                response?.body()?.let {
                    documentDetailResourceState.success(it)
                    // The removal runs before observers are notified, so by the time they react
                    // the shared manager no longer holds documentId. It happens only when the body
                    // is non-null.
                    DocumentDataManager.getCurrentInstance().removeDocument(documentId)
                    documentDetailMutableLiveData.value = documentDetailResourceState
                }
            }

            override fun handleFailure(call: retrofit2.Call<DocumentDetail>?, t: Throwable?) {
                documentDetailResourceState.error(t)
                documentDetailMutableLiveData.value = documentDetailResourceState
            }
        })
        return documentDetailMutableLiveData
    }

    /**
     * Returns nothing. The result reaches callers only through emptyState, as one Outcome per
     * handler call.
     */
    fun fetchDocumentEmptyStateData() {
        val apiRequest = httpApiService.getDocumentEmptyState()
        apiRequest.enqueue(object : RetryingCallback<DocumentEmptyStateModel>() {
            public override fun handleSuccess(
                call: retrofit2.Call<DocumentEmptyStateModel>,
                response: retrofit2.Response<DocumentEmptyStateModel>
            ) {
                // Each handler launches a new coroutine on defaultDispatcher, because emit is a
                // suspend function and the handler is not.
                CoroutineScope(defaultDispatcher).launch {
                    val model = response.body()
                    // A missing body is turned into RandomFailure instead of being dropped, unlike
                    // the LiveData methods in this class.
                    if (model == null) {
                        _emptyState.emit(Outcome.RandomFailure())
                    } else {
                        _emptyState.emit(Outcome.Success(model))
                    }
                }

            }

            override fun handleFailure(
                call: retrofit2.Call<DocumentEmptyStateModel>,
                t: Throwable
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    // Only the throwable's message is kept, and that message may be null.
                    _emptyState.emit(Outcome.ServerFailure(t.message))
                }
            }
        })
    }

    /**
     * On success, updateDocument writes the fetched Document into DocumentDataManager before
     * observers are notified, so they can read the refreshed copy from the manager.
     */
    fun fetchDocument(docId: Int): LiveData<Resource<Document>> {
        val documentDetailMutableLiveData = MutableLiveData<Resource<Document>>()
        val documentDetailResourceState: Resource<Document> = Resource()
        val apiRequest = httpApiService.getDocument(docId)
        apiRequest.enqueue(object : RetryingCallback<Document>() {
            public override fun handleSuccess(
                call: retrofit2.Call<Document>?, response: retrofit2.Response<Document>?
            ) {
                response?.body()?.let {
                    documentDetailResourceState.success(it)
                    DocumentDataManager.getCurrentInstance().updateDocument(it)
                    documentDetailMutableLiveData.value = documentDetailResourceState
                }
            }

            override fun handleFailure(call: retrofit2.Call<Document>?, t: Throwable?) {
                documentDetailResourceState.error(t)
                documentDetailMutableLiveData.value = documentDetailResourceState
            }
        })
        return documentDetailMutableLiveData
    }

    /**
     * Loads the field definitions for documentId through getDocumentFieldTypes. An empty list is
     * still a non-null body, so it is published as success.
     */
    fun fetchDocumentDetailsFields(documentId: String): LiveData<Resource<List<DocumentDetailsField>>> {
        val documentDetailsFieldMutableLiveData =
            MutableLiveData<Resource<List<DocumentDetailsField>>>()
        val documentDetailsFieldsListResourceState: Resource<List<DocumentDetailsField>> =
            Resource()
        val apiRequest = httpApiService.getDocumentFieldTypes(documentId)
        apiRequest.enqueue(object : RetryingCallback<List<DocumentDetailsField>>() {
            public override fun handleSuccess(
                call: retrofit2.Call<List<DocumentDetailsField>>?,
                response: retrofit2.Response<List<DocumentDetailsField>>?
            ) {
                response?.body()?.let {
                    documentDetailsFieldsListResourceState.success(it)
                    documentDetailsFieldMutableLiveData.value =
                        documentDetailsFieldsListResourceState
                }
            }

            override fun handleFailure(
                call: retrofit2.Call<List<DocumentDetailsField>>?,
                t: Throwable?
            ) {
                documentDetailsFieldsListResourceState.error(t)
                documentDetailsFieldMutableLiveData.value =
                    documentDetailsFieldsListResourceState
            }
        })
        return documentDetailsFieldMutableLiveData
    }


    // Executes the request synchronously on the calling thread.
    fun fetchDocuments(pageSize: Int, limit: Int, documentResponseCallback: (List<Document>?) -> Unit) {

        // Because the call blocks, running it on the Android main thread raises
        // NetworkOnMainThreadException. pageSize and limit are passed to getDocuments in that
        // order.
        try {
            val response = httpApiService.getDocuments(pageSize, limit).execute()
            if(response.isSuccessful){
                // A successful response with a null body never invokes the callback, while an HTTP
                // error invokes it with null. Callers therefore cannot count on being called
                // exactly once.
                response.body()?.let {
                    documentResponseCallback(it)
                }
            }else{
                documentResponseCallback.invoke(null)
            }
        }catch (e:IOException){
            // Only IOException is caught here. Any other exception from execute reaches the caller
            // without the callback running.
            documentResponseCallback(null)
            Logger.log(e.message.toString())
        }

    }

    /**
     * Reports through the callback: the DocumentCount on success, null on failure, and no call at
     * all when the body is null.
     */
    fun fetchDocumentCount(documentCountResponseCallback: (DocumentCount?) -> Unit) {
        val documentTypeCountCall = httpApiService.getDocumentTypeCounts()
        documentTypeCountCall.enqueue(object : RetryingCallback<DocumentCount>() {
            public override fun handleSuccess(
                call: retrofit2.Call<DocumentCount>?, response: retrofit2.Response<DocumentCount>?
            ) {
                response?.body()?.let {
                    documentCountResponseCallback(it)
                }
            }

            override fun handleFailure(call: retrofit2.Call<DocumentCount>?, t: Throwable?) {
                documentCountResponseCallback(null)
            }
        })
    }

    /**
     * Sends the entity kind to getDocumentEntities and publishes the matching DocumentSearch list
     * in a Resource.
     */
    fun searchDocuments(entity: String): LiveData<Resource<List<DocumentSearch>>> {
        val documentSearchListMutableLiveData = MutableLiveData<Resource<List<DocumentSearch>>>()
        val documentSearchListResourceState: Resource<List<DocumentSearch>> = Resource()
        val apiRequest = httpApiService.getDocumentEntities(entity)
        apiRequest.enqueue(object : RetryingCallback<List<DocumentSearch>>() {
            public override fun handleSuccess(
                call: retrofit2.Call<List<DocumentSearch>>?,
                response: retrofit2.Response<List<DocumentSearch>>?
            ) {
                response?.body()?.let {
                    documentSearchListResourceState.success(it)
                    documentSearchListMutableLiveData.value = documentSearchListResourceState
                }
            }

            override fun handleFailure(
                call: retrofit2.Call<List<DocumentSearch>>?,
                t: Throwable?
            ) {
                documentSearchListResourceState.error(t)
                documentSearchListMutableLiveData.value = documentSearchListResourceState
            }
        })
        return documentSearchListMutableLiveData
    }

    /**
     * entityType, entityId and type are nullable and passed through unchanged. A null entityType
     * fails the "others" check and goes to getTemplateDocuments along with entityId.
     */
    fun fetchTemplateDocuments(
        entityType: String?,
        entityId: String?,
        type: String?,
        page: Int,
        pageSize: Int,
        documentListResponseCallback: (List<TemplateDocument>?) -> Unit
    ) {
        val documentCall = if (entityType == "others") {
            // The "others" endpoint takes no entity id, so entityId is dropped. The paging values
            // page and pageSize are sent as given.
            httpApiService.getTemplateDocumentsByType(entityType, type, page, pageSize)
        } else {
            httpApiService.getTemplateDocuments(entityType, entityId, type, page, pageSize)
        }
        documentCall.enqueue(object : RetryingCallback<List<TemplateDocument>>() {
            public override fun handleSuccess(
                call: retrofit2.Call<List<TemplateDocument>>?,
                response: retrofit2.Response<List<TemplateDocument>>?
            ) {
                response?.body()?.let {
                    documentListResponseCallback(it)
                }
            }

            override fun handleFailure(
                call: retrofit2.Call<List<TemplateDocument>>?,
                t: Throwable?
            ) {
                // A failure and an HTTP error without a body both end with no list. Failure calls
                // back with null, while the missing body skips the callback entirely.
                documentListResponseCallback(null)
            }
        })
    }

    /**
     * For "others", templates are requested by entity name alone. Otherwise they are requested for
     * the given entityName and entityId pair.
     */
    fun fetchTemplates(
        entityName: String, entityId: String
    ): LiveData<Resource<List<Template>>> {
        val templateListLiveData = MutableLiveData<Resource<List<Template>>>()
        val templateListNetworkResourceState: Resource<List<Template>> = Resource()
        val templateCall = if (entityName == "others") {
            httpApiService.getDocumentTemplates(
                entityName,
            )
        } else {
            httpApiService.getDocumentTemplatesForEntity(entityName, entityId)
        }

        templateCall.enqueue(object : RetryingCallback<List<Template>>() {
            public override fun handleSuccess(
                call: retrofit2.Call<List<Template>>?,
                response: retrofit2.Response<List<Template>>?
            ) {
                response?.body()?.let {
                    templateListNetworkResourceState.success(it)
                    templateListLiveData.value = templateListNetworkResourceState
                }
            }

            override fun handleFailure(call: retrofit2.Call<List<Template>>?, t: Throwable?) {
                templateListNetworkResourceState.error(t)
                templateListLiveData.value = templateListNetworkResourceState
            }
        })
        return templateListLiveData
    }

    /**
     * Reads one document's detail through getDocumentEntityDetail for "others" or
     * getDocumentDetail otherwise. Unlike fetchDocumentDetail, it leaves DocumentDataManager
     * untouched.
     */
    fun fetchDocumentDetailForEntity(
        entityName: String, entityId: String, documentId: String
    ): LiveData<Resource<DocumentDetail>> {
        val documentDetailMutableLiveData = MutableLiveData<Resource<DocumentDetail>>()
        val documentDetailResourceState: Resource<DocumentDetail> = Resource()
        val apiRequest = if (entityName == "others") {
            httpApiService.getDocumentEntityDetail(
                entityName, documentId
            )
        } else {
            httpApiService.getDocumentDetail(entityName, entityId, documentId)
        }
        apiRequest.enqueue(object : RetryingCallback<DocumentDetail>() {
            override fun handleSuccess(
                call: retrofit2.Call<DocumentDetail>?, response: retrofit2.Response<DocumentDetail>?
            ) {
                response?.body()?.let {
                    documentDetailResourceState.success(it)
                    documentDetailMutableLiveData.value = documentDetailResourceState
                }
            }

            override fun handleFailure(call: retrofit2.Call<DocumentDetail>?, t: Throwable?) {
                documentDetailResourceState.error(t)
                documentDetailMutableLiveData.value = documentDetailResourceState
            }
        })
        return documentDetailMutableLiveData
    }

    /**
     * Uses the same "others" branching as createDocument and also passes documentId. The returned
     * LiveData receives values only from DocumentDetailCallback.
     */
    fun updateDocument(
        entityName: String,
        entityId: String,
        documentId: String,
        attachmentParts: ArrayList<MultipartBody.Part>,
        docDetailsParts: ArrayList<MultipartBody.Part>
    ): LiveData<Resource<DocumentDetail>> {
        val documentDetailMutableLiveData = MutableLiveData<Resource<DocumentDetail>>()
        val documentDetailResourceState: Resource<DocumentDetail> = Resource()
        val apiRequest = if (entityName == "others") {
            httpApiService.updateDocumentDetails(
                entityName, documentId, attachmentParts, docDetailsParts
            )
        } else {
            httpApiService.updateDocumentEntry(
                entityName, entityId, documentId, attachmentParts, docDetailsParts
            )
        }
        // DocumentDetailCallback is given the Resource and LiveData created above, so it is the
        // only holder of these two objects besides the caller.
        apiRequest.enqueue(
            DocumentDetailCallback(
                documentDetailResourceState, documentDetailMutableLiveData
            )
        )
        return documentDetailMutableLiveData
    }
}
