/*
 * Publishes the battery temperature in degrees Celsius on the engine's battery/temperature sensor.
 * onStart registers a receiver for battery changed intents on the given handler, onStop
 * unregisters it, and the registered flag keeps the two paired. Each usable reading becomes an
 * NEDouble event. The companion initializer creates and initializes one sensor and requires
 * sensor-access consent.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEDouble
import ai.numbereight.sdk.types.event.Event
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import java.io.Closeable

class BatteryTemperatureSensor(
    engine: Engine,
    private val context: Context,
    private val handler: Handler
) : Sensor(engine, "battery/temperature") {

    /**
     * Keeps onStart and onStop idempotent; Android throws when unregistering a receiver that is
     * not registered.
     */
    private var registered = false

    override fun onStart() {
        val batteryFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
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
            // EXTRA_TEMPERATURE is given in tenths of a degree Celsius; a missing extra defaults
            // to -1.
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            // Zero and above pass; the -1 default and every negative reading are dropped.
            if (temperature > -1) {
                // Dividing by 10.0 gives degrees: 315 becomes 31.5.
                val e = Event(
                    "BatteryTemperature",
                    NEDouble(temperature / 10.0)
                )
                // If the channel is closed, the sensor closes itself rather than letting the
                // exception escape onReceive.
                try {
                    publish(e)
                } catch (closed: ChannelClosed) {
                    close()
                }
            }
        }
    }

    internal companion object BatteryTemperatureInitializer : IDaemonInitializable {
        /**
         * Builds one sensor and calls its init before returning it; unlike the level sensor, this
         * one needs sensor-access consent.
         */
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Closeable> {
            val daemons = ArrayList<Sensor>()
            val daemon = BatteryTemperatureSensor(
                params.engine,
                params.context,
                params.handler
            )
            daemon.init()
            daemons.add(daemon)
            return daemons
        }

        override val requiredConsentOptions: List<ConsentOptionsProperty>
            get() = listOf(ConsentOptionsProperty.ALLOW_SENSOR_ACCESS)

        override val requiredPermissions: List<String>
            get() = listOf()
    }
}
