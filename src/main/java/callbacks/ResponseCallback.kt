package callbacks

/**
 * Hands a request's result back to its caller, which passes it as a lambda.
 */
fun interface ResponseCallback<T> {
    fun onResponse(response: T)
}
