package pairs

/** Receives the result of an asynchronous step. */
fun interface ResponseCallback<T> {
    fun onResponse(response: T)
}
