package app.helpers

/**
 * Shows this text in the app's toast.
 */
fun String?.showToast() = ToastUtils.showToast(this)
