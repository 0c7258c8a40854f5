/*
 * Counts BLE devices advertising nearby and publishes the count as an integer event whenever it
 * changes. onStart begins a low-power, unfiltered scan whose results all go to one
 * BleScanCallback. That callback keeps each device keyed by address in an ExpiringMap, so devices
 * that stop advertising drop out after a timeout, and it reports the map size after every result.
 * The companion factory chooses permissions by Android version and creates at most one scanner,
 * and only when a Bluetooth adapter exists.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.ExpiringMap
import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEInteger
import ai.numbereight.sdk.types.event.Event

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresPermission

import java.util.concurrent.TimeUnit

/**
 * Maintains a count of BLE devices that are advertising nearby.
 */
internal class BleScanner private constructor(
    engine: Engine,
    private val adapter: BluetoothAdapter
) : Sensor(engine, "signal/bluetooth/le/scanner") {

    /**
     * A single callback instance is passed to both startScan and stopScan, and stopScan uses that
     * object to find the scan to end. It must therefore stay the same for the sensor's lifetime.
     */
    private val callback = BleScanCallback()

    /* On Version S+, requires BLUETOOTH_SCAN permission. */
    @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
    @SuppressLint("MissingPermission")
    override fun onStart() {
        // The LE scanner is used only while the adapter is on. When it is off, no scan starts and
        // no counts are reported until a later onStart finds it enabled.
        if (adapter.isEnabled) {
            // An empty filter list matches every advertisement, so all nearby devices are counted.
            val scanFilters = mutableListOf<ScanFilter>()
            val scanSettings = ScanSettings.Builder().apply {
                setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                // setPhy exists only from API 26, so older versions scan with the default PHY.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setPhy(ScanSettings.PHY_LE_ALL_SUPPORTED)
                }
            }
            adapter.bluetoothLeScanner.startScan(scanFilters, scanSettings.build(), callback)
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
    @SuppressLint("MissingPermission")
    override fun onStop() {
        // This mirrors onStart: with the adapter off, no stop call is made.
        if (adapter.isEnabled) {
            adapter.bluetoothLeScanner.stopScan(callback)
        }
    }

    /**
     * The device discovered results are posted discretely and we have no guarantee that we'll hear
     * about devices leaving. As such, we keep devices in an ExpiringMap with a short timeout that
     * we prod every second or so.
     */
    inner class BleScanCallback : ScanCallback() {

        /**
         * Entries are dropped 10240 ms after being stored. The map is purged once per second, so
         * expirations are noticed even when no new scan results arrive.
         */
        private val devices = ExpiringMap.Builder<String, BluetoothDevice>()
            .withTimeout(10240L, TimeUnit.MILLISECONDS)
            .withListener(ExpiryListener(this))
            .withPurgePeriod(1, TimeUnit.SECONDS).build()

        /**
         * Holds the count from the last report. It starts at 0, so a first report with no devices
         * publishes nothing.
         */
        private var previousCount = 0

        /**
         * Publishes the map size only when it differs from the previous report. For example, with
         * 3 devices stored, a repeat advert from one of them leaves the size at 3 and nothing is
         * sent. A closed channel closes the sensor instead of throwing.
         */
        fun reportDeviceCount() {
            val currentCount = devices.size
            // If the counts are the same, we don't do anything
            // This just reduces the publishing of too many updates
            if (devices.size != previousCount) {
                val event = Event("BluetoothLeScanner", NEInteger(currentCount))

                try {
                    publish(event)
                } catch (e: ChannelClosed) {
                    close()
                }
            }
            previousCount = currentCount
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            // Devices are keyed by hardware address, so repeated adverts from one device overwrite
            // a single entry instead of raising the count.
            val addr = device.address
            when (callbackType) {
                ScanSettings.CALLBACK_TYPE_FIRST_MATCH,
                ScanSettings.CALLBACK_TYPE_ALL_MATCHES -> {
                    devices[addr] = device
                }
                // A lost match removes the device at once instead of waiting for its entry to
                // expire.
                ScanSettings.CALLBACK_TYPE_MATCH_LOST -> {
                    devices.remove(addr)
                }
            }

            // Runs after every result, including ones that change nothing; reportDeviceCount
            // filters out unchanged counts.
            reportDeviceCount()
        }
    }

    companion object BleScannerFactory : IDaemonInitializable {

        override val requiredPermissions: List<String>
            get() {
                // From API 31, scanning needs only BLUETOOTH_SCAN. Earlier versions need the
                // legacy Bluetooth permissions plus a location permission: fine location from API
                // 29, coarse location before that.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    listOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                    )
                } else {
                    listOf(
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Manifest.permission.ACCESS_FINE_LOCATION
                            } else {
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            }
                    )
                }
            }

        override val requiredConsentOptions: List<ConsentOptionsProperty>
            get() = emptyList()

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val daemons = mutableListOf<Sensor>()
            val btManager =
                params.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            btManager?.adapter?.also {
                val sensor = BleScanner(params.engine, it)
                sensor.init()
                daemons.add(sensor)
            }

            return daemons
        }
    }
}
