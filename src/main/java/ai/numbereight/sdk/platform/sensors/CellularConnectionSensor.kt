/*
 * Publishes CellularSignal events that describe the registered cell and its signal strength, plus
 * the device's private and public addresses when device-info consent is given. Telephony signal
 * and service-state changes and cellular link-property changes all lead into updateSignalStrength,
 * which builds an NESignal from the registered cell. Without consent the signal is emitted at
 * once. With consent, the engine's reachability state decides whether the public address is reused
 * from a cache, looked up again, or left at its default before CellularSignalCallback receives it.
 * Callbacks are registered in onStart and removed in onStop, and the factory creates the sensor
 * only on API 31 and above.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.IpAddress
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.LooperExecutor
import ai.numbereight.sdk.common.isPermissionGranted
import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEReachability
import ai.numbereight.sdk.types.NEReachability.CellDataState
import ai.numbereight.sdk.types.NEReachability.WifiState
import ai.numbereight.sdk.types.NESignal
import ai.numbereight.sdk.types.event.Event

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkRequest
import android.os.Build
import android.os.Looper
import android.telephony.CellInfo
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission

/**
 * A class for collecting information on what type of cellular connection the device has.
 */
internal class CellularConnectionSensor(
    engine: Engine,
    private val looper: Looper,
    private val context: Context,
    private val telephonyManager: TelephonyManager,
    private val connectivityManager: ConnectivityManager?
) : Sensor(engine, "signal/cellular/connection") {

    /**
     * These are the defaults of a fresh NESignal. They mark fields that were not filled in and
     * serve as fallback values.
     */
    private val baseStationID = NESignal().baseStationID
    private val signalStrength = NESignal().strength

    private val remoteAddress = NESignal().remoteAddress

    private var lastBaseStationID = baseStationID
    /**
     * Holds the public address from the last lookup. It is reused while the base station stays the
     * same; lost cellular data or a connected Wi-Fi clears it.
     */
    private var pendingRemoteAddress: String? = null
    /**
     * The first address of the cellular link, set by the network callback and attached to later
     * signals.
     */
    private var privateAddress: String? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            // Takes the host name of the first link address, or null when the link has none, and
            // then re-emits a signal carrying that address.
            privateAddress = linkProperties.linkAddresses.getOrNull(0)?.address?.hostName
            updateSignalStrength(null)
        }
    }

    /**
     * Both telephony events trigger a fresh signal. Only signal-strength changes carry a
     * SignalStrength; service-state changes pass null, so the strength then comes from cell info
     * alone.
     */
    private val telephonyCallback =
            object : TelephonyCallback(),
                     TelephonyCallback.SignalStrengthsListener,
                     TelephonyCallback.ServiceStateListener {

                @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                override fun onServiceStateChanged(serviceState: ServiceState) {
                    updateSignalStrength(null)
                }

                @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                    updateSignalStrength(signalStrength)
                }
            }

    /**
     * Guards onStop so callbacks are unregistered only after onStart registered them.
     */
    private var started = false

    override fun onStart() {
        // Telephony callbacks are dispatched through a LooperExecutor built on the supplied
        // looper.
        telephonyManager.registerTelephonyCallback(LooperExecutor(looper), telephonyCallback)
        // Only networks with internet capability over a cellular transport are watched, so Wi-Fi
        // link changes never update privateAddress.
        val request = NetworkRequest.Builder().apply {
            addCapability(NET_CAPABILITY_INTERNET)
            addTransportType(TRANSPORT_CELLULAR)
        }.build()
        // The connectivity manager may be absent. In that case privateAddress is never set and
        // signals carry no local address.
        connectivityManager?.registerNetworkCallback(request, networkCallback)

        started = true
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun onStop() {
        if (!started) {
            return
        }

        connectivityManager?.unregisterNetworkCallback(networkCallback)
        telephonyManager.unregisterTelephonyCallback(telephonyCallback)

        started = false
    }

    private fun findRegisteredCell(): CellInfo? {
        // If the app doesn't have the fine location permission, it won't be able to look at cell
        // info. Skip trying to enumerate all the cells.
        if (!isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }

        // Uses the first cell marked as registered. Returns null when the list is null or empty,
        // or when no cell in it is registered.
        return telephonyManager.allCellInfo?.firstOrNull() { it.isRegistered }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun updateSignalStrength(ss: SignalStrength?) {
        // Build a signal from the registered cell, if there is one
        val neSignal = CellularSensor.cellInfoToSignal(findRegisteredCell())

        // If the cell info didn't provide a strength, try the SignalStrength object instead
        if (neSignal.strength == signalStrength) {
            // This runs only when the cell info left the strength at its default. The dBm value
            // from ss is used, and if ss is null or yields no value the default stays. For
            // example, a service-state change passes null, so a cell without a strength keeps the
            // default.
            neSignal.strength = CellularSensor.getSignalStrengthDbm(ss) ?: signalStrength
        }

        // The previous base-station ID is captured before lastBaseStationID is overwritten. This
        // lets onReachabilityEvent tell whether the cell changed between the last two updates.
        val lastBsId = lastBaseStationID
        lastBaseStationID = neSignal.baseStationID

        // Without device-info consent, the signal goes out immediately with no local or remote
        // address and no reachability request.
        if (!NumberEight.consentOptions.hasConsent(ConsentOptionsProperty.ALLOW_USE_OF_DEVICE_INFO)) {
            emitSignal(neSignal)
            return
        }

        // Attach private IP to the signal if we already know it
        privateAddress?.let {
            neSignal.localAddress = it
        }

        // With consent, emission is handed to CellularSignalCallback, which receives the remote
        // address once reachability is resolved.
        requestReachability(
            lastBsId,
            CellularSignalCallback(neSignal, this)
        )
    }

    /**
     * A closed channel closes the sensor instead of propagating.
     */
    private fun emitSignal(signal: NESignal) {
        val event = Event("CellularSignal", signal)
        try {
            publish(event)
        } catch (e: ChannelClosed) {
            close()
        }
    }

    private fun requestReachability(lastBsId: String, cb: (remoteAddress: String) -> Unit) {
        val success = engine.request("reachability") { _, reachEvent ->
            onReachabilityEvent(cb, lastBsId, reachEvent)
        }

        // When the engine cannot serve the reachability request, the callback gets the default
        // remote address straight away.
        if (!success) {
            cb(remoteAddress)
        }
    }

    private fun onReachabilityEvent(cb: (remoteAddress: String) -> Unit, lastBsId: String, reachEvent: Event) {
        val reachability = reachEvent.value() as NEReachability
        // When cellular data is not connected, or while Wi-Fi is connected, the cache is cleared
        // and the default address is passed on without any lookup.
        if (reachability.cellDataState != CellDataState.Connected ||
                reachability.wifiState == WifiState.Connected) {
            pendingRemoteAddress = null
            cb(remoteAddress)
            return
        }

        // A cached address is reused only if the base station was unchanged between the last two
        // updates. In that case the cached value goes to the callback and no lookup is made.
        pendingRemoteAddress?.let {
            if (lastBaseStationID == lastBsId) {
                if (it != remoteAddress) {
                    cb(it)
                } else {
                    cb(remoteAddress)
                }
                return
            }
        }

        // Ask the internet what the address is
        IpAddress.fetchPublicIp { result ->
            val remote = result.getOrDefault(remoteAddress)
            // The result is cached even when the lookup failed and fell back to the default. Later
            // updates on the same cell then reuse the default instead of trying again.
            pendingRemoteAddress = remote

            result.exceptionOrNull()?.also { ex ->
                Log.d("CellularSignal", "Failed to retrieve remote address", ex)
            }

            // The callback runs only once the lookup has reported a result.
            cb(remote)
        }
    }

    companion object CellularConnectionFactory : IDaemonInitializable {
        override val requiredPermissions: List<String>
            get() = listOf(Manifest.permission.ACCESS_NETWORK_STATE)

        /**
         * Location permissions are optional. Without fine location, findRegisteredCell returns
         * null and no cell is passed to cellInfoToSignal.
         */
        override val optionalPermissions: List<String>
            get() = listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )

        override val requiredConsentOptions: List<ConsentOptionsProperty>
            get() = listOf(
                ConsentOptionsProperty.ALLOW_PRECISE_GEOLOCATION
            )

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<CellularConnectionSensor> {
            val daemons = mutableListOf<CellularConnectionSensor>()
            // TelephonyCallback and registerTelephonyCallback exist only from API 31, so on older
            // versions no sensor is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val telManager: TelephonyManager? =
                        params.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                val connManager: ConnectivityManager? =
                        params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                telManager?.also {
                    // A missing telephony service yields an empty list. A missing connectivity
                    // service still creates the sensor, just without link tracking.
                    val daemon = CellularConnectionSensor(params.engine, params.looper, params.context, it, connManager)
                    daemon.init()
                    daemons.add(daemon)
                }
            }

            return daemons
        }
    }
}
