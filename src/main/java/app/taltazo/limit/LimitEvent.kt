/*
 * Bus event for limit calls: msg is one of the constants below, and obj holds the response body,
 * parsed details or an error message.
 */
package app.taltazo.limit

import com.ixlevio.common.eventbus.BaseEvent

class LimitEvent(msg: String = "", obj: Any? = null) : BaseEvent(msg, obj) {

    /**
     * A one-string call resolves here, leaving obj null.
     */
    constructor(createLimitDialog: String) : this(msg = createLimitDialog)

    companion object {
        val createLimitSuccess = "CREATE_LIMIT_SUCCESS"
        val createLimitFailure = "CREATE_LIMIT_FAILURE"

        val deactivateLimitSuccess = "DEACTIVATE_LIMIT_SUCCESS"
        val deactivateLimitFailure = "DEACTIVATE_LIMIT_FAILURE"

        val limitDetailSuccess = "LIMIT_DETAIL_SUCCESS"
        val limitDetailFailure = "LIMIT_DETAIL_FAILURE"

        val reapplyLimitSuccess = "REAPPLY_LIMIT_SUCCESS"
        val reapplyLimitFailure = "REAPPLY_LIMIT_FAILURE"
    }
}
