/*
 * Reports whether a Bluetooth headset profile is connected, publishing "WirelessHeadphones"
 * connection events. On start it registers a receiver for headset connection-state broadcasts on
 * the given handler. It then reads the adapter's current headset state and pushes it through that
 * same receiver as a built intent, so subscribers get a value before any broadcast arrives. The
 * registered flag keeps registering and unregistering paired across start and stop. The companion
 * factory builds a sensor only when the system supplies a Bluetooth adapter.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEConnection
import ai.numbereight.sdk.types.event.Event

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler

class BluetoothHeadsetSensor(
    engine: Engine,
    private val context: Context,
    private val handler: Handler,
    private val adapter: BluetoothAdapter,
) : Sensor(engine, "devices/audio/headphones/bluetooth") {

    /**
     * Guards against registering twice, and unregisterReceiver is only called while this is true.
     */
    private var registered = false
    private val receiver = BluetoothHeadsetReceiver()

    private fun publishSignal(event: Event) {
        publish(event)
    }

    override fun onStart() {
        val intent = IntentFilter()
        @Suppress("DEPRECATION")
        intent.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        if (!registered) {
            context.registerReceiver(receiver, intent, null, handler)
            registered = true
        }
        // Fetch and update connection state
        @Suppress("DEPRECATION")
        val connectionState = adapter.getProfileConnectionState(BluetoothProfile.HEADSET)
        val bluetoothIntent =
            Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).apply {
                @Suppress("DEPRECATION")
                putExtra(BluetoothProfile.EXTRA_STATE, connectionState)
            }
        // Reuses the receiver's mapping and publishing path, so a current state of STATE_CONNECTED
        // publishes Connected straight away.
        receiver.onReceive(context, bluetoothIntent)
    }

    override fun onStop() {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    private inner class BluetoothHeadsetReceiver : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without this extra reads as disconnected.
            val audioState = intent.getIntExtra(
                BluetoothProfile.EXTRA_STATE,
                BluetoothProfile.STATE_DISCONNECTED
            )

            // Only connected and disconnected map to definite states; any other value, such as
            // connecting or disconnecting, becomes Unknown.
            val state = when (audioState) {
                BluetoothProfile.STATE_DISCONNECTED -> {
                    NEConnection(NEConnection.State.Disconnected)
                }
                BluetoothProfile.STATE_CONNECTED -> {
                    NEConnection(NEConnection.State.Connected)
                }
                else -> {
                    NEConnection(NEConnection.State.Unknown)
                }
            }
            val event = Event(
                "WirelessHeadphones",
                state
            )

            try {
                publishSignal(event)
            } catch (e: ChannelClosed) {
                // A closed channel shuts this sensor down instead of letting the exception escape
                // the broadcast callback.
                close()
            }
        }
    }

    companion object BluetoothHeadsetSensorFactory : IDaemonInitializable {
        /**
         * The permission depends on the API level: BLUETOOTH below Android 12 (S), and
         * BLUETOOTH_CONNECT from S onward.
         */
        override val requiredPermissions = listOf(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Manifest.permission.BLUETOOTH
            } else {
                Manifest.permission.BLUETOOTH_CONNECT
            }
        )

        override val requiredConsentOptions = emptyList<ConsentOptionsProperty>()

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val sensors = mutableListOf<Sensor>()

            // If the Bluetooth service or its adapter is null, no sensor is built and an empty
            // list is returned.
            val sensor: Sensor? =
                (params.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.let { adapter ->
                    BluetoothHeadsetSensor(params.engine, params.context, params.handler, adapter)
                }
            if (sensor != null) {
                sensor.init()
                sensors.add(sensor)
            }

            return sensors
        }

    }
}
