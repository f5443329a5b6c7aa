/*
 * Maps each notification lifecycle stage to its integer status code, spaced by three.
 */
package com.ixlevio.notification.model

enum class NotificationStatusEnum(val status: Int) {
    INITIATED(0),
    DELIVERED(3),
    RECIEVED(6),
    OPENED(9),
    FAILED(12)
}
