package com.renvolia.framework.debug.shakedetect

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(
    private val thresholdGravity: Float = DEFAULT_SHAKE_THRESHOLD_GRAVITY,
    private val slopTime: Long = DEFAULT_SHAKE_SLOP_TIME_MS,
    private val period: Long = DEFAULT_SHAKE_COUNT_RESET_TIME_MS
) : SensorEventListener {

    companion object {
        private const val DEFAULT_SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val DEFAULT_SHAKE_SLOP_TIME_MS = 250L
        private const val DEFAULT_SHAKE_COUNT_RESET_TIME_MS = 700L
    }

    // region LISTENERS

    interface OnShakeListener {
        fun onShake(count: Int)
    }

    private var listeners = mutableListOf<OnShakeListener>()

    fun addOnShakeListener(listener: OnShakeListener) {
        // Duplicates are skipped, so each listener hears each shake once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeOnShakeListener(listener: OnShakeListener) {
        listeners.remove(listener)
    }

    // endregion LISTENERS

    // region SENSOR EVENT LISTENERS

    private var shakeTimestamp: Long = 0
    private var shakeCount: Int = 0

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event gives 0 on every axis, so gForce is 0 and the threshold check returns.
        val x = event?.values?.get(0) ?: 0f
        val y = event?.values?.get(1) ?: 0f
        val z = event?.values?.get(2) ?: 0f
        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH

        // gForce will be close to 1 when there is no movement.
        val gForce: Double = sqrt((gX * gX + gY * gY + gZ * gZ).toDouble())
        // gForce is the acceleration magnitude in g. At rest it is about 1.0, and the 2.7 default
        // needs about 26.5 m/s².
        if (gForce <= thresholdGravity) return // Below the shake threshold so return.

        // A shake counts only if at least slopTime (250 ms) has passed since the last counted one.
        // If more than period (700 ms) has passed, the count restarts, so the first shake after a
        // pause reports 1.
        val now = System.currentTimeMillis()

        // Ignore shake events too close to each other (slopTime)
        if (shakeTimestamp + slopTime > now) return

        // Reset the shake count after a period of no shakes
        if (shakeTimestamp + period < now) shakeCount = 0

        shakeTimestamp = now
        shakeCount++

        updateListeners(shakeCount)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not used
    }

    private fun updateListeners(count: Int) {
        listeners.forEach { it.onShake(count) }
    }

    // endregion SENSOR EVENT LISTENERS

}
