/*
 * Turns each step detector reading into a short movement pulse. It first publishes a Moving
 * distribution at the step's time, then 200 milliseconds later a NotMoving distribution with that
 * same time. There is one sensor for each step detector the SensorManager lists. The sensor needs
 * sensor access consent, plus activity recognition on API 29 and later, and a closed channel
 * closes it.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEMovement
import ai.numbereight.sdk.types.event.Event

import android.Manifest
import android.content.Context
import android.hardware.SensorManager
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Build

import java.util.Timer
import java.util.TimerTask

internal class StepDetectorSensor(
    engine: Engine,
    private val sensor: android.hardware.Sensor,
    private val sensorManager: SensorManager
) : Sensor(engine, "motion/native/step") {

    companion object StepDetectorFactory : IDaemonInitializable {
        override val requiredConsentOptions: List<ConsentOptionsProperty> = listOf(ConsentOptionsProperty.ALLOW_SENSOR_ACCESS)
        override val requiredPermissions: List<String>
            get() {
                if (Build.VERSION.SDK_INT >= 29) {
                    return listOf(Manifest.permission.ACTIVITY_RECOGNITION)
                }
                return emptyList()
            }

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<StepDetectorSensor> {
            val result = ArrayList<StepDetectorSensor>()
            val sensorManager = params.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            if (sensorManager != null) {
                for (sensor in sensorManager.getSensorList(android.hardware.Sensor.TYPE_STEP_DETECTOR)) {
                    result.add(StepDetectorSensor(params.engine, sensor, sensorManager).also { it.init() })
                }
            }
            return result
        }
    }

    override fun onStart() {
        // No handler is given, so readings are delivered on the main thread.
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onStop() {
        // This unregisters the listener for this sensor only.
        sensorManager.unregisterListener(listener, sensor)
    }

    private val listener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: android.hardware.Sensor, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            // Nanoseconds to seconds: 1_000_000_000 becomes 1.0.
            val triggerTime = event.timestamp.toDouble() / 1_000_000_000
            val sensorID = event.sensor.name
            publishMovement(NEMovement.State.Moving, sensorID, triggerTime)
            // Each step gets its own Timer and thread, so publishMovement is called both from the
            // sensor callback and from that timer thread.
            val t = Timer()
            t.schedule(object : TimerTask() {
                override fun run() {
                    // Both events carry the same timestamp. If a second step comes within 200 ms
                    // of the first, its Moving event is published before the first step's
                    // NotMoving.
                    publishMovement(NEMovement.State.NotMoving, sensorID, triggerTime)
                }
            }, 200)
        }
    }

    private fun publishMovement(movement: NEMovement.State, sensorID: String, triggerTime: Double) {
        // Both states are always sent as a pair: Moving gives (1.0, 0.0) and NotMoving gives (0.0,
        // 1.0).
        val moving = if (movement == NEMovement.State.Moving) 1.0 else 0.0
        val notMoving = if (movement == NEMovement.State.Moving) 0.0 else 1.0

        val values = listOf(
            Event.ValuePair(NEMovement(NEMovement.State.Moving), moving),
            Event.ValuePair(NEMovement(NEMovement.State.NotMoving), notMoving),
        )
        val event = Event(sensorID, values, triggerTime)
        try {
            publish(event)
        } catch (e: ChannelClosed) {
            close()
        }
    }

}
