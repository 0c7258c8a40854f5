/*
 * Turns the one-shot significant motion sensor into movement events, with one compound sensor for
 * each matching hardware sensor. Each trigger publishes a Moving distribution, re-arms the trigger
 * and subscribes to motion/user_movement. The first update on that topic removes the subscription
 * and publishes NotMoving, using the sensor name and time of the original trigger. A closed
 * channel closes the sensor.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.common.exceptions.RequirementNotFound
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.CompoundSensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEMovement
import ai.numbereight.sdk.types.event.Event

import android.content.Context
import android.hardware.SensorManager
import android.hardware.TriggerEvent
import android.hardware.TriggerEventListener

internal class SignificantMotionSensor(
    engine: Engine,
    private val sensor: android.hardware.Sensor,
    private val sensorManager: SensorManager
) : CompoundSensor(engine, "motion/native/significant") {

    companion object SignificantMotionFactory : IDaemonInitializable {
        override val requiredConsentOptions: List<ConsentOptionsProperty> = emptyList()
        override val requiredPermissions: List<String> = emptyList()

        @Throws(RequirementNotFound::class)
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<SignificantMotionSensor> {
            val result = ArrayList<SignificantMotionSensor>()
            // A missing sensor service or no matching hardware gives an empty list, not an
            // exception.
            val sensorManager = params.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            if (sensorManager != null) {
                for (sensor in sensorManager.getSensorList(android.hardware.Sensor.TYPE_SIGNIFICANT_MOTION)) {
                    result.add(SignificantMotionSensor(params.engine, sensor, sensorManager).also { it.init() })
                }
            }
            return result
        }
    }

    override fun onStart() {
        // A trigger sensor fires once and then disarms, so this call arms only the first trigger;
        // onTrigger re-arms it each time.
        sensorManager.requestTriggerSensor(listener, sensor)
    }

    override fun onStop() {
        sensorManager.cancelTriggerSensor(listener, sensor)
    }

    private val listener = object : TriggerEventListener() {
        override fun onTrigger(event: TriggerEvent) {
            // Event timestamps are in nanoseconds, so 2_500_000_000 becomes 2.5 seconds.
            val triggerTime = event.timestamp.toDouble() / 1_000_000_000
            val sensorID = event.sensor.name

            publishMovement(NEMovement.State.Moving, sensorID, triggerTime)

            // Re-arm the one-shot sensor so later motion is also reported.
            sensorManager.requestTriggerSensor(this, sensor)

            subscribe("motion/user_movement") { _, _ ->
                removeSubscriptions("motion/user_movement")
                // The NotMoving event reuses the trigger's timestamp, not the time of the movement
                // update that caused it.
                publishMovement(NEMovement.State.NotMoving, event.sensor.name, event.timestamp.toDouble() / 1_000_000_000)
            }
        }
    }

    private fun publishMovement(movement: NEMovement.State, sensorID: String, triggerTime: Double) {
        // Both states are always sent together as a pair whose values add up to 1: Moving gives
        // (1.0, 0.0) and NotMoving gives (0.0, 1.0).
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

    /**
     * Nothing is prepared here, because the only subscription is made inside onTrigger.
     */
    override fun prepareDependencies() {
        // No dependencies
    }

}
