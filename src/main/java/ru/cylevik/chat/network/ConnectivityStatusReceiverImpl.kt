/*
 * Watches internet-capable Wi-Fi or cellular networks through ConnectivityManager and reports
 * availability changes to a status callback. Callbacks should be set before register, because the
 * null-safe calls drop any event that arrives earlier. register and unregister share one
 * networkCallback instance. A failed registration reports the error and then unregisters.
 */
package ru.cylevik.chat.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.network.type.ConnectivityType

/** Имплементация для получения статуса подключения. */
class ConnectivityStatusReceiverImpl(context: Context) : ConnectivityStatusReceiver {

    /**
     * Null if the service is unavailable, in which case register and unregister do nothing.
     */
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager
    private var statusCallback: ((ConnectivityType) -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null
    /**
     * The transport types are alternatives: a network with internet capability matches on Wi-Fi or
     * on cellular.
     */
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        }.build()

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Fires once per network. For example, with both Wi-Fi and cellular up, losing one
                // reports LOST even though the other network is still connected.
                statusCallback?.invoke(ConnectivityType.AVAILABLE)
                logEvent(TAG_CONNECTIVITY_STATUS, "onAvailable: $network")
            }

            // Only logged. Capability changes never reach statusCallback.
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities,
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                logEvent(
                    TAG_CONNECTIVITY_STATUS,
                    "onCapabilitiesChanged: $network",
                )
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                statusCallback?.invoke(ConnectivityType.LOST)
                logEvent(TAG_CONNECTIVITY_STATUS, "onLost: $network")
            }
        }

    override fun setStatusCallback(callback: (ConnectivityType) -> Unit) {
        statusCallback = callback
    }

    override fun setErrorCallback(callback: (Throwable) -> Unit) {
        errorCallback = callback
    }

    override fun register() {
        try {
            connectivityManager?.registerNetworkCallback(
                networkRequest,
                networkCallback,
            )
        } catch (e: SecurityException) {
            // Both catch branches behave the same way: they report to errorCallback, then try to
            // unregister.
            errorCallback?.invoke(e)
            unregister()
        } catch (e: Exception) {
            errorCallback?.invoke(e)
            unregister()
        }
    }

    override fun unregister() {
        try {
            // Unregistering a callback that was never registered throws, and any exception here is
            // only printed.
            connectivityManager?.unregisterNetworkCallback(
                networkCallback,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG_CONNECTIVITY_STATUS = "ConnectivityStatus"
    }
}
