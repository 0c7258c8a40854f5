/*
 * Publishes Wi-Fi link details as "WifiSignalCompat" events: the SSID or a fallback identifier and
 * the RSSI, plus local and public IP addresses when device-info consent is given. It depends on
 * the "reachability" topic. Each subscribed reachability update publishes a reading, and each
 * direct request answers its callback through readSignal instead. The public address comes from an
 * asynchronous fetch and is cached until reachability or the supplicant state shows the Wi-Fi link
 * is down. resetCount acts as a generation counter, so a fetch started before a reset cannot
 * refill the cache afterward.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.IpAddress
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.CompoundSensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEReachability
import ai.numbereight.sdk.types.NESignal
import ai.numbereight.sdk.types.event.Event

import android.Manifest
import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build

class WifiConnectionSensor(engine: Engine, private val wifiManager: WifiManager) :
    CompoundSensor(engine, "signal/wifi/connection") {

    /**
     * A null value means the next resolve on a connected Wi-Fi link must fetch the address.
     */
    private var cachedRemoteAddress: String? = null
    /**
     * Bumped on every cache reset and compared with the value captured when a fetch began.
     */
    private var resetCount = 0

    /**
     * Requests read a fresh reachability value and answer through RequestCallbackWrapper rather
     * than publishing.
     */
    override fun onRequest(callback: Engine.RequestCallback) {
        engine.request("reachability", "type:Reachability") { _, event ->
            onReachabilityRequest(callback, event)
        }
    }

    override fun prepareDependencies() {
        subscribe("reachability", "type:Reachability") { _, event ->
            handleReachability(event.value() as NEReachability)
        }
    }

    private fun onReachabilityRequest(callback: Engine.RequestCallback, event: Event) {
        val reachability = event.value() as NEReachability
        readSignal(reachability, RequestCallbackWrapper(callback))
    }

    private fun handleReachability(reachability: NEReachability) {
        onReachability(reachability)
    }

    private fun publishSignal(event: Event) {
        publish(event)
    }

    private fun setCachedRemoteAddress(remoteAddress: String) {
        cachedRemoteAddress = remoteAddress
    }

    private fun onReachability(reachability: NEReachability) {
        readSignal(reachability) { neSignal ->
            val event = Event("WifiSignalCompat", neSignal, 1.0)
            try {
                publishSignal(event)
            } catch (e: ChannelClosed) {
                close()
            }
        }
    }

    private fun resolveRemoteAddress(reachability: NEReachability, onResolved: (String) -> Unit) {
        // If Wi-Fi is not connected, or cell data is connected, no fetch happens; the cache is
        // cleared and the default address is reported.
        if (reachability.wifiState != NEReachability.WifiState.Connected
            || reachability.cellDataState == NEReachability.CellDataState.Connected) {
            cachedRemoteAddress = null
            resetCount++
            onResolved(defaultRemoteAddress)
            return
        }
        // A cached address is reused without refetching. This includes the default cached after a
        // failed fetch, which is not retried until a reset.
        cachedRemoteAddress?.let {
            if (it != defaultRemoteAddress) {
                onResolved(it)
            } else {
                onResolved(defaultRemoteAddress)
            }
            return
        }
        // Example: a fetch starts with resetCount 3 and a disconnect raises it to 4. The late
        // result is still passed on but is not cached.
        val fetchResetCount = resetCount
        IpAddress.fetchPublicIp { result ->
            val remoteAddress = result.getOrDefault(defaultRemoteAddress)
            if (fetchResetCount == resetCount) setCachedRemoteAddress(remoteAddress)
            result.onFailure {
                Log.d("WifiSignalCompat", "Failed to retrieve remote address", it)
            }
            onResolved(remoteAddress)
        }
    }

    private fun readSignal(reachability: NEReachability, function: (NESignal) -> Unit) {
        val wifiInfo: WifiInfo
        try {
            wifiInfo = wifiManager.connectionInfo
        } catch (e: SecurityException) {
            Log.e("WifiSignalCompat", "Unable to retrieve connection info", e)
            return
        }
        // Any supplicant state other than COMPLETED reports an empty NESignal and resets the
        // cached address.
        if (wifiInfo.supplicantState != SupplicantState.COMPLETED) {
            cachedRemoteAddress = null
            resetCount++
            function(NESignal())
            return
        }
        var wifiSSID = wifiInfo.ssid
        if (wifiSSID.startsWith("\"")) {
            // Strips the first and last characters, turning a quoted name such as "\"Home\"" into
            // Home.
            wifiSSID = wifiSSID.substring(1..wifiSSID.length - 2)
        }
        if (wifiSSID == "<unknown ssid>") {
            // For a hidden SSID below Q with a valid network id (not -1), the id string is used;
            // otherwise it falls back to the default base station id.
            wifiSSID = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && wifiInfo.networkId != -1) {
                wifiInfo.networkId.toString()
            } else {
                baseStationId
            }
        }
        val wifiStrength = wifiInfo.rssi
        val neSignal = NESignal(wifiSSID, wifiStrength)

        // Check user consent for use of device info
        if (!NumberEight.consentOptions.hasConsent(ConsentOptionsProperty.ALLOW_USE_OF_DEVICE_INFO)) {
            function(neSignal)
            return
        }
        // A zero ipAddress leaves localAddress at its default.
        if (wifiInfo.ipAddress != 0) {
            neSignal.localAddress = IpAddress.formatIpv4(wifiInfo.ipAddress)
        }
        resolveRemoteAddress(reachability) {
            neSignal.remoteAddress = it
            function(neSignal)
        }
    }

    companion object WifiSensorFactory : IDaemonInitializable {
        /**
         * Both defaults come from an empty NESignal, so the fallbacks match what an empty signal
         * carries.
         */
        private val baseStationId = NESignal().baseStationID
        private val defaultRemoteAddress = NESignal().remoteAddress

        override val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(
                Manifest.permission.ACCESS_WIFI_STATE
            )
        } else {
            emptyList()
        }
        override val optionalPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        } else {
            emptyList()
        }

        override val requiredConsentOptions = emptyList<ConsentOptionsProperty>()

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<CompoundSensor> {
            val sensors = mutableListOf<CompoundSensor>()

            // Skips creation when another publisher already serves this topic, which avoids a
            // duplicate.
            if (!params.engine.publisherExists("signal/wifi/connection")) {
                val wiFiManager =
                    params.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                wiFiManager?.let { manager ->
                    val connectionSensor = WifiConnectionSensor(params.engine, manager)
                    connectionSensor.init()
                    sensors.add(connectionSensor)
                }
            }
            return sensors
        }
    }
}
