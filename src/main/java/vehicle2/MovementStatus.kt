package vehicle2

import com.ixlevio.landing.vehiclefragment.model.Vehicle

/**
 * The movement-status code of the vehicle table for a state name that the server sends; the codes
 * are the ones the vehicle icons are picked by.
 */
object MovementStatus {
    @JvmStatic
    fun fromValue(state: String?): Int = when (state?.lowercase()) {
        "running" -> 3
        "stopped" -> 1
        "device_offline" -> 6
        "idle" -> 10
        "low_gps" -> 11
        else -> Vehicle.DEFAULT_MOVEMENT_STATUS
    }
}
