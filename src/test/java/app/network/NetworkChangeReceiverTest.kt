/*
 * Checks that NetworkChangeReceiver turns each connectivity broadcast into either
 * onNetworkConnected or onNetworkDisconnected. Which one it calls depends on whether the active
 * network's capabilities include NET_CAPABILITY_INTERNET. Before each call, the test sets those
 * capabilities through Robolectric's connectivity shadow. It then calls onReceive directly instead
 * of registering the receiver, so heard records the callbacks in the order the broadcasts were
 * given.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {

    /** Each connectivity broadcast tells the listener whether the network now reaches the internet. */
    @Test
    fun theListenerHearsConnectedThenDisconnected() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val heard = mutableListOf<String>()
        val receiver = NetworkChangeReceiver(object : NetworkChangeListener {
            override fun onNetworkConnected() { heard += "connected" }
            override fun onNetworkDisconnected() { heard += "disconnected" }
        })
        // Capabilities holding only the internet capability, which the receiver takes as
        // connected.
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        // Attaches them to the current active network, the one the receiver reads when a broadcast
        // arrives.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Fresh capabilities with no internet capability make the second broadcast report a
        // disconnection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        assertEquals(listOf("connected", "disconnected"), heard)
    }
}
