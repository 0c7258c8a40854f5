/*
 * Tracks cell service, cell data and Wi-Fi state through a PhoneStateListener and a broadcast
 * receiver, and folds each change into one shared NEReachability object. Every callback writes its
 * own fields of that object and then calls updateReachability. That method derives the metered
 * flag, hands the object to ReachabilityChecker and publishes the checked result as a
 * "ReachabilityCompat" event, but only if no later update has started since. onStart and onStop
 * register and remove both sources behind a started flag. The companion creates the sensor only
 * when no "reachability" publisher exists yet and a TelephonyManager is available.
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
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission

/**
 * This sensor/connector emits reachability state and changes, with the name of "reachability"
 */
@Suppress("DEPRECATION")
internal class CompatReachabilitySensor (
    engine: Engine,
    private val context: Context,
    private val handler: Handler,
    private val telephonyManager: TelephonyManager
): Sensor(engine, "reachability") {

    /**
     * Keeps repeated starts from registering twice and keeps a stop without a start from
     * unregistering; unregisterReceiver throws if the receiver is not registered.
     */
    private var started = false

    /**
     * Mutable state shared by every callback: the cell listener writes cellState, cellDataState
     * and slow, the Wi-Fi receiver writes wifiState, and updateReachability writes metered, so
     * untouched fields keep their last known values.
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

        override fun onDataConnectionStateChanged(state: Int) {
            // Only DATA_CONNECTED counts as connected; connecting, suspended and disconnected all
            // map to Disconnected.
            reachabilityState.cellDataState = when(state) {
                TelephonyManager.DATA_CONNECTED -> CellDataState.Connected
                else -> CellDataState.Disconnected
            }
            // Reading dataNetworkType can throw SecurityException without READ_PHONE_STATE, which
            // is only optional; slow then keeps its previous value. GPRS, EDGE, CDMA, EVDO_0,
            // 1xRTT, IDEN and GSM count as slow, so EDGE gives true and LTE gives false.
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
    }

    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> {
                    // Only DISCONNECTED and COMPLETED change wifiState; an intermediate supplicant
                    // state or a missing extra returns before updateReachability, so no check runs
                    // for it.
                    val receivedState = intent.getParcelableExtra<SupplicantState>(WifiManager.EXTRA_NEW_STATE)
                    reachabilityState.wifiState = when(receivedState) {
                        SupplicantState.DISCONNECTED -> WifiState.Disconnected
                        SupplicantState.COMPLETED -> WifiState.Connected
                        else -> return
                    }
                }
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // Only a disabled radio is recorded, as Off; enabling and other radio states
                    // leave wifiState as it was but still trigger a check.
                    val receivedState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                    if (receivedState == WifiManager.WIFI_STATE_DISABLED) {
                        reachabilityState.wifiState = WifiState.Off
                    }
                }
                else -> {}
            }

            updateReachability()
        }
    }

    override fun onStart() {
        if (started) return

        // Both flags are needed: service state feeds onServiceStateChanged and data connection
        // state feeds onDataConnectionStateChanged.
        telephonyManager.listen(cellStateListener, PhoneStateListener.LISTEN_SERVICE_STATE or PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)

        val filter = IntentFilter()
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)

        // Wifi broadcasts are delivered on the supplied handler's thread
        context.registerReceiver(wifiReceiver, filter, null, handler)

        started = true
    }

    override fun onStop() {
        if (!started) return

        // LISTEN_NONE drops every subscription this listener held.
        telephonyManager.listen(cellStateListener, PhoneStateListener.LISTEN_NONE)

        context.unregisterReceiver(wifiReceiver)

        started = false
    }

    /**
     * Id of the latest check; a checker callback whose captured id no longer matches belongs to an
     * older update and is ignored.
     */
    private var requestId = ""

    private fun updateReachability() {
        val cellData = reachabilityState.cellDataState == CellDataState.Connected
        val wifi = reachabilityState.wifiState == WifiState.Connected
        // If we have an active wifi connection, or we have cell data off, then we can assume we have an unmetered connection
        // This is not true if we have, e.g. only have wifi access to a hotspot, and have our data connection disabled
        reachabilityState.metered = !wifi && cellData
        requestId = UUIDService.generate()
        val currentId = requestId
        // The result is published only if requestId was not replaced by a later update in between;
        // a ChannelClosed from publish closes the sensor instead of propagating.
        ReachabilityChecker.checkReachability(reachabilityState, { reachability ->
            if (currentId != requestId) return@checkReachability

            val event = Event("ReachabilityCompat", reachability)
            try {
                publish(event)
            } catch (e: ChannelClosed) {
                close()
            }
        })
    }

    companion object: IDaemonInitializable {
        override val requiredConsentOptions: List<ConsentOptionsProperty> = listOf()

        override val requiredPermissions: List<String> = listOf()

        /**
         * READ_PHONE_STATE can be optional because its only use here, dataNetworkType, is wrapped
         * to tolerate SecurityException.
         */
        override val optionalPermissions: List<String> = listOf(
                Manifest.permission.READ_PHONE_STATE
        )

        @RequiresPermission(allOf = [Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE])
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val results = mutableListOf<Sensor>()

            // If another sensor already publishes under "reachability", nothing is created and an
            // empty list is returned; a null TelephonyManager also yields an empty list.
            if (!params.engine.publisherExists("reachability")) {
                val telephonyManager = params.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

                if (telephonyManager != null) {
                    val reachabilitySensor = CompatReachabilitySensor(params.engine, params.context, params.handler, telephonyManager)
                    reachabilitySensor.init()
                    results.add(reachabilitySensor)
                }
            }

            return results
        }
    }
}
