/*
 * Names five filter and entity kinds as enum constants.
 */
package com.ixlevio.alertsAndSubscriptions.model

enum class AlertFilterType {
    DATE_RANGE_FILTER,
    VEHICLE_FILTER,
    OTHER_FILTER,
    ALERT_SUBSCRIPTION_ENTITY,
    USERS_ENTITY
}
