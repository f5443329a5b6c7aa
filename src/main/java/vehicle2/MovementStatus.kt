package vehicle2

import vehiclestatus.VehicleMotionStatus

/**
 * The movement-status code of the vehicle table for a state name that the server sends.
 */
object MovementStatus {
    @JvmStatic
    fun fromValue(state: String?): Int = VehicleMotionStatus.fromMotionStatusKey(state?.lowercase())
}
