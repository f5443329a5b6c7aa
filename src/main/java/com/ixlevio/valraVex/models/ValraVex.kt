/*
 * Holds a record that Gson fills from JSON by the serialized names, including its condition and
 * notification lists; every field is nullable and defaults to null, so absent keys stay null.
 */
package com.ixlevio.valraVex.models

import com.google.gson.annotations.SerializedName
import notification.model.Notification

data class ValraVex(
    @SerializedName(
        "id"
    )
    var id: Int? = null,
    @SerializedName(
        "document_id"
    )
    var documentId: Int? = null,
    @SerializedName(
        "expired"
    )
    var expired: Boolean? = null,
    @SerializedName(
        "document_reminder_conditions"
    )
    var reminderConditions: ArrayList<ValraVexCondition>? = null,
    @SerializedName(
        "document_reminder_notifications"
    )
    var reminderNotifications: ArrayList<Notification>? = null,
    @SerializedName(
        "due_date"
    )
    var dueDate: Long? = null
) {
    /**
     * Constant key strings; isEdit, despite its name, holds the key text is_edit rather than a
     * flag.
     */
    companion object {
        const val REMINDER_ID: String = "reminder_id"
        const val EXPIRY_DATE: String = "expiry_date"
        const val DUE_DATE: String = "due_date"
        const val isEdit: String = "is_edit"
    }
}
