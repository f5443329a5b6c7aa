package callbacks

/**
 * Told when a request has finished.
 */
fun interface Callback {
    fun onComplete()
}
