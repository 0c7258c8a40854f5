/*
 * Tracks device connectivity and relays connect and disconnect events to registered
 * AIMConnectivityCallback listeners. init registers a system callback for cellular, Wi-Fi and
 * Ethernet networks. Each available or lost event cancels the previous poller of its kind and
 * starts a coroutine ticker on the main dispatcher, which rechecks the device through
 * Util.context. The shared fields currentNetworkType and isConnected decide whether a check tells
 * the listeners anything. init must run first, because it creates the manager and registers the
 * callback.
 */
package com.renvolia.framework.utils.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.renvolia.framework.base.util.connectivity.AIMConnectivityCallback
import com.renvolia.framework.base.util.connectivity.AIMNetworkMonitorType
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.utils.Util
import com.renvolia.framework.utils.logging.d

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

@Suppress("KDocMissingDocumentation")
@SuppressLint("StaticFieldLeak")
object NetworkMonitor : AIMNetworkMonitorType {

    /** Network callback for connectivity changes */
    class NetworkCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Null networks are ignored; otherwise the event only schedules delayed rechecks rather
         * than notifying listeners directly.
         */
        override fun onAvailable(network: Network?) {
            if (network == null) return
            handleNetworkAvailable()
        }

        override fun onLost(network: Network?) {
            if (network == null) return
            handleNetworkLost()
        }
    }

    /** Timeout in seconds after a network connection has changed before triggering action */
    private const val DEVICE_CHANGE_TIMEOUT_SECONDS: Long = 5

    /** Connectivity Manager */
    private lateinit var connectivityManager: ConnectivityManager

    /** Network Request */
    private var networkRequest: NetworkRequest =
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

    /**
     * Init
     *
     * @param context [WeakReference] of [Context] Required to setup Connectivity Manager for network events
     */
    @SuppressLint("MissingPermission")
    fun init(context: WeakReference<Context>) {
        // Needs a live context: if the reference is cleared, the cast of null throws before any
        // callback is registered.
        connectivityManager =
            context.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A callback is registered on every call, so calling init twice registers two.
        connectivityManager.registerNetworkCallback(networkRequest, NetworkCallback())
        context.get()?.let {
            // Seeds the shared state so the first poll compares against the real type instead of
            // UNKNOWN.
            currentNetworkType = getNetworkType(it)
            isConnected = isConnected(it)
        }
    }

    /** List of listeners to be triggered when connection changes */
    private var connectivityListeners: MutableList<AIMConnectivityCallback> = mutableListOf()

    /**
     * Add [AIMConnectivityCallback]
     *
     * @param callback [AIMConnectivityCallback]
     */
    override fun addConnectivityCallback(callback: AIMConnectivityCallback) {
        // Duplicates are skipped by equality, so a listener gets each event once.
        if (connectivityListeners.contains(callback)) return
        connectivityListeners.add(callback)
    }

    /**
     * remove [AIMConnectivityCallback]
     *
     * @param callback [AIMConnectivityCallback]
     */
    override fun removeConnectivityCallback(callback: AIMConnectivityCallback) {
        connectivityListeners.remove(callback)
    }

    /** The current network type connected */
    private var currentNetworkType: NetworkType = NetworkType.UNKNOWN

    /** state of network connected status */
    private var isConnected: Boolean = true

    /** Poller started by the latest network-available callback */
    private var availableTicker: ReceiveChannel<Unit>? = null

    /** Poller started by the latest network-lost callback */
    private var lostTicker: ReceiveChannel<Unit>? = null

    private fun handleNetworkAvailable() {
        // Only the poller from the newest available event keeps running; a ticker otherwise keeps
        // ticking every five seconds until cancelled.
        availableTicker?.cancel()
        val ticker =
            ticker(TimeUnit.SECONDS.toMillis(DEVICE_CHANGE_TIMEOUT_SECONDS), 0)
        availableTicker = ticker
        CoroutineScope(Dispatchers.Main).launch {
            for (event in ticker) {
                ticker.receive()
                Util.context.get()?.let {
                    val networkType = getNetworkType(it)
                    // Example: after a loss resets the type to UNKNOWN, a Wi-Fi reconnect gives
                    // WIFI != UNKNOWN, so listeners get onConnected(WIFI); later ticks still
                    // reading WIFI stay silent.
                    if (networkType != currentNetworkType && isConnected(it)) {
                        isConnected = true
                        it.d(message = "Network connection gained :- ${networkType.name}")
                        postNetworkConnected(connectivityListeners, networkType)
                    }
                    // Updated even when the connected check fails, so a type first seen while
                    // offline is not announced on a later tick.
                    currentNetworkType = networkType
                }
            }
        }
    }

    /**
     * Calls each listener in list order on the caller's thread, which is the main dispatcher when
     * reached from the pollers.
     */
    fun postNetworkConnected(
        listeners: MutableList<AIMConnectivityCallback>,
        networkType: NetworkType
    ) {
        for (callback in listeners) {
            callback.onConnected(networkType)
        }
    }

    private fun handleNetworkLost() {
        lostTicker?.cancel()
        val ticker =
            ticker(TimeUnit.SECONDS.toMillis(DEVICE_CHANGE_TIMEOUT_SECONDS), 0)
        lostTicker = ticker
        CoroutineScope(Dispatchers.Main).launch {
            for (event in ticker) {
                ticker.receive()
                Util.context.get()?.let {
                    // The field guard makes the loss fire once; later ticks do nothing until an
                    // available poll sets it true again.
                    if (!isConnected(it) && isConnected) {
                        it.d(message = "Network connection lost")
                        isConnected = false
                        postNetworkLost(connectivityListeners)
                        // Resetting to UNKNOWN lets the next available poll treat any detected
                        // type as a change.
                        currentNetworkType = NetworkType.UNKNOWN
                    }
                }
            }
        }
    }

    fun postNetworkLost(listeners: MutableList<AIMConnectivityCallback>) {
        for (callback in listeners) {
            callback.onDisconnected()
        }
    }

    /**
     * Checks run in order, so Wi-Fi outranks Ethernet and Ethernet outranks cellular; none of them
     * gives UNKNOWN.
     */
    fun getNetworkType(context: Context): NetworkType {
        return when {
            isNetworkWifi(context) -> {
                NetworkType.WIFI
            }
            isNetworkEthernet(context) -> {
                NetworkType.ETHERNET
            }
            isNetworkCellular(context) -> {
                NetworkType.CELLULAR
            }
            else -> {
                NetworkType.UNKNOWN
            }
        }
    }
}
