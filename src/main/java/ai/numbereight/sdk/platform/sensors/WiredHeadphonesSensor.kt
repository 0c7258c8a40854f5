/*
 * Publishes "WiredHeadphones" connection events from ACTION_HEADSET_PLUG broadcasts, whose "state"
 * extra is 0 when unplugged and 1 when plugged. On start it first feeds its own receiver an intent
 * without extras, then registers the receiver on the given handler. The registered flag keeps
 * registering and unregistering paired across start and stop. The companion factory always builds
 * exactly one sensor and asks for no permissions or consent.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEConnection
import ai.numbereight.sdk.types.event.Event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler

class WiredHeadphonesSensor(
    engine: Engine,
    private val context: Context,
    private val handler: Handler,
) : Sensor(engine, "devices/audio/headphones/wired") {

    private var registered = false

    private val receiver = WiredHeadphonesReceiver()

    private fun publishSignal(event: Event) {
        publish(event)
    }

    override fun onStart() {
        val intent = IntentFilter()
        intent.addAction(Intent.ACTION_HEADSET_PLUG)
        if (!registered) {
            // This intent has no "state" extra, so it reads as 0 and publishes Disconnected before
            // any real broadcast is handled.
            receiver.onReceive(context, Intent(Intent.ACTION_HEADSET_PLUG))
            context.registerReceiver(receiver, intent, null, handler)
            registered = true
        }
    }

    override fun onStop() {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    private inner class WiredHeadphonesReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra defaults to 0, meaning unplugged.
            val audioState = intent.getIntExtra("state", 0)

            // Example: state 1 becomes Connected, 0 becomes Disconnected, and any other value
            // becomes Unknown.
            val state = when (audioState) {
                0 -> {
                    NEConnection(NEConnection.State.Disconnected)
                }
                1 -> {
                    NEConnection(NEConnection.State.Connected)
                }
                else -> {
                    NEConnection(NEConnection.State.Unknown)
                }
            }
            val event = Event(
                "WiredHeadphones", state
            )

            try {
                publishSignal(event)
            } catch (e: ChannelClosed) {
                // A closed channel closes the sensor instead of throwing out of the broadcast
                // callback.
                close()
            }
        }
    }

    companion object WiredHeadphonesSensorFactory : IDaemonInitializable {
        override val requiredPermissions = emptyList<String>()

        override val requiredConsentOptions = emptyList<ConsentOptionsProperty>()

        /**
         * No system service is looked up, so this factory always returns a list of one.
         */
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val sensors = mutableListOf<Sensor>()

            val sensor = WiredHeadphonesSensor(params.engine, params.context, params.handler)
            sensor.init()
            sensors.add(sensor)

            return sensors
        }

    }
}
