/*
 * Publishes a Moving/NotMoving probability pair whenever the platform's motion-detect or
 * stationary-detect trigger sensor fires. The factory creates a sensor only when a SensorManager
 * and at least one sensor of each type exist, and it uses the first sensor of each type. onStart
 * arms both one-shot triggers with a single shared listener. After a successful publish, each
 * trigger re-arms only the sensor that fired, and onStop cancels both.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.ConsentOptionsProperty.ALLOW_SENSOR_ACCESS
import ai.numbereight.sdk.types.NEMovement
import ai.numbereight.sdk.types.event.Event

import android.content.Context
import android.hardware.SensorManager
import android.hardware.TriggerEvent
import android.hardware.TriggerEventListener

/**
 * A daemon acquiring motion updates from the underlying platform.
 * Publishes [NEMovement] events with the name `motion/native/device_motion` when the device's motion
 * state changes.
 *
 * No sensor is created if the [SensorManager] is missing or if the motion or stationary
 * detection sensor is missing.
 */
class MotionSensor(
    engine: Engine,
    private val motionSensor: android.hardware.Sensor,
    private val stationarySensor: android.hardware.Sensor,
    private val sensorManager: SensorManager
) : Sensor(engine, "motion/native/device_motion") {

    companion object Factory : IDaemonInitializable {
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val sensors = mutableListOf<Sensor>()
            // The nullable cast means a missing sensor service yields an empty list instead of
            // throwing.
            val sensorManager = params.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            if (sensorManager != null) {
                val motionType = android.hardware.Sensor.TYPE_MOTION_DETECT
                val detectors = sensorManager.getSensorList(motionType)
                val stationaries = sensorManager.getSensorList(android.hardware.Sensor.TYPE_STATIONARY_DETECT)
                // Both sensor types are needed, since the listener maps each one to a fixed
                // probability.
                val canRun = detectors.size > 0 && stationaries.size > 0
                if (canRun) {
                    val motionSensor = MotionSensor(
                        params.engine,
                        detectors[0],
                        stationaries[0],
                        sensorManager
                    )
                    motionSensor.init()
                    sensors.add(motionSensor)
                }
            }
            return sensors
        }

        override val requiredConsentOptions: List<ConsentOptionsProperty> get() = listOf(ALLOW_SENSOR_ACCESS)

        override val requiredPermissions: List<String> get() = emptyList()
    }

    private val listener = object : TriggerEventListener() {
        override fun onTrigger(event: TriggerEvent) {
            // The motion sensor gives Moving 1.0 and NotMoving 0.0, and the stationary sensor the
            // reverse; any other sensor returns early without publishing or re-arming.
            val probability = when (event.sensor) {
                motionSensor -> 1.0
                stationarySensor -> 0.0
                else -> return
            }

            val value = listOf(
                Event.ValuePair(NEMovement(NEMovement.State.Moving), probability),
                Event.ValuePair(NEMovement(NEMovement.State.NotMoving), 1 - probability)
            )

            // The event is named after the hardware sensor that fired.
            val ev = Event(event.sensor.name, value)
            try {
                publish(ev)
                // Trigger sensors are one-shot, so the fired sensor is requested again.
                sensorManager.requestTriggerSensor(this, event.sensor)
            } catch (e: ChannelClosed) {
                // On a closed channel the sensor closes and the trigger is not re-requested, so no
                // further events follow.
                close()
            }
        }
    }

    override fun onStart() {
        sensorManager.requestTriggerSensor(listener, motionSensor)
        sensorManager.requestTriggerSensor(listener, stationarySensor)
    }

    /**
     * Both triggers are cancelled, since either may still be armed.
     */
    override fun onStop() {
        sensorManager.cancelTriggerSensor(listener, motionSensor)
        sensorManager.cancelTriggerSensor(listener, stationarySensor)
    }
}
