package app.callbacks

/**
 * The document screens' row actions: a reminder to set or edit on a document, and a document to
 * open or flag. The ids, dates and flags are nullable, so a call may leave them unset.
 */
interface SubscriptionEditListener {
    fun onSubscriptionSaved(
        documentId: String?,
        reminderId: String?,
        expiryDate: Long?,
        reminderDate: Long?,
        isReminder: Boolean?,
    )

    fun onSubscriptionAlertChanged(documentId: Int?, fromReminder: Boolean?, flagged: Boolean?)
}
