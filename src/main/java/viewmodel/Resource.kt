package viewmodel

/**
 * The outcome of one request as a LiveData value: the data on success, the error on failure.
 * Setting one does not clear the other, so a reused instance can hold both. The repositories set
 * them through calls (setData, success, setError, error ...), which assign the same two values.
 */
class Resource<T> {
    var data: T? = null
        @JvmName("assignData") set
    var error: Throwable? = null
        @JvmName("assignError") set

    fun setData(value: T?) {
        data = value
    }

    fun setSuccess(value: T?) = setData(value)

    fun success(value: T?) = setData(value)

    fun setError(value: Throwable?) {
        error = value
    }

    fun error(value: Throwable?) = setError(value)
}
