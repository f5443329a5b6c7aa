/*
 * Event-bus message for user updates; UserRepository.updateUser posts ON_UPDATE_SUCCESS, or
 * ON_UPDATE_FAILURE with the error message as payload.
 */
package app.user.session

import com.ixlevio.common.eventbus.BaseEvent

class UserEvent : BaseEvent {

    constructor(message: String) : super(message)

    constructor(message: String, payload: Any?) : super(message, payload)

    companion object {

        const val ON_UPDATE_SUCCESS = "on_update_success"
        const val ON_UPDATE_FAILURE = "on_update_failure"
    }
}
