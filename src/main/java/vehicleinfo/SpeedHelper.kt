package vehicleinfo

import android.content.Context
import app.helpers.UserUtil
import app.helpers.getVehicleMovementSince
import com.ixlevio.R

/** Movement status texts of a vehicle row: 1 stopped, 2 intermittent, 3 running, 6 offline, 10 idle, 11 low GPS. */
object SpeedHelper {

    /**
     * The status label followed by how long the vehicle has been in it; an unknown status gives an
     * empty string, and a missing or unreadable since time the label alone.
     */
    fun getVehicleMovementStatusWithMovementSince(context: Context, movementSince: String?, movementStatus: Int?): String {
        val label = when (movementStatus) {
            1 -> R.string.stopped_text
            2 -> R.string.interm_text
            3 -> R.string.running_text
            6 -> R.string.device_offline_text
            10 -> R.string.idle
            11 -> R.string.low_gps_connectivity
            else -> return ""
        }
        val since = movementSince?.toLongOrNull()?.let { getVehicleMovementSince(it, context) }
            ?: return context.getString(label)
        return context.getString(R.string.str_s_str, context.getString(label), since)
    }

    /** The info icon of a status and whether it shows: for idle (when idle state is on) and low GPS. */
    fun getMovementStatusInfoIcon(movementStatus: Int?): Pair<Int, Boolean> =
        Pair(R.drawable.ic_info_grey, movementStatus == 10 && UserUtil.isVehicleIdleStateEnabled() || movementStatus == 11)
}
