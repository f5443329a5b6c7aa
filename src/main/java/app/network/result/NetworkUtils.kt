/*
 * Reads the active network's capabilities from ConnectivityManager to tell whether the internet is
 * reachable and over which transport. The checks that take no context use the application context.
 * setupUI walks a view tree so that touches outside text fields close the keyboard through
 * KeyboardUtils.
 */
package app.network.result

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.helpers.KeyboardUtils
import com.ixlevio.common.application.LocoApplication

/**
 * Connectivity of the device, asked before a screen calls the server.
 */
object NetworkUtils {

    private fun capabilities(context: Context?): NetworkCapabilities? {
        // No context, or no connectivity service, gives null, which the callers read as offline or
        // "NONE".
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // With no active network this finds no capabilities.
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    /**
     * The INTERNET capability means the network claims internet access, not that the server was
     * reached.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(LocoApplication.getAppContext())

    /**
     * All these names give the same answer as isNetworkAvailable().
     */
    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isNetworkConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isInternetAvailable(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isInternetConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isOnline(): Boolean = isNetworkAvailable()

    /**
     * The mobile operator's name; empty without a SIM.
     */
    @JvmStatic
    fun networkProvider(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

    @JvmStatic
    fun networkType(context: Context): String {
        val caps = capabilities(context) ?: return "NONE"
        return when {
            // Wi-Fi is checked before cellular, so a network with both transports reports "WIFI".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            else -> "OTHER"
        }
    }

    /**
     * A touch on any view that is not a text field hides the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setupUI(view: View?) {
        view ?: return
        if (view !is EditText) {
            // Returning false leaves the touch unconsumed, so the view's own handling still runs.
            view.setOnTouchListener { v, _ ->
                KeyboardUtils.hideKeyboard(v, v.context)
                false
            }
        }
        if (view is ViewGroup) {
            // Recursion reaches every descendant, so only text fields go without the
            // keyboard-hiding listener.
            for (i in 0 until view.childCount) setupUI(view.getChildAt(i))
        }
    }
}
