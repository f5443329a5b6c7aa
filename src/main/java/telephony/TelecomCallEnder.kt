/*
 * Ends the active call through the platform TelecomManager, returning false instead of throwing,
 * for example when the needed call permission is missing.
 */
package telephony

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telecom.TelecomManager

@TargetApi(Build.VERSION_CODES.P)
class TelecomCallEnder(context: Context): CallEnder {

    private val telecomManager =
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

    override fun endCall(): Boolean {
        return try {
            @Suppress("MissingPermission")
            telecomManager.endCall()
        } catch (ex: Exception) {
            false
        }
    }
}
