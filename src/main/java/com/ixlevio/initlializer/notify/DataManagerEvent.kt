/*
 * Defines the event type and message names that the data layer uses to report the results of
 * driver, vehicle and taltazo updates. Each constant is a message string. A constructor passes
 * that string, with an optional payload, to BaseEvent, and the string is what tells one event from
 * another.
 */
package com.ixlevio.initlializer.notify

import com.ixlevio.common.eventbus.BaseEvent

/**
 * One constructor takes only a message and the other also attaches a payload.
 */
class DataManagerEvent : BaseEvent {
    constructor(message: String) : super(message)
    constructor(message: String, data: Any?) : super(message, data)

    companion object {

        const val SINGLE_DRIVER_UPDATED_SUCCESS = "data_single_driver_updated_success"
        const val SINGLE_DRIVER_UPDATED_FAILURE = "data_single_driver_updated_failure"

        const val VEHICLE_BATCH_UPDATED_SUCCESS = "data_vehicle_batch_updated_success"

        const val SINGLE_VEHICLE_UPDATED_FAILURE = "data_single_vehicle_updated_failure"
        const val VEHICLE_BATCH_UPDATED_FAILURE = "data_vehicle_batch_updated_failure"

        const val TALTAZO_BATCH_UPDATED_SUCCESS = "data_taltazo_batch_updated_success"
        // The value says "card" rather than "taltazo", unlike its success counterpart; listeners
        // must use this constant, not a guessed string.
        const val TALTAZO_BATCH_UPDATED_FAILURE = "data_card_batch_updated_failure"

        const val DRIVER_BATCH_UPDATED_SUCCESS = "data_driver_batch_updated_success"
        const val DRIVER_BATCH_UPDATED_FAILURE = "data_driver_batch_updated_failure"

        const val SINGLE_VEHICLE_SENSOR_UPDATE = "single_vehicle_sensor_update"

        // This value and VEHICLE_WITH_UPDATED_LOCATION are upper case, unlike the other values.
        // Matching is by exact string, so case matters.
        const val VEHICLE_LIST_UPDATED = "VEHICLE_LIST_UPDATED"

        const val SINGLE_TALTAZO_UPDATED_SUCCESS = "data_single_taltazo_updated_success"
        const val SINGLE_TALTAZO_UPDATED_FAILURE = "data_single_taltazo_updated_failure"

        const val DRIVER_MANAGER_REFRESHED_SUCCESS =
            "data_driver_manager_refreshed_success"

        const val DRIVER_MANAGER_REFRESHED_FAILURE =
            "data_driver_manager_refreshed_failure"

        const val VEHICLE_WITH_UPDATED_LOCATION =
            "VEHICLE_WITH_UPDATED_LOCATION"
    }
}
