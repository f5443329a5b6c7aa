package callbacks

/** Answers a request for a value, such as the item at an adapter position. */
fun interface ResponseCallback<R, P> {
    fun onResponse(param: P): R
}
