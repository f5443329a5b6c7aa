/*
 * Fixed messages stored as a NotificationEvent's failure_reason when a push is not shown.
 */
package com.ixlevio.notification.model

enum class FailureReasons(val reason: String) {
    TITLE_OR_DECS_IS_NULL("title or description is null"),
    PAGE_IS_BLANK("page is blank"),
    USER_IS_NOT_LOGGED_IN("User is not logged in")
}
