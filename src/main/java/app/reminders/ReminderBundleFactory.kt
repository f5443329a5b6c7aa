/*
 * Builds a Bundle of reminder arguments from optional values, storing each parameter under a fixed
 * string key.
 */
package app.reminders

import android.os.Bundle

object ReminderBundleFactory {
    fun buildArgs(
        vehicleName: String?,
        entityType: String?,
        templateName: String?,
        documentId: String?,
        valraVexId: String?,
        documentExpiryDate: Long?,
        valraVexDate: Long?,
        isUpdate: Boolean?
    ): Bundle {
        val args = Bundle()
        args.putString("entity_value", vehicleName)
        args.putString("entity_heading", entityType)
        args.putString("template_name", templateName)
        args.putString("document_id", documentId)
        args.putString("reminder_id", valraVexId)
        // Long and boolean values are added only when they are non-null, so a reader finds the key
        // absent and gets its default. String keys are always stored, possibly with a null value.
        documentExpiryDate?.let { args.putLong("expiry_date", it) }
        valraVexDate?.let { args.putLong("due_date", it) }
        isUpdate?.let { args.putBoolean("is_edit", it) }
        return args
    }
}
