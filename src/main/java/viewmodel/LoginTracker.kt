package viewmodel

/** The login id of the signed-in user, kept for the session's logs and reports. */
object LoginTracker {
    var loginId: String? = null
        private set

    @JvmStatic
    fun setLoginId(id: String?) {
        loginId = id
    }
}
