package app.callbacks

/**
 * The times and active flag are nullable, so a save may leave them unset.
 */
interface SubscriptionEditListener {
    fun onSubscriptionSaved(
        alertName: String,
        alertDetails: String,
        startTime: Long?,
        endTime: Long?,
        active: Boolean?,
    )

    fun onSubscriptionAlertChanged(alertType: Int?, push: Boolean?, notify: Boolean?)
}
