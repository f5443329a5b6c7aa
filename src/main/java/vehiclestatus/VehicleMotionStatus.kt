package vehiclestatus

import com.ixlevio.landing.vehiclefragment.model.Vehicle

/**
 * The status buckets of the vehicle-status counts, by the key the server sends, with the movement
 * status code each stores (the codes the vehicle icons are picked by).
 */
enum class VehicleMotionStatus(val motionStatusString: String, val movementStatus: Int) {
    ALL("all", Vehicle.DEFAULT_MOVEMENT_STATUS),
    RUNNING("running", 3),
    STOPPED("stopped", 1),
    IDLE("idle", 10),
    DEVICE_OFFLINE("device_offline", 6),
    LOW_GPS("low_gps", 11),
    NO_DEVICE("no_device", Vehicle.DEFAULT_MOVEMENT_STATUS),
    SUBSCRIPTION_EXPIRED("subscription_expired", Vehicle.DEFAULT_MOVEMENT_STATUS);

    companion object {
        fun isKnownMotionStatusKey(key: String?): Boolean = values().any { it.motionStatusString == key }

        fun fromMotionStatusKey(key: String?): Int =
            values().firstOrNull { it.motionStatusString == key }?.movementStatus ?: Vehicle.DEFAULT_MOVEMENT_STATUS
    }
}
