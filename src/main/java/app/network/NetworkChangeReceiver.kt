/*
 * On each broadcast it receives, checks current connectivity through NetworkUtils and calls
 * exactly one of the listener's two callbacks.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.network.result.NetworkUtils

class NetworkChangeReceiver(private val networkChangeListener: NetworkChangeListener) : BroadcastReceiver() {

    override fun onReceive(context: Context , intent: Intent) {
        if (NetworkUtils.isNetworkConnected())  networkChangeListener.onNetworkConnected()
        else networkChangeListener.onNetworkDisconnected()

    }

}
