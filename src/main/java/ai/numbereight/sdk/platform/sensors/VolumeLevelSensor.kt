/*
 * Publishes the music stream volume, scaled against the stream's range, whenever a system setting
 * changes. A content observer on the system settings URI runs on the given handler and computes
 * the level again on each change. Starting the sensor also emits the current level once. The
 * registered flag makes repeated start and stop calls harmless, and a closed channel closes the
 * sensor.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEInteger
import ai.numbereight.sdk.types.event.Event

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.provider.Settings

internal class VolumeLevelSensor(
    engine: Engine,
    private val context: Context,
    private val handler: Handler
) : Sensor(engine, "volume/level/raw") {

    companion object VolumeLevelFactory : IDaemonInitializable {
        override val requiredConsentOptions: List<ConsentOptionsProperty> = emptyList()
        override val requiredPermissions: List<String> = emptyList()

        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            return listOf(VolumeLevelSensor(params.engine, params.context, params.handler).also { it.init() })
        }
    }

    private var registered = false

    /**
     * The observer is built with the sensor, so the audio service is looked up at construction and
     * the same observer is reused across restarts.
     */
    private val observer = VolumeObserver(context, handler, this)

    override fun onStart() {
        if (!registered) {
            // Descendant URIs are included, so a change to any system setting triggers onChange,
            // not only a change to the volume.
            context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
            registered = true
            // The observer fires only on later changes, so the first reading is emitted here.
            observer.emitVolumeLevel()
        }
    }

    override fun onStop() {
        if (registered) {
            context.contentResolver.unregisterContentObserver(observer)
            registered = false
        }
    }

    /**
     * Gives the nested observer a way to publish, and to close the sensor on ChannelClosed.
     */
    private fun publishEvent(event: Event) {
        try {
            publish(event)
        } catch (e: ChannelClosed) {
            close()
        }
    }

    class VolumeObserver(
        context: Context,
        handler: Handler,
        private val owner: VolumeLevelSensor
    ) : ContentObserver(handler) {
        private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        fun emitVolumeLevel() {
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // getStreamMinVolume exists from API 28 (P); on earlier versions the minimum is taken
            // as 0.
            val minVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
            } else {
                0
            }
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // The scale factor is 100 divided by the stream's range. With max 15, min 0 and
            // current 6, this gives 6 × 6.667 = 40.0, which is published as 40 after truncation.
            val rawVolume = currentVolume * (100.0f / (maxVolume - minVolume))

            val event = Event(
                "VolumeLevelSensor",
                NEInteger(rawVolume.toInt())
            )
            owner.publishEvent(event)
        }

        override fun onChange(selfChange: Boolean) {
            // Every settings change publishes again, including changes to unrelated settings, so
            // consecutive events can carry equal values.
            super.onChange(selfChange)
            emitVolumeLevel()
        }
    }

}
