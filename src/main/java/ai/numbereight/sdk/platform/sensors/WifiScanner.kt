/*
 * Counts nearby Wi-Fi access points. Every five minutes it asks WifiManager for a scan while Wi-Fi
 * is on, and a broadcast receiver publishes the size of each delivered result list as a
 * "WifiScanner" event. The receiver is registered in onStart and removed in onStop, with the
 * scanning flag keeping the two calls paired, so results are published only between them.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEInteger
import ai.numbereight.sdk.types.event.Event
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import java.util.concurrent.TimeUnit

internal class WifiScanner(
    engine: Engine,
    private val context: Context,
    private val wifiManager: WifiManager
) : Sensor(engine, "signal/wifi/scanner") {

    private val scanReceiver = object : BroadcastReceiver() {
        // Keeps the whole latest list, though only its size is published.
        private var latestResults = listOf<ScanResult>()

        override fun onReceive(context: Context, intent: Intent) {
            // The filter admits only this action; the check guards the receiver against other
            // intents.
            if (intent.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                latestResults = wifiManager.scanResults
                val event = Event("WifiScanner", NEInteger(latestResults.size))
                try {
                    publish(event)
                } catch (e: ChannelClosed) {
                    // A closed channel ends the sensor.
                    close()
                }
            }
        }
    }

    private var scanning = false

    override fun init() {
        super.init()

        // The five-minute request schedule is set up once, at init.
        every(5, TimeUnit.MINUTES) {
            scanIfEnabled()
        }
    }

    private fun scanIfEnabled() {
        // startScan only triggers a scan; results arrive later through scanReceiver.
        if (wifiManager.isWifiEnabled) {
            // Request a scan to start a callback
            wifiManager.startScan()
        }
    }

    override fun onStart() {
        // If Wi-Fi is off at start, no receiver is registered, and no events follow until the next
        // onStart, even if Wi-Fi turns on.
        if (wifiManager.isWifiEnabled) {
            // Setup callback for scan
            val intentFilter = IntentFilter().apply {
                addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            }
            if (!scanning) {
                context.registerReceiver(
                    scanReceiver,
                    intentFilter
                )
                scanning = true
            }
        }
    }

    override fun onStop() {
        // Android throws when unregistering a receiver that was never registered, so the flag
        // gates this call.
        if (scanning) {
            context.unregisterReceiver(scanReceiver)
            scanning = false
        }
    }

    companion object Factory : IDaemonInitializable {

        /**
         * The scanner is built only when the Wi-Fi service is present, and it is initialised
         * before being returned.
         */
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val daemons = mutableListOf<Sensor>()

            val wifiManager =
                params.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wifiManager != null) {
                val scanner = WifiScanner(
                    params.engine,
                    params.context,
                    wifiManager
                )
                scanner.init()
                daemons.add(scanner)
            }

            return daemons
        }

        override val requiredConsentOptions: List<ConsentOptionsProperty> get() {
            return emptyList()
        }

        override val requiredPermissions: List<String> get() {
            val permissions = mutableListOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE
            )

            // Android 9 adds only coarse location, Android 10 and later add fine and coarse, and
            // earlier versions need neither.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.addAll(listOf(Manifest.permission.ACCESS_COARSE_LOCATION))
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.addAll(
                    listOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }

            return permissions
        }
    }
}
