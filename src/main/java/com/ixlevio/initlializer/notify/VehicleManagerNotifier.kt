/*
 * Event type and message names for vehicle-manager notifications: initialisation, single and batch
 * update results, fleet-wide status changes and UI refresh. Each instance carries one message and
 * an optional payload into BaseEvent.
 */
package com.ixlevio.initlializer.notify

import com.ixlevio.common.eventbus.BaseEvent

public class VehicleManagerNotifier : BaseEvent {
    constructor(message: String) : super(message)
    constructor(message: String, data: Any?) : super(message, data)

    companion object {
        public const val NOTIFY_VEHICLE_MANAGER_INITIALISED: String =
            "notify_vehicle_manager_initialised"

        public const val NOTIFY_SINGLE_VEHICLE_UPDATED_SUCCESS: String =
            "notify_single_vehicle_updated_success"

        public const val NOTIFY_VEHICLE_BATCH_UPDATED_FAILURE: String =
            "notify_vehicle_batch_updated_failure"

        public const val NOTIFY_ALL_VEHICLE_STATUS_UPDATED: String =
            "notify_all_vehicle_status_updated"

        // This is a separate value from NOTIFY_ALL_VEHICLE_STATUS_UPDATED, so listeners matching
        // one will not see events sent under the other.
        public const val DASHBOARD_NOTIFY_ALL_VEHICLE_STATUS_UPDATED_STICKY: String =
            "dashboard_notify_all_vehicle_status_updated_sticky"

        public const val UPDATE_VEHICLE_UI: String =
            "update_vehicle_ui"
    }
}
