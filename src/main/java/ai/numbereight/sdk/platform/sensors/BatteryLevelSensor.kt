/*
 * Publishes the battery charge as a percentage on the engine's battery/level sensor. onStart
 * registers a broadcast receiver for battery changed, low and okay intents, delivered on the given
 * handler, and onStop unregisters it. Each usable reading is scaled by the reported scale and
 * published as an NEInteger event. The companion initializer creates and initializes one sensor
 * and requires no consent options or permissions.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEInteger
import ai.numbereight.sdk.types.event.Event
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import java.io.Closeable

class BatteryLevelSensor(
    engine: Engine,
    private val context: Context,
    private val handler: Handler
) : Sensor(engine, "battery/level") {

    /**
     * Keeps onStart and onStop idempotent; Android throws when unregistering a receiver that is
     * not registered.
     */
    private var registered = false

    override fun onStart() {
        val batteryFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
        }
        if (!registered) {
            context.registerReceiver(receiver, batteryFilter, null, handler)
            registered = true
        }
    }

    override fun onStop() {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extras missing from an intent default to -1.
            val batLevel: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val batScale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Readings with a level of zero or below are skipped.
            if (batLevel > 0) {
                // The percentage is level times 100/scale, truncated toward zero: level 45 with
                // scale 50 gives 45 × 2.0 = 90.
                val e = Event(
                    "BatteryLevel",
                    NEInteger((batLevel * (100f / batScale)).toInt())
                )
                try {
                    // If the channel is closed, the sensor closes itself rather than letting the
                    // exception escape onReceive.
                    publish(e)
                } catch (closed: ChannelClosed) {
                    close()
                }
            }
        }
    }

    internal companion object BatteryLevelInitializer : IDaemonInitializable {
        /**
         * Builds one sensor and calls its init before returning it in the list.
         */
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Closeable> {
            val daemons = ArrayList<Sensor>()
            val daemon = BatteryLevelSensor(
                params.engine,
                params.context,
                params.handler
            )
            daemon.init()
            daemons.add(daemon)
            return daemons
        }

        override val requiredConsentOptions: List<ConsentOptionsProperty>
            get() = listOf()

        override val requiredPermissions: List<String>
            get() = listOf()
    }
}
