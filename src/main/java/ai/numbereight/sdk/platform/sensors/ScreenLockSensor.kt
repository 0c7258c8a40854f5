/*
 * Publishes the device lock state as ScreenLock events. The device counts as unlocked only when
 * the keyguard is not locked and the screen is interactive. A broadcast receiver on the given
 * handler listens for screen on, screen off and user present. Each broadcast reads the state again
 * from the system services and ignores the intent's action. Starting also emits the current state
 * at once, and a closed channel closes the sensor.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NELockStatus
import ai.numbereight.sdk.types.event.Event

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.PowerManager

internal class ScreenLockSensor(
    engine: Engine,
    private val context: Context,
    private val handler: Handler
) : Sensor(engine, "lock_status") {

    companion object ScreenLockFactory : IDaemonInitializable {
        override val requiredConsentOptions: List<ConsentOptionsProperty> = emptyList()
        override val requiredPermissions: List<String> = emptyList()

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            // Each init call builds one sensor and initialises it before returning it.
            return listOf(ScreenLockSensor(params.engine, params.context, params.handler)).onEach { it.init() }
        }
    }

    /**
     * unregisterReceiver throws for a receiver that is not registered, so this flag keeps onStop
     * safe to repeat and keeps onStart from registering twice.
     */
    private var registered = false

    override fun onStart() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }

        if (!registered) {
            // Broadcasts are delivered on the handler's thread rather than the main thread.
            context.registerReceiver(receiver, filter, null, handler)
            registered = true
        }

        // Start from current status
        receiver.onReceive(context, Intent(Intent.ACTION_USER_PRESENT))
    }

    override fun onStop() {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    /**
     * The receiver is declared below onStart and onStop but is set up during construction, before
     * either of them runs.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?

            if (km == null || pm == null) {
                // If either system service is missing, no event is published.
                return
            }

            // With the screen on and the keyguard showing, the result is Locked. With the screen
            // off and no keyguard, it is also Locked, because isInteractive is false.
            val isUnlocked = !(km.isDeviceLocked) && pm.isInteractive
            val lockState = if (isUnlocked) NELockStatus.State.Unlocked else NELockStatus.State.Locked

            val event = Event("ScreenLock", NELockStatus(lockState))
            try {
                publish(event)
            } catch (e: ChannelClosed) {
                // ChannelClosed means nothing consumes the output any more, so the sensor shuts
                // itself down.
                close()
            }
        }
    }

}
