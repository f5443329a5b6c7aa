package tasks

/**
 * Runs its block once on a new background thread, started as soon as the task is made.
 */
class BackgroundTask(block: () -> Unit) {
    init {
        Thread(block).start()
    }
}
