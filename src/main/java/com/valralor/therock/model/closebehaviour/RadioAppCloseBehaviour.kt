package com.valralor.therock.model.closebehaviour

import android.app.Activity
import com.player.state.PlayerState
import com.radio.framework.app.AppGlobals
import com.radio.framework.model.app.ExitBehaviour
import com.radio.framework.model.player.PlayState
import com.radio.framework.player.MediaPlayer
import com.radio.framework.player.service.session.MediaSessionHolder
import com.radio.framework.util.Logger
import com.renvolia.framework.lifecycle.AppLifecycleManager

/**
 * Defines what happens when the app is exited.
 * Could be that the app remains open if it is streaming and only closes the activity (so it can be re-opened)
 * or that it closes down the activity if it isn't streaming.
 */
open class RadioAppCloseBehaviour : ExitBehaviour {

    /**
     * Tears down the player, app globals and lifecycle hooks. Open so subclasses can add their own
     * cleanup after calling super.
     */
    open fun clearDown() {
        Logger.logInfo(this, "Clear down player and core resources")
        // Clear down core and player resources
        MediaPlayer.apply {
            // Playback is stopped before the forced release, so the player is already idle when it
            // is released.
            stop()
            releasePlayer(true) // force release immediately
            if (this == MediaPlayer) {
                // Clear down the static session
                MediaSessionHolder.activeSession = null
                MediaSessionHolder.mediaSessionCompat?.apply {
                    e(false)
                }
            }
            queue.clear()
            listeners.clear()
            playbackService.controller.release()
        }
        AppGlobals.apply {
            feed?.stopFeed()
            isSessionActive = false
            isRefreshing = false
            isSyncing = false
        }
        AppLifecycleManager.apply {
            // Drops the close behaviour held by the lifecycle manager, so it is not called again
            // after teardown.
            appCloseBehaviour = null
            callbacks.clear()
            fragmentCallbacks.clear()
            fragmentHelpers.clear()
        }
        PlayerState.AppConfig?.apply {
            isEnabled = false
        }
    }

    /**
     * The back press is always consumed. While buffering or playing, only the activity finishes
     * and the stream keeps going. Otherwise resources are cleared before finishing.
     */
    override fun handleExitFromBackPress(activity: Activity): Boolean {
        // Handle exit from back press keeping the app open if state is appropriate
        return if (MediaPlayer.state == PlayState.PlayStatus.BUFFERING ||
            MediaPlayer.state == PlayState.PlayStatus.PLAYING
        ) {
            Logger.logInfo(this, "Close and keep streaming...")
            activity.finish()
            true // consume back press
        } else {
            Logger.logInfo(this, "Exit from back press.")
            clearDown()
            activity.finish()
            true // consume back press
        }
    }

    /**
     * Removing the task clears everything down whatever the play state.
     */
    override fun handleExitFromTaskRemove() {
        Logger.logInfo(this, "Exit from task removed.")
        clearDown()
    }

}
