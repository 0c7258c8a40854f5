/*
 * Builds the process-wide MediaPlayer singleton at app startup through androidx.startup, doing its
 * setup only on the first call, which the MediaPlayer.initialized flag guards. Setup runs in a
 * fixed order: store a weak application context, create the shared session in MediaSessionHolder
 * if there is none, build PlayerCore from that context reference, then create Wi-Fi and CPU wake
 * locks, open the player preferences, register the becoming-noisy receiver and warn about a
 * missing Bluetooth permission. Every call, first or later, returns the same MediaPlayer object.
 */
package com.renvolia.framework.player

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.PowerManager
import android.os.RemoteException
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.startup.Initializer
import com.valralor.therock.R
import media.framework.modules.player.MediaPlayer
import media.framework.modules.player.engine.PlayerCore
import media.framework.modules.player.locks.WifiPowerLocks
import media.framework.modules.player.service.session.MediaSessionHolder
import media.framework.modules.utils.hasPermission
import media.framework.modules.utils.isPermissionInManifest
import media.framework.modules.utils.log
import media.framework.modules.utils.logWarning
import java.lang.ref.WeakReference

class PlayerInitializer : Initializer<MediaPlayer> {

    override fun create(context: Context): MediaPlayer {
        val applicationContext = context.applicationContext
        MediaPlayer.log("init")

        // Initialise the player only once
        if (!MediaPlayer.initialized) {
            // Set before any setup step, so later calls skip setup entirely, even if a step below
            // throws partway through.
            MediaPlayer.initialized = true

            // Core player stuff.
            MediaPlayer.apply {
                // PlayerCore and the lock setup below both read this reference, so it must be
                // stored first.
                contextRef = WeakReference(applicationContext)

                // Create the media session of the session holder, if it doesn't exist yet
                log("initMediaSession")
                // When currentContext() gives null, no session is created and
                // MediaSessionHolder.contextRef stays unset; an existing session is kept as is and
                // is not reconfigured.
                currentContext()?.let { sessionContext ->
                    if (MediaSessionHolder.mediaSession == null) {
                        MediaSessionHolder.mediaSession = MediaSessionCompat(
                            sessionContext,
                            "${sessionContext.getString(R.string.app_name)} Media Session",
                            null,
                            null
                        )
                        // These readable keys ask a car media host to always keep room for
                        // skip-next, skip-previous and queue controls.
                        val extras = Bundle().apply {
                            putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
                            putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
                            putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_QUEUE", true)
                        }
                        MediaSessionHolder.mediaSession?.setExtras(extras)
                        MediaSessionHolder.mediaSession?.sessionToken?.let { token ->
                            try {
                                MediaControllerCompat(sessionContext, token)
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                        // MediaSessionHolder itself receives the transport-control callbacks; a
                        // null handler has them delivered on the current thread's looper.
                        MediaSessionHolder.mediaSession?.setCallback(MediaSessionHolder, null)
                        // The session starts in STATE_NONE at position 0 and speed 1.0, offering
                        // the holder's default actions until playback updates the state.
                        val playbackState = PlaybackStateCompat.Builder()
                            .setState(PlaybackStateCompat.STATE_NONE, 0L, 1.0f)
                            .setActions(MediaSessionHolder.playbackActions.getDefaultActions())
                            .build()
                        MediaSessionHolder.updatePlaybackState(playbackState)
                        MediaSessionHolder.contextRef = WeakReference(sessionContext)
                    }
                }

                // PlayerCore gets the weak reference rather than the context, so it sees null too
                // if the context is cleared.
                core = PlayerCore(contextRef, this)

                // If the reference is already empty, both locks stay null and WifiPowerLocks is
                // built with nulls.
                val lockContext = contextRef.get()
                var wifiLock: WifiManager.WifiLock? = null
                var wakeLock: PowerManager.WakeLock? = null
                if (lockContext != null) {
                    val wifiManager = lockContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    wifiLock = wifiManager.createWifiLock(
                        WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                        "${lockContext.getString(R.string.app_name)}:NovaPlayerWifiWakeLock"
                    )
                    // Without reference counting, one release drops the Wi-Fi lock however many
                    // times it was acquired; the wake lock below keeps the platform default of
                    // reference counting.
                    wifiLock?.setReferenceCounted(false)
                    val powerManager = lockContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                    wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "${lockContext.getString(R.string.app_name)}:NovaPlayerWakeLock"
                    )
                }
                wakeLocks = WifiPowerLocks(
                    wifiLock = wifiLock,
                    wakeLock = wakeLock
                )
                preferences = applicationContext.getSharedPreferences("player_settings", Context.MODE_PRIVATE)

                // Listens on the application context for the broadcast sent when audio output is
                // about to become noisy, such as headphones being unplugged.
                applicationContext.registerReceiver(becomingNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))

                // This only logs: a missing Bluetooth permission never stops initialization, and
                // the second warning tells a runtime denial apart from the permission never being
                // declared.
                if (!applicationContext.hasPermission(Manifest.permission.BLUETOOTH)) {
                    MediaPlayer.logWarning("Bluetooth permission has not been given to the app")
                    if (!applicationContext.isPermissionInManifest(Manifest.permission.BLUETOOTH))
                        MediaPlayer.logWarning("Nor is it present in the manifest")
                    MediaPlayer.logWarning("It will not be possible to detect if the device audio root is a bluetooth device")
                }
            }
        }

        return MediaPlayer
    }

    /**
     * With no dependencies, androidx.startup may run this initializer before or after the other
     * initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
