/*
 * Builds the multipart request bodies for creating and updating a document, and pairs field
 * definitions with their stored values for the form. createDocument and updateDocument each await
 * two builders in turn: one turns attachments into file parts, the other turns the type id, field
 * values and dropped attachment ids into form-data parts. Both lists then go to the repository.
 * The three merge builders match DocumentDetailsField to DocumentDetailsFieldValues by field type
 * id. Every async job runs on Dispatchers.Default in viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package app.documents.forms

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.documents2.DocumentsRepository
import app.helpers.FileUploadUtils
import attachments.Attachment2
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentDetailsFieldValues
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentDetailsRequest
import com.ixlevio.documents.models.DocumentValueObject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.MultipartBody
import viewmodel.Resource

class DocumentDetailsViewModel: ViewModel() {
    /**
     * Keys ending in "[]" are repeated once per entry. The three document_field_values keys are
     * added for each field in the order type id, value, then optional id, so the parts for one
     * field sit next to each other.
     */
    private val attachmentsKey = "attachments[]"
    private val documentTypeKey = "document_type_id"
    private val fieldTypeKey = "document_field_values[][document_field_type_id]"
    private val fieldValueKey = "document_field_values[][value]"
    private val fieldValueIdKey = "document_field_values[][id]"
    private val droppedAttachmentsKey = "drop_attachments[]"

    var documentFieldsWithValues: List<DocumentDetailsFieldsWithValues>? = null
    var documentValueObjectsById: HashMap<Int, DocumentValueObject>? = null

    @javax.inject.Inject
    lateinit var documentRepository: DocumentsRepository

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    suspend fun createDocument(
        entityName: String,
        entityId: String,
        request: DocumentDetailsRequest
    ): LiveData<Resource<DocumentDetail>> {
        // The field-part job is only started after this await returns, so the two builders run one
        // after the other, not in parallel.
        val attachmentPartList = getAttachmentPartListAsync(request.attachmentList).await()
        // Passing true leaves out value ids. updateDocument passes false, so values that already
        // exist keep their ids.
        val documentPartsMap = getPartMapAsync(request, true).await()
        return documentRepository.createDocument(entityName, entityId, attachmentPartList, documentPartsMap)
    }

    suspend fun updateDocument(
        entityName: String,
        entityId: String,
        documentId: String,
        request: DocumentDetailsRequest
    ): LiveData<Resource<DocumentDetail>> {
        val attachmentPartList = getAttachmentPartListAsync(request.attachmentList).await()
        val documentPartsMap = getPartMapAsync(request, false).await()
        return documentRepository.updateDocument(entityName, entityId, documentId, attachmentPartList, documentPartsMap)
    }

    /**
     * For example, type 5 with one field (type id 7, value null, valueId 3) on update gives
     * document_type_id=5, type_id=7, value="", id=3. A null value is sent as an empty string, and
     * with skipFieldValueId true the id part is never added. A null field list or dropped list
     * simply adds nothing.
     */
    private fun getPartMapAsync(request: DocumentDetailsRequest, skipFieldValueId: Boolean): Deferred<ArrayList<MultipartBody.Part>> =
        viewModelScope.async(Dispatchers.Default) {
            val documentPartsMap = ArrayList<MultipartBody.Part>()
            documentPartsMap.add(MultipartBody.Part.createFormData(documentTypeKey, request.documentTypeId.toString()))
            request.documentFieldsList?.map {
                documentPartsMap.add(MultipartBody.Part.createFormData(fieldTypeKey, it.documentFieldTypeId.toString()))
                documentPartsMap.add(MultipartBody.Part.createFormData(fieldValueKey, it.value.orEmpty()))
                if (!skipFieldValueId && it.valueId!=null) {
                    documentPartsMap.add(MultipartBody.Part.createFormData(fieldValueIdKey, it.valueId.toString()))
                }
            }
            request.droppedIdList?.map {
                documentPartsMap.add(MultipartBody.Part.createFormData(droppedAttachmentsKey, it.toInt().toString()))
            }
            documentPartsMap
        }

    /**
     * A null list gives an empty result. Attachments with a non-null size are skipped. When
     * createFilePart returns null, that attachment is silently dropped, so the result can be
     * shorter than the input.
     */
    private fun getAttachmentPartListAsync(attachmentList: List<Attachment2>?): Deferred<ArrayList<MultipartBody.Part>> =
        viewModelScope.async(Dispatchers.Default) {
            val partList = ArrayList<MultipartBody.Part>()
            // Only attachments without a size are turned into file parts
            attachmentList?.mapNotNull {
                if (it.size == null) {
                    it
                } else {
                    null
                }
            }?.map {
                val uri = Uri.parse(it.uri)
                val part = FileUploadUtils.createFilePart(attachmentsKey, uri)
                part?.let { partData ->
                    partList.add(partData)
                }
            }
            partList
        }

    fun getUpdatedDocumentDetail(entityName: String, entityId: String, documentId: String) = documentRepository.fetchDocumentDetailForEntity(entityName, entityId, documentId)



    fun getDocumentDetail(entityName: String, entityId: String, documentId: String) = documentRepository.fetchDocumentDetail(entityName, entityId, documentId)
    fun getDocument(documentId: Int) = documentRepository.fetchDocument(documentId)

    fun getDocumentFields(documentId: String) = documentRepository.fetchDocumentDetailsFields(documentId)

    /**
     * Every field starts with a null valueId and value, so the form opens empty, and the field's
     * id becomes documentFieldTypeId.
     */
    fun getFieldsForCreateDocumentAsync(documentFields: List<DocumentDetailsField>): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> =
        viewModelScope.async(Dispatchers.Default) {
            val documentDetailsWithValuesList = ArrayList<DocumentDetailsFieldsWithValues>()
            documentFields.map {
                DocumentDetailsFieldsWithValues(
                    valueId = null,
                    title = it.title,
                    helpText = it.helpText,
                    mandatory = it.mandatory,
                    inputType = it.inputType,
                    options = it.options,
                    value = null,
                    documentFieldTypeId = it.id,
                    key = it.key
                ).let { documentDetailsWithValuesList.add(it) }
            }
            documentDetailsWithValuesList
        }

    /**
     * The output follows the order of the values, not the fields. A value is kept only if its
     * field type id matches a field, so fields without a value are left out. For example, fields 1
     * and 2 with values for 2 and 9 give one entry, for field 2. If two fields share an id, the
     * later definition wins.
     */
    fun createDocumentDetailsFieldsWithValuesAsync(documentFields: List<DocumentDetailsField>?, documentValues: List<DocumentDetailsFieldValues>?): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> =
        viewModelScope.async(Dispatchers.Default) {
            val fieldsWithValuesList = ArrayList<DocumentDetailsFieldsWithValues>()
            val idVsFieldMap = HashMap<Int?, DocumentDetailsField>()
            documentFields?.map {
                idVsFieldMap[it.id] = it
            }
            documentValues?.map {
                if (idVsFieldMap[it.documentFieldTypeId] != null) {
                    val fieldValue = DocumentDetailsFieldsWithValues(
                        valueId = it.id,
                        documentFieldTypeId = it.documentFieldTypeId,
                        value = it.value,
                        title = idVsFieldMap[it.documentFieldTypeId]?.title,
                        helpText = idVsFieldMap[it.documentFieldTypeId]?.helpText,
                        mandatory = idVsFieldMap[it.documentFieldTypeId]?.mandatory,
                        inputType = idVsFieldMap[it.documentFieldTypeId]?.inputType,
                        options = idVsFieldMap[it.documentFieldTypeId]?.options,
                        key = idVsFieldMap[it.documentFieldTypeId]?.key)
                    fieldsWithValuesList.add(fieldValue)
                }
            }
            fieldsWithValuesList
        }



    /**
     * The output follows the order of the fields, with one entry per field. A field with no value
     * gets a null valueId and value. For example, fields 1 and 2 with a value only for 2 give two
     * entries, the first one empty. If two values share a field type id, the later one wins.
     */
    fun createDocumentDetailsFieldsWithValuesWithAdditionalFieldsAsync(documentFields: List<DocumentDetailsField>?, documentValues: List<DocumentDetailsFieldValues>?): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> =
        viewModelScope.async(Dispatchers.Default) {
            val documentDetailsWithValuesList = ArrayList<DocumentDetailsFieldsWithValues>()

            val idWiseValuesMap = HashMap<Int?, DocumentDetailsFieldValues>()
            documentValues?.map {
                idWiseValuesMap[it.documentFieldTypeId] = it
            }
            documentFields?.map {
                // This local shadows the documentValues parameter and holds a single matched value
                // or null.
                val documentValues = idWiseValuesMap[it.id]
                DocumentDetailsFieldsWithValues(
                    valueId = documentValues?.id,
                    title = it.title,
                    helpText = it.helpText,
                    mandatory = it.mandatory,
                    inputType = it.inputType,
                    options = it.options,
                    value = documentValues?.value,
                    documentFieldTypeId = it.id,
                    key = it.key
                ).let { documentDetailsWithValuesList.add(it) }
            }
            documentDetailsWithValuesList
        }


}
