package app.callback2

/**
 * What the passbook download dialog asks of the screen that opened it: request the report, and
 * mail it once its token arrives.
 */
interface PassbookParentListener {
    fun refreshController()
    fun onTokenReceived(token: String, extra: String?)
}
