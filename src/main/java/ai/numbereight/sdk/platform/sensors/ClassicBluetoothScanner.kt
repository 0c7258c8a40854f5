/*
 * Counts the unique Bluetooth Classic devices found in each discovery round and publishes that
 * count when the round ends. init passes restartDiscovery to every with a five-minute interval,
 * and that method starts discovery whenever the adapter is on. The resulting broadcasts reach a
 * receiver registered in onStart. The receiver gathers device addresses in a set that its two
 * actions share: found broadcasts add to it, and each discovery-finished broadcast publishes its
 * size and clears it.
 */
package ai.numbereight.sdk.platform.sensors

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
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import java.util.concurrent.TimeUnit

/**
 * Scans for nearby Bluetooth Classic (BR/EDR) devices by listening for discovery broadcasts,
 * and reports the number of unique device addresses found in each discovery round.
 */
@SuppressLint("MissingPermission")
internal class ClassicBluetoothScanner(
    engine: Engine,
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter
) : Sensor(engine, "signal/bluetooth/classic/scanner") {

    /**
     * Tracks whether the receiver is registered, so it is registered at most once and unregistered
     * only when it is registered. Android throws when asked to unregister a receiver that is not
     * registered.
     */
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        // Because this is a set, a device reported several times in one round counts once. For
        // example, found A, B, A publishes 2.
        private val foundAddresses = HashSet<String>()

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    // The typed getParcelableExtra overload exists only from API 33; older
                    // versions use the deprecated untyped call.
                    val device = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    } else {
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                    }

                    // Broadcasts without a device extra are ignored.
                    device?.also { foundAddresses.add(it.address) }
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    val event = Event("BluetoothClassicScanner", NEInteger(foundAddresses.size))
                    try {
                        publish(event)
                    } catch (e: ChannelClosed) {
                        close()
                    }
                    // The set is cleared after publishing, so the next round starts from zero. It
                    // is emptied even when publish closed the sensor.
                    foundAddresses.clear()
                }
            }
        }
    }

    override fun init() {
        super.init()
        // Discovery is started only from this periodic call, never from onStart.
        every(5, TimeUnit.MINUTES) {
            restartDiscovery()
        }
    }

    override fun onStart() {
        // If the adapter is off at start, no receiver is registered. Broadcasts from later
        // discovery rounds are then missed until onStart runs again.
        if (bluetoothAdapter.isEnabled) {
            val filter = IntentFilter().apply {
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            }
            if (!registered) {
                context.registerReceiver(receiver, filter)
                registered = true
            }
        }
    }

    override fun onStop() {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    /**
     * Skipped while the adapter is off. A round started while the receiver is unregistered goes
     * uncounted.
     */
    private fun restartDiscovery() {
        if (bluetoothAdapter.isEnabled) {
            bluetoothAdapter.startDiscovery()
        }
    }

    companion object ClassicScannerFactory : IDaemonInitializable {
        override val requiredPermissions: List<String>
            get() {
                // API 31 and above need BLUETOOTH_SCAN; earlier versions need BLUETOOTH and
                // BLUETOOTH_ADMIN.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    listOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                    )
                } else {
                    listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
                }
            }

        override val requiredConsentOptions: List<ConsentOptionsProperty>
            get() = emptyList()

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val daemons = mutableListOf<Sensor>()

            val btManager = params.context.getSystemService(
                    Context.BLUETOOTH_SERVICE
            ) as BluetoothManager?
            btManager?.adapter?.also {
                // The sensor is created only when a Bluetooth adapter exists. It is initialised so
                // the discovery schedule is set up before it is returned.
                val sensor = ClassicBluetoothScanner(params.engine, params.context, it)
                sensor.init()
                daemons.add(sensor)
            }

            return daemons
        }
    }
}
