/*
 * Forwards the hardware step counter's readings as integer events, with one sensor for each step
 * counter that SensorManager reports. Readings arrive on the given handler and carry a confidence
 * derived from their accuracy and a timestamp in seconds. A closed channel closes the sensor. The
 * sensor always needs sensor access consent, and on API 29 and later it also needs the activity
 * recognition permission.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEInteger
import ai.numbereight.sdk.types.event.Event

import android.Manifest
import android.content.Context
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler

internal class StepCounterSensor(
    engine: Engine,
    private val sensor: android.hardware.Sensor,
    private val handler: Handler,
    private val sensorManager: SensorManager
) : Sensor(engine, "motion/native/step_counter"), SensorEventListener {

    companion object StepCounterFactory : IDaemonInitializable {
        override val requiredConsentOptions: List<ConsentOptionsProperty> = listOf(ConsentOptionsProperty.ALLOW_SENSOR_ACCESS)
        override val requiredPermissions: List<String>
            get() {
                // Activity recognition is a runtime permission from API 29; earlier versions ask
                // for none.
                if (Build.VERSION.SDK_INT >= 29) {
                    return listOf(Manifest.permission.ACTIVITY_RECOGNITION)
                }
                return emptyList()
            }

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val result = ArrayList<Sensor>()
            val sensorManager = params.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            if (sensorManager != null) {
                for (sensor in sensorManager.getSensorList(android.hardware.Sensor.TYPE_STEP_COUNTER)) {
                    result.add(StepCounterSensor(params.engine, sensor, params.handler, sensorManager).also { it.init() })
                }
            }
            return result
        }
    }

    override fun onStart() {
        // Passing the handler makes onSensorChanged run on that handler's thread.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, handler)
    }

    override fun onStop() {
        // This removes the listener from every sensor it is registered on, which here is only the
        // one.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val confidence: Double
        // Known statuses map to fixed confidences. Any other value of 1 or more gives its
        // reciprocal, so accuracy 4 yields 0.25, and anything below 1 gives 0.0.
        when (event.accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> confidence = 0.33
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> confidence = 0.67
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> confidence = 1.0
            SensorManager.SENSOR_STATUS_NO_CONTACT -> confidence = 0.0
            SensorManager.SENSOR_STATUS_UNRELIABLE -> confidence = 0.0
            else -> confidence = if (event.accuracy >= 1) 1.0 / event.accuracy else 0.0
        }

        // values[0] holds the step total as a float, which is truncated to an Int.
        val value = NEInteger(event.values[0].toInt())

        // This local event shadows the parameter, so the initializer still reads the sensor name
        // and timestamp of the incoming SensorEvent.
        val event = Event(
            event.sensor.name,
            value,
            confidence,
            event.timestamp.toDouble() / 1_000_000_000
        )

        try {
            publish(event)
        } catch (e: ChannelClosed) {
            close()
        }
    }

    /**
     * Accuracy is read with each reading in onSensorChanged, so a change needs no separate
     * handling.
     */
    override fun onAccuracyChanged(sensor: android.hardware.Sensor, accuracy: Int) {
        // No op
    }
}
