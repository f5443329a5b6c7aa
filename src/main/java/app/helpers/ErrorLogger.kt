package app.helpers

/**
 * Failures of a call, told to the user: a server message, a message resource, or the generic
 * error.
 */
object ErrorLogger {
    @JvmStatic
    fun showError(message: String?) = ToastUtils.showError(message)

    @JvmStatic
    fun logError(message: String?) = ToastUtils.showToast(message)

    @JvmStatic
    fun logErrorCode(messageRes: Int) = ToastUtils.showToast(messageRes)

    @JvmStatic
    fun reportError() = ToastUtils.showGenericErrorToast()
}
