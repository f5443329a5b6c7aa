package app.helpdesk

/**
 * Interface used for listener UI refresh events.
 */
interface RefreshListener {
    /**
     * Called when the view should reload its content; implementations decide what to refetch.
     */
    fun onRefresh()
}
