/*
 * Fixed alert priority levels, each tied to its lowercase string type.
 */
package com.ixlevio.alertsAndSubscriptions.model

enum class AlertCategory(val type: String) {
    HIGH("high"),
    MEDIUM("medium"),
    LOW("low")
}
