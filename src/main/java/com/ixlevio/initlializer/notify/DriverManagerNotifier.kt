/*
 * Gives the driver-manager events an event type and names their messages; each instance carries
 * one message and an optional payload into BaseEvent. Several values pair with DataManagerEvent's
 * driver results, differing by a "notify_" prefix in place of "data_".
 */
package com.ixlevio.initlializer.notify

import com.ixlevio.common.eventbus.BaseEvent

public class DriverManagerNotifier : BaseEvent {

    constructor(message: String) : super(message)
    constructor(message: String, data: Any?) : super(message, data)

    companion object {

        public const val NOTIFY_DRIVER_DATA_INITIALISED: String =
            "notify_driver_data_initialised"

        public const val UPDATE_DRIVER_UI = "update_driver_ui"

        public const val NOTIFY_SINGLE_DRIVER_UPDATED_SUCCESS =
            "notify_single_driver_updated_success"
        public const val NOTIFY_DRIVER_BATCH_UPDATED_SUCCESS =
            "notify_driver_batch_updated_success"

        public const val NOTIFY_SINGLE_DRIVER_UPDATED_FAILURE =
            "notify_single_driver_updated_failure"

        public const val NOTIFY_DRIVER_MANAGER_REFRESHED_SUCCESS =
            "notify_driver_manager_refreshed_success"
        public const val NOTIFY_DRIVER_MANAGER_REFRESHED_FAILURE =
            "notify_driver_manager_refreshed_failure"
    }
}
