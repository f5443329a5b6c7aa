/*
 * Bus event that holds only a message string and no payload.
 */
package com.ixlevio.common.eventbus

class MessageEvent(message: String) : BaseEvent(message) {
    companion object {

    }

}
