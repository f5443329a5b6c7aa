package viewmodel

/**
 * The outcome of one request as a LiveData value: the data on success, the error on failure.
 * Setting one does not clear the other, so a reused instance can hold both.
 */
class Resource<T> {
    var data: T? = null
    var error: Throwable? = null

    fun success(data: T?) {
        this.data = data
    }

    fun error(error: Throwable?) {
        this.error = error
    }
}
