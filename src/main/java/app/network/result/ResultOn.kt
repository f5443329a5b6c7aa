package app.network.result

/**
 * Runs the branch for this result's kind. Result has no business-failure or loading state, so
 * those two branches are only there for callers that name them.
 */
inline fun <T> Result<T>.on(
    success: (T) -> Unit,
    business: () -> Unit = {},
    server: (Result.ServerFailure) -> Unit,
    random: (Result.RandomFailure) -> Unit,
    loading: () -> Unit = {}
) {
    when (this) {
        is Result.Success -> success(value)
        is Result.ServerFailure -> server(this)
        is Result.RandomFailure -> random(this)
    }
}

/** Runs [action] with the value when this is a success; returns this result. */
inline fun <T> Result<T>.doOnSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(value)
    return this
}
