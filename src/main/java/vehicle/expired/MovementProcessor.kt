/*
 * Top-level helpers for a vehicle screen: labelling a location string, turning polyline points
 * into map coordinates on a background dispatcher, judging timestamp freshness, gating the
 * immobilize action and formatting a received-at label. The functions share no state.
 */
package vehicle.expired

import android.content.Context
import android.content.res.Resources
import accesscontrol.PermissionType
import accesscontrol.PermissionsManager
import app.coordinate.PolyLineData
import app.helpers.TimeUtils
import app.helpers.getVehicleMovementSince
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun formatWithLastReliableLocation(originalLoc: String?, locCode: Int?, resources: Resources?): String? {
    var updatedValue: String? = originalLoc
    // Location code 11 marks a last reliable location
    if (locCode == 11) {
        // If resources is null, the result is null rather than the original string; for any other
        // code, the input is returned unchanged.
        updatedValue = resources?.let {
            it.getString(
                R.string.str_s_colon_s_str,
                it.getString(R.string.last_reliable_location),
                originalLoc
            )
        }
    }
    return updatedValue
}

suspend fun getPolylineCoordinates(
    polylineData: List<PolyLineData>,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
): ArrayList<LatLng> {
    return withContext(defaultDispatcher) {
        val polylineCoordinates = arrayListOf<LatLng>()
        polylineData.forEach {
            val lat = it.latitude
            val lng = it.longitude
            // Points missing either coordinate are skipped, so the list can be shorter than the
            // input.
            if (lat != null && lng != null) {
                polylineCoordinates.add(LatLng(lat.toDouble(), lng.toDouble()))
            }
        }
        polylineCoordinates
    }
}

fun isLocationOutdated(lastLocationTimeStamp: Long?): Boolean {
    // Outdated means older than one minute; a null timestamp is never outdated.
    return lastLocationTimeStamp != null && System.currentTimeMillis().minus(lastLocationTimeStamp) > TimeUtils.ONE_MINUTE_MILLIS
}

fun canImmobilizeVehicle(userActionsAllowedStatus: Boolean?, dvrAiStatus: Long?, sleepModeStatus:Boolean?): Boolean {
    // All three conditions must hold, so a null user flag or a null sleep status yields false;
    // dvrAiStatus only feeds the permission check.
    return (userActionsAllowedStatus == true && PermissionsManager.hasPermission(PermissionType.IMMOBILIZE_PERMISSION, dvrAiStatus) && sleepModeStatus == false)
}

/**
 * A null timestamp gives an empty string; otherwise the movement text has its leading whitespace
 * trimmed before it fills the format string.
 */
fun getDataReceivedAt(
    lastLocationTimeStamp: Long?,
    context: Context
): String =
    lastLocationTimeStamp?.let {
        String.format(
            context.getString(R.string.data_received_at),
            getVehicleMovementSince(it, context).trimStart()
        )
    } ?: ""
