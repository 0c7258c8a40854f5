/*
 * Tracks reachability on Lollipop and later by combining ConnectivityManager callbacks for
 * cellular and Wi-Fi internet networks with a PhoneStateListener for cell service. Every callback
 * writes its own fields of one shared NEReachability object and then calls updateReachability.
 * That method reads the metered flag from the system, hands the object to ReachabilityChecker and
 * publishes the result as a "Reachability" event, dropping results from a superseded check by
 * comparing a captured request id. onStart registers all three sources and onStop removes them,
 * both behind a started flag. The companion builds the sensor only when no "reachability"
 * publisher exists and all three system managers are available.
 */
package ai.numbereight.sdk.platform.sensors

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
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

/**
 * This sensor/connector emits reachability state and changes, with the name of "reachability"
 */
@Suppress("DEPRECATION")
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class LegacyReachabilitySensor (
    engine: Engine,
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager,
    private val wifiManager: WifiManager
): Sensor(engine, "reachability") {

    /**
     * Keeps onStart and onStop from registering or unregistering the three sources twice.
     */
    private var started = false

    /**
     * Shared state written by each callback; fields an event does not touch keep their last value.
     */
    private val reachabilityState = NEReachability()

    @SuppressLint("MissingPermission")
    private val cellStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onServiceStateChanged(serviceState: ServiceState) {
            // Emergency-only and any other unlisted service state count as NoService.
            reachabilityState.cellState = when(serviceState.state) {
                ServiceState.STATE_OUT_OF_SERVICE -> CellState.NoService
                ServiceState.STATE_IN_SERVICE -> CellState.InService
                ServiceState.STATE_POWER_OFF -> CellState.Off
                else -> CellState.NoService
            }

            updateReachability()
        }
    }

    /**
     * Receives events for networks that are cellular and offer internet, as requested in onStart.
     */
    private val cellCallback = object : NetworkCallback() {
        @SuppressLint("NewApi")
        override fun onAvailable(network: Network) {
            reachabilityState.cellDataState = CellDataState.Connected
            // dataNetworkType may throw SecurityException without the optional READ_PHONE_STATE,
            // leaving slow at its previous value. GPRS, EDGE, CDMA, EVDO_0, 1xRTT, IDEN and GSM
            // count as slow; for example EDGE gives true and LTE gives false.
            try {
                reachabilityState.slow = when(telephonyManager.dataNetworkType) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    TelephonyManager.NETWORK_TYPE_GSM -> true
                    else -> false
                }
            } catch(e: SecurityException) {}
            updateReachability()
        }

        override fun onLost(network: Network) {
            reachabilityState.cellDataState = CellDataState.Disconnected
            // slow is reset so a lost cellular link is never reported as slow.
            reachabilityState.slow = false
            updateReachability()
        }

        override fun onUnavailable() {
            reachabilityState.cellDataState = CellDataState.Off
            reachabilityState.slow = false
            reachabilityState.metered = false
            updateReachability()
        }
    }

    /**
     * Receives events for Wi-Fi networks that offer internet.
     */
    private val wifiCallback = object : NetworkCallback() {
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

        // Both requests require NET_CAPABILITY_INTERNET, so a network lacking that capability does
        // not trigger these callbacks.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(), cellCallback)
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(), wifiCallback)
        // Only service state is requested; data connection changes arrive through cellCallback
        // instead.
        telephonyManager.listen(cellStateListener, PhoneStateListener.LISTEN_SERVICE_STATE)
        started = true
    }

    override fun onStop() {
        if (!started) return

        connectivityManager.unregisterNetworkCallback(cellCallback)
        connectivityManager.unregisterNetworkCallback(wifiCallback)
        telephonyManager.listen(cellStateListener, PhoneStateListener.LISTEN_NONE)
        started = false
    }

    /**
     * Id of the latest check; the checker callback compares it with its captured copy and drops
     * results from older updates.
     */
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
         * ACCESS_NETWORK_STATE is the only required permission; the Wi-Fi and phone state reads
         * catch SecurityException, so those permissions stay optional.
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

            // Skips creation when a "reachability" publisher already exists; any missing system
            // manager also yields an empty list.
            if (!params.engine.publisherExists("reachability")) {
                val connectivityManager = params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val telephonyManager = params.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                val wifiManager = params.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?

                if (telephonyManager != null && wifiManager != null && connectivityManager != null) {
                    val reachabilitySensor = LegacyReachabilitySensor(params.engine, connectivityManager, telephonyManager, wifiManager)
                    reachabilitySensor.init()
                    results.add(reachabilitySensor)
                }
            }

            return results
        }
    }
}
