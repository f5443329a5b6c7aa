/*
 * Each constant carries the integer written into Notification.kind, from 1 to 4.
 */
package notification.model

enum class NotificationType(val enumValue: Int) {
    PUSH_NOTIFICATION(1),
    SMS(2),
    EMAIL(3),
    WEB_NOTIFICATION_USER(4)
}
