/*
 * Top-level readers of device facts. Most forward to DimensionUtils, the Android version comes
 * from Build and the MAC address from the application's Wi-Fi service; all but the screen height
 * return text.
 */
package app.helpers

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import com.ixlevio.common.application.LocoApplication

// The device description that FcmNotificationRepository registers with the FCM token.

fun brand(): String = DimensionUtils.getBrand()

fun product(): String = DimensionUtils.getProduct()

fun model(): String = DimensionUtils.getModel()

fun manufacturer(): String = DimensionUtils.getManufacturer()

fun androidVersion(): String = Build.VERSION.RELEASE

fun screenWidth(): String = DimensionUtils.getScreenWidth().toString()

fun screenHeight(context: Context): Int = DimensionUtils.getFullScreenHeight(context)

/**
 * Null when the Wi-Fi service is not a WifiManager or has no connection info.
 */
@Suppress("DEPRECATION")
fun macAddress(): String? =
    (LocoApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
        ?.connectionInfo?.macAddress
