package app.reminders

import android.os.Bundle

object ReminderBundleFactory {
    fun buildArgs(
        entityType: String?,
        entityId: String?,
        templateName: String?,
        templateId: String?,
        reminderId: String?,
        currentExpiryDate: Long?,
        dueDate: Long?,
        isEdit: Boolean?
    ): Bundle {
        val args = Bundle()
        // Keys do not match the parameter names; entityId goes under "entity_heading" and
        // templateId under "document_id", and the reading screen must use these same keys.
        args.putString("entity_value", entityType)
        args.putString("entity_heading", entityId)
        args.putString("template_name", templateName)
        args.putString("document_id", templateId)
        args.putString("reminder_id", reminderId)
        // Null numeric and boolean values are left out of the bundle rather than stored, so
        // readers see the key as absent and get their own default.
        currentExpiryDate?.let { args.putLong("expiry_date", it) }
        dueDate?.let { args.putLong("due_date", it) }
        isEdit?.let { args.putBoolean("is_edit", it) }
        return args
    }
}
