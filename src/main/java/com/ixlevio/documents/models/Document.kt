/*
 * Document record filled from JSON by Gson through its SerializedName keys, which can also be
 * searched as a list item. A search looks for the query, ignoring case, in the type name, the name
 * and the phone number, and the id as a string is the item's unique id. The companion holds string
 * keys and source tags, plus a helper that builds a new Document from an existing one, which may
 * be null.
 */
package com.ixlevio.documents.models

import model.BaseModel
import com.google.gson.annotations.SerializedName
import com.ixlevio.common.base.SearchItem
import com.ixlevio.valraVex.models.ValraVexListItem
import app.ui.tint.toLowerLocale

/**
 * Every field is nullable and defaults to null, so Gson can leave out any key. The three
 * timestamps are Long values taken from the JSON unchanged, and reminder is the only var.
 */
data class Document(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("document_type_name")
    val documentTypeName: String? = null,

    @SerializedName("entity_id")
    val entityId: Int? = null,

    @SerializedName("document_type_id")
    val documentTypeId: Int? = null,

    @SerializedName("entity_type")
    val entityType: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("entity_phone_number")
    val phoneNumber: String? = null,

    @SerializedName("expiry_date")
    val expiryDate: Long? = null,
    @SerializedName("updated_at")
    val lastModified: Long? = null,

    @SerializedName("created_at")
    val creationDate: Long? = null,

    @SerializedName("has_expiry")
    val hasExpiry: Boolean? = null,

    @SerializedName("reminder")
    var reminder: ValraVexListItem? = null

) : SearchItem,
    BaseModel() {

    /**
     * Both sides are lowered with toLowerLocale, and the query must appear inside
     * documentTypeName, name or phoneNumber. The fields are checked in that order, and the first
     * match returns true; for example, the query "DL" matches the name "dl-1234".
     */
    override fun doesSearchPresent(s: String?): Boolean {
        s?.let {
            if (documentTypeName?.toLowerLocale()?.contains(it.toLowerLocale()) == true) return true
            if (name?.toLowerLocale()?.contains(it.toLowerLocale()) == true) return true
            if (phoneNumber?.toLowerLocale()?.contains(it.toLowerLocale()) == true) return true
        }
        // Gives false when the query is null or matches none of the fields. A null field is
        // skipped because its chain gives null, which is not equal to true.
        return false
    }

    /**
     * In Kotlin, toString on a null Int gives the text "null", so a document with no id still
     * returns a non-null string.
     */
    override fun getUniqueId(): String? = id.toString()

    companion object {
        const val ENTITY_ID = "entity_id"
        const val DOCUMENT_ID = "document_id"
        const val DOCUMENT_TYPE_ID = "document_type_id"
        const val TEMPLATE_NAME = "template_name"
        const val ATTACHMENT_LIST = "attachment_list"
        const val ATTACHMENT_POSITION = "attachment_position"
        const val ENTITY_DRIVER = "drivers"
        const val DRIVER = "driver"
        const val ENTITY_VEHICLE = "vehicles"
        const val VEHICLE = "vehicle"
        const val ENTITY_CONSIGNER = "companies"
        const val CONSIGNER = "company"
        const val OTHER = "others"
        const val CATEGORY_TITLE = "category"
        const val ENTITY_HEADING = "entity_heading"
        const val ENTITY_VALUE = "entity_value"
        const val IS_EDITABLE = "is_editable"
        const val ENTITY_USER = "users"
        const val USER = "user"
        const val ENTITY_TYPE = "entity_type"
        const val SOURCE_DOCUMENT_SHEET = "document_sheet"
        const val EXPIRY_DATE_KEY = "expiry_date"
        const val SOURCE_DOCUMENT_REMINDER = "source_document_reminder"
        const val SOURCE_ADD_NEW_ENTITY = "add_new_entity"
        const val NAV_GRAPH_RES = "nav_graph_res"
        const val SOURCE_DRIVER_PROFILE = "driver_profile"
        const val REMINDER = "reminder"
        const val SOURCE_DOCUMENT_SHEET_OTHER = "document_sheet_other"
        const val SOURCE_ADD_NEW_ENTITY_FROM_ADD_DOCUMENT = "add_new_entity_from_add_document"
        const val ENTRY_SOURCE = "entry_source"
        const val SOURCE_VEHICLE_DETAILS_TO_PER_TEMPLATE = "vehicle_details_to_per_template"
        const val SOURCE_VEHICLE_DETAILS_TO_DOC_DETAILS = "vehicle_details_to_doc_details"
        const val SOURCE_DASHBOARD_DOCUMENT_LIST = "dashboard_document_list"
        const val SOURCE_SERVICE_RECORD_VEHICLE = "select_service_record_vehicle"

        // Builds a new Document and copies each field from doc, so a null doc gives a Document
        // whose fields are all null. The reminder object is shared by reference, but the copy's
        // reminder var can be set to another object without changing doc.
        fun getNewDocumentToUpdateInDocumentManager(doc: Document?): Document = Document(
            id = doc?.id,
            documentTypeName = doc?.documentTypeName,
            entityId = doc?.entityId,
            documentTypeId = doc?.documentTypeId,
            entityType = doc?.entityType,
            name = doc?.name,
            phoneNumber = doc?.phoneNumber,
            expiryDate = doc?.expiryDate,
            lastModified = doc?.lastModified,
            creationDate = doc?.creationDate,
            hasExpiry = doc?.hasExpiry,
            reminder = doc?.reminder

        )
    }
}
