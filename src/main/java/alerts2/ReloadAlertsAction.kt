package alerts2

/**
 * Reloads the fragment's alerts with the default arguments.
 */
class ReloadAlertsAction(private val fragment: AlertsFragment) : () -> Unit {

    override fun invoke() {
        // Relies on fetchAlerts default arguments; each call reloads again.
        fragment.fetchAlerts()
    }
}
