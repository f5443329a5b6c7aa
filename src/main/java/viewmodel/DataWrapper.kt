package viewmodel

/** The outcome of one request emitted on a flow: success sets the data, error the throwable. */
class DataWrapper<T> {
    var data: T? = null
    var error: Throwable? = null

    fun success(value: T) {
        data = value
    }

    fun error(throwable: Throwable?) {
        error = throwable
    }
}
