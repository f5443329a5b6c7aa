/*
 * Callbacks for connectivity being gained or lost.
 */
package app.network

interface NetworkChangeListener  {
     fun onNetworkConnected()
     fun onNetworkDisconnected()
}
