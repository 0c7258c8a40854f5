/*
 * Tracks reachability on API level S and later, using a TelephonyCallback for cell service, data
 * connection and the user's mobile data switch, and a ConnectivityManager callback for Wi-Fi
 * internet networks. Callbacks write their own fields of one shared NEReachability object and call
 * updateReachability. That method reads the metered flag from the system, passes the object to
 * ReachabilityChecker and publishes the result as a "Reachability" event unless a newer check has
 * started. onStart registers both sources with the supplied looper and onStop removes them, both
 * behind a started flag. The companion returns no sensor below API level S or when a system
 * manager is missing.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.LooperExecutor
import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.platform.UUIDService
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEReachability
import ai.numbereight.sdk.types.NEReachability.CellDataState
import ai.numbereight.sdk.types.NEReachability.CellState
import ai.numbereight.sdk.types.NEReachability.WifiState
import ai.numbereight.sdk.types.event.Event

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.ServiceState
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
internal class ReachabilitySensor (
    engine: Engine,
    private val looper: Looper,
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager,
    private val wifiManager: WifiManager
): Sensor(engine, "reachability") {

    /**
     * Keeps onStart and onStop from registering or unregistering the callbacks twice.
     */
    private var started = false

    /**
     * Shared state written by each callback; fields an event does not touch keep their last value.
     */
    private val reachabilityState = NEReachability()

    /**
     * One object receives all three telephony events, so the state of the user's data switch can
     * shape how later data states are mapped.
     */
    private inner class TelephonyStateListener : TelephonyCallback(),
        TelephonyCallback.ServiceStateListener,
        TelephonyCallback.DataConnectionStateListener,
        TelephonyCallback.UserMobileDataStateListener {

        // Starts true, so before any switch event arrives a lost data link is reported as
        // Disconnected rather than Off.
        private var userMobileDataEnabled = true

        @Suppress("DEPRECATION")
        override fun onDataConnectionStateChanged(dataState: Int, networkType: Int) {

            val cellData: CellDataState
            // Transitional states return without touching the state. Example: DATA_DISCONNECTED
            // with the switch off gives Off and with it on gives Disconnected; DATA_SUSPENDED also
            // lands in the else branch.
            when(dataState) {
                TelephonyManager.DATA_CONNECTING,
                TelephonyManager.DATA_DISCONNECTING -> {
                    // Ignore transitional states
                    return
                }

                TelephonyManager.DATA_CONNECTED ->
                    cellData = CellDataState.Connected

                else -> cellData =
                    if (userMobileDataEnabled) CellDataState.Disconnected else CellDataState.Off
            }

            reachabilityState.cellDataState = cellData
            // networkType arrives with the callback, so no permission-guarded read is needed here;
            // EDGE gives slow true and LTE gives false.
            reachabilityState.slow = when(networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GSM -> true
                else -> false
            }

            updateReachability()
        }

        override fun onServiceStateChanged(state: ServiceState) {
            // Emergency-only and any other unlisted service state count as NoService.
            reachabilityState.cellState = when(state.state) {
                ServiceState.STATE_OUT_OF_SERVICE -> CellState.NoService
                ServiceState.STATE_IN_SERVICE -> CellState.InService
                ServiceState.STATE_POWER_OFF -> CellState.Off
                else -> CellState.NoService
            }

            updateReachability()
        }

        // Turning the switch off reports Off at once; turning it on only updates the flag and
        // waits for the next data connection event to set cellDataState.
        override fun onUserMobileDataStateChanged(enabled: Boolean) {
            userMobileDataEnabled = enabled
            if (!enabled) {
                reachabilityState.cellDataState = CellDataState.Off
                reachabilityState.slow = false
                updateReachability()
            }
        }
    }

    @Suppress("DEPRECATION")
    private val telephonyCallback = TelephonyStateListener()

    private val wifiCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            reachabilityState.wifiState = WifiState.Connected
            updateReachability()
        }

        override fun onLost(network: Network) {
            // Reads the radio state to tell a switched-off Wi-Fi (Off) from a dropped connection
            // (Disconnected); without ACCESS_WIFI_STATE the SecurityException falls back to
            // Disconnected.
            reachabilityState.wifiState = try { if (wifiManager.wifiState == WifiManager.WIFI_STATE_DISABLED) WifiState.Off else WifiState.Disconnected } catch (e: SecurityException) { WifiState.Disconnected }
            updateReachability()
        }

        override fun onUnavailable() {
            reachabilityState.wifiState = WifiState.Off
            updateReachability()
        }
    }

    override fun onStart() {
        if (started) return

        // Wi-Fi callbacks run through a Handler on the supplied looper; cell data comes from the
        // telephony callback rather than from a cellular network request.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build(), wifiCallback, Handler(looper))
        // The telephony callback gets an executor built from the same looper that the Wi-Fi
        // callback's Handler uses.
        telephonyManager.registerTelephonyCallback(LooperExecutor(looper), telephonyCallback)
        started = true
    }

    override fun onStop() {
        if (!started) return

        connectivityManager.unregisterNetworkCallback(wifiCallback)
        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
        started = false
    }

    @Volatile
    private var requestId = ""

    private fun updateReachability() {
        // metered comes from the system's active network rather than from the cell and Wi-Fi
        // fields, and is read again on every update.
        reachabilityState.metered = connectivityManager.isActiveNetworkMetered
        requestId = UUIDService.generate()
        val currentId = requestId
        // Only a result whose captured id still matches is published; ChannelClosed from publish
        // closes the sensor.
        ReachabilityChecker.checkReachability(reachabilityState, { reachability ->
            if (currentId != requestId) return@checkReachability

            val event = Event("Reachability", reachability)
            try {
                publish(event)
            } catch (e: ChannelClosed) {
                close()
            }
        })
    }

    companion object: IDaemonInitializable {
        override val requiredConsentOptions: List<ConsentOptionsProperty> = listOf()

        /**
         * ACCESS_NETWORK_STATE is the only required permission; the Wi-Fi state read catches
         * SecurityException, so ACCESS_WIFI_STATE stays optional.
         */
        override val requiredPermissions: List<String> = listOf(
            Manifest.permission.ACCESS_NETWORK_STATE
        )

        override val optionalPermissions: List<String> = listOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE
        )

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val results = mutableListOf<Sensor>()

            // TelephonyCallback needs API level S, so older devices get an empty list.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return results

            // Unlike the other two reachability sensors, no publisherExists check is made;
            // creation depends only on the API level and on all three managers being non-null.
            val connectivityManager = params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val telephonyManager = params.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val wifiManager = params.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?

            if (telephonyManager != null && wifiManager != null && connectivityManager != null) {
                val reachabilitySensor = ReachabilitySensor(params.engine, params.looper, connectivityManager, telephonyManager, wifiManager)
                reachabilitySensor.init()
                results.add(reachabilitySensor)
            }

            return results
        }
    }
}
