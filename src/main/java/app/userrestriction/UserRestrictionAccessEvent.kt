/*
 * Event-bus event that UserRestrictionManager posts with a Boolean when accessibility changes.
 */
package app.userrestriction

import com.ixlevio.common.eventbus.BaseEvent

class UserRestrictionAccessEvent(message: String, data: Any?) :
    BaseEvent(message, data) {

    companion object {
        const val USER_RESTRICTION_ACCESS = "user_restriction_access"
    }
}
