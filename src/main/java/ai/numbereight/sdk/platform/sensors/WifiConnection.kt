/*
 * Tracks the connected Wi-Fi network through three ConnectivityManager callbacks and publishes its
 * SSID, RSSI, local address and, with device-info consent, remote address as "WifiSignal" events.
 * Link changes update the local address. Capability changes rebuild the signal from WifiInfo and
 * record whether the reporting network is on the active interface. Loss clears all state. Each
 * callback then calls publishSignal, which goes through requestSignal and fetchRemoteAddress, the
 * same path engine requests take. The callbacks share mutable fields, and resetCount lets a public
 * IP fetch that finishes after a reset avoid writing a stale cache.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.IpAddress
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NESignal
import ai.numbereight.sdk.types.event.Event
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
@SuppressLint("NewApi")
internal class WifiConnection(
    engine: Engine,
    private val connectivityManager: ConnectivityManager
) : Sensor(engine, "signal/wifi/connection") {

    /**
     * Pairs registration in onStart with unregistration in onStop, so neither happens twice.
     */
    private var registered = false
    /**
     * True only when the latest capability update came from the network on the active interface;
     * only then is a fetched public address cached and reused.
     */
    private var sameInterface = false
    private var cachedAddress: String? = null
    /**
     * Bumped by every reset, so a public IP fetch can tell whether a reset happened while it was
     * running.
     */
    private var resetCount = 0
    private var localAddress: String? = null
    /**
     * requestSignal writes addresses onto the current instance, so a reset replaces it with a
     * fresh instance that carries no addresses.
     */
    private var signal = NESignal()

    /**
     * Engine requests get the same signal that callbacks publish, delivered through a
     * RequestListener.
     */
    override fun onRequest(callback: Engine.RequestCallback) = requestSignal(RequestListener(callback))

    /**
     * Registers the network callbacks for Wi-Fi networks with internet capability.
     */
    override fun onStart() {
        super.onStart()

        if (registered) return

        // One request matching Wi-Fi networks with internet capability is shared by all three
        // callbacks.
        with(NetworkRequest.Builder()) {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            build()
        }.also {
            connectivityManager.registerNetworkCallback(it, linkCallback)
            connectivityManager.registerNetworkCallback(it, capabilitiesCallback)
            connectivityManager.registerNetworkCallback(it, lossCallback)
        }
        registered = true
    }

    override fun onStop() {
        super.onStop()

        // ConnectivityManager rejects unregistering a callback that is not registered, so nothing
        // is undone unless onStart succeeded.
        if (!registered) {
            return
        }

        connectivityManager.unregisterNetworkCallback(linkCallback)
        connectivityManager.unregisterNetworkCallback(capabilitiesCallback)
        connectivityManager.unregisterNetworkCallback(lossCallback)
        registered = false
    }

    private fun resetState() {
        sameInterface = false
        localAddress = null
        cachedAddress = null
        resetCount++
        signal = NESignal()
    }

    /**
     * A closed channel ends the sensor instead of propagating the exception out of the system
     * callback.
     */
    private fun publishSignal() = requestSignal { signal ->
        val event = Event("WifiSignal", signal, 1.0)
        try {
            publish(event)
        } catch (e: ChannelClosed) {
            close()
        }
    }

    private fun requestSignal(fn: (NESignal) -> Unit) {
        // Captures the reference so a later reassignment of signal does not change which object
        // this request fills and reports.
        val localSignal: NESignal = signal
        // Without device-info consent, the signal goes out with no local or remote address added.
        if (!NumberEight.consentOptions.hasConsent(ConsentOptionsProperty.ALLOW_USE_OF_DEVICE_INFO)) {
            return fn(localSignal)
        }

        localAddress?.let {
            localSignal.localAddress = it
        }

        fetchRemoteAddress { address ->
            localSignal.remoteAddress = address
            fn(localSignal)
        }
    }

    private fun fetchRemoteAddress(fn: (String) -> Unit) {
        // A network off the active interface drops the cache and reports the default remote
        // address of a blank NESignal.
        if (!this.sameInterface) {
            this.cachedAddress = null
            return fn(remoteAddress)
        }

        val cachedAddress = this.cachedAddress
        // Snapshot compared after the fetch. For example, a fetch starts at count 3, onLost raises
        // it to 4, and the result is still passed on but not cached.
        val fetchResetCount = resetCount
        when {
            // On failure the default address is used, and that default is cached too, so later
            // calls stop refetching until a reset or interface change clears it.
            cachedAddress == null -> IpAddress.fetchPublicIp { result ->
                val address = result.getOrDefault(remoteAddress)
                if (fetchResetCount == resetCount) this.cachedAddress = address

                result.exceptionOrNull()?.let {
                    Log.d("WifiSignal", "Failed to retrieve remote address", it)
                }

                fn(address)
            }
            // This and the else branch both yield the cached value, because in the else branch it
            // equals remoteAddress.
            cachedAddress != remoteAddress -> fn(cachedAddress)
            else -> fn(remoteAddress)
        }
    }

    private val linkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties
        ) {
            // This is the local address, not the gateway / router address
            localAddress = linkProperties.linkAddresses.getOrNull(0)?.address?.hostName
            publishSignal()
        }
    }

    @Suppress("DEPRECATION")
    private val capabilitiesCallback = when {
        // On Android 12 and later, FLAG_INCLUDE_LOCATION_INFO lets WifiInfo keep
        // location-sensitive fields such as the SSID, given location permission.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                updateFromCapabilities(network, networkCapabilities)
                publishSignal()
            }
        }
        else -> object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                updateFromCapabilities(network, networkCapabilities)
                publishSignal()
            }
        }
    }

    /**
     * Both a request that cannot be met and a lost network clear the state, then publish the
     * emptied signal.
     */
    private val lossCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onUnavailable() {
            resetState()
            publishSignal()
        }

        override fun onLost(network: Network) {
            resetState()
            publishSignal()
        }
    }

    /**
     * Updates the signal from the [WifiInfo] of the given capabilities.
     */
    private fun updateFromCapabilities(network: Network, capabilities: NetworkCapabilities) {
        // Returns when no transport info is attached.
        val info: WifiInfo = capabilities.transportInfo as WifiInfo? ?: return

        // Any association short of COMPLETED clears the state, and the calling callback then
        // publishes the empty signal.
        if (info.supplicantState != SupplicantState.COMPLETED) {
            resetState()
            return
        }

        var ssid: String = info.ssid

        // Strip the surrounding quotes
        if (ssid.startsWith('"')) {
            // Assumes a closing quote as well, so "\"Home\"" becomes "Home".
            ssid = ssid.substring(1, ssid.length - 1)
        }

        // Fall back to the default base station id when the SSID is unknown
        if (ssid == WifiManager.UNKNOWN_SSID) {
            // An unknown SSID is reported as the default base station id of a blank NESignal.
            ssid = baseStationId
        }

        signal = NESignal(ssid, info.rssi)
        val currentInterface = connectivityManager.getLinkProperties(
            connectivityManager.activeNetwork
        )?.interfaceName
        val eventInterface = connectivityManager.getLinkProperties(network)?.interfaceName
        // Two null interface names do not count as a match.
        sameInterface = (currentInterface != null && currentInterface == eventInterface)
    }

    companion object Factory : IDaemonInitializable {

        /**
         * The sensor is built only on Android 12 and later, and only when the connectivity service
         * is present; it is initialised before being returned.
         */
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val daemons = mutableListOf<Sensor>()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val connectivityManager =
                    params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                if (connectivityManager != null) {
                    val connection = WifiConnection(
                        params.engine,
                        connectivityManager
                    )

                    connection.init()
                    daemons.add(connection)
                }
            }

            return daemons
        }

        /**
         * Defaults read once from a blank NESignal, used as fallbacks for the SSID and remote
         * address.
         */
        private val baseStationId = NESignal().baseStationID
        private val remoteAddress = NESignal().remoteAddress

        override val requiredConsentOptions: List<ConsentOptionsProperty> get() {
            return emptyList()
        }

        override val requiredPermissions: List<String> get() {
            return listOf<String>(android.Manifest.permission.ACCESS_NETWORK_STATE)
        }

        override val optionalPermissions: List<String> get() {
            return listOf<String>(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }
}
