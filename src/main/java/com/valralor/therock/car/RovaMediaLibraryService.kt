/*
 * Hosts the media library: onCreate builds an ExoPlayer that handles audio focus, wraps it in
 * RovaPlayer, and exposes it through one MediaLibrarySession whose requests go to
 * RovaMediaLibrarySessionCallback. A player listener and stopPlayback report play and pause state
 * to CarModule.instance through sendCarAudioPlayEvent. The companion instance field is set only
 * between onCreate and onDestroy. RovaPlayer changes the commands and duration that controllers
 * see, depending on whether the current item is a podcast episode.
 */
package com.valralor.therock.car

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession

class RovaMediaLibraryService : MediaLibraryService() {

    companion object {
        /**
         * Other code reads this to reach the running service; it is null before onCreate and after
         * onDestroy.
         */
        var instance: RovaMediaLibraryService? = null
            private set
    }

    /**
     * onGetSession returns this same session to every controller, or null once onDestroy has run.
     */
    private var mediaLibrarySession: MediaLibrarySession? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Build Player
        val player = ExoPlayer.Builder(this)
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
            .build()

        // The player is built with handleAudioFocus set to true, so it manages audio focus itself;
        // controllers see RovaPlayer's adjusted commands and duration rather than the raw
        // player's.
        val rovaPlayer = RovaPlayer(player)
        rovaPlayer.addListener(object : Player.Listener {

            // While the player is still buffering after play is requested, isPlaying is false, so
            // this sends false; onIsPlayingChanged then sends true once playback really starts.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

                //Response for any changes in play status.
                if(playWhenReady && rovaPlayer.isPlaying) {
                    //Playback started
                    val instance = CarModule.instance
                    instance.sendCarAudioPlayEvent(true)
                } else {
                    //Playback stopped or paused
                    val instance = CarModule.instance
                    instance.sendCarAudioPlayEvent(false)
                }
            }

            // Only the start of playback is reported here; stops come from onPlayWhenReadyChanged
            // and stopPlayback.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    val instance = CarModule.instance
                    instance.sendCarAudioPlayEvent(true)
                }
            }

        })

        mediaLibrarySession =
            MediaLibrarySession.Builder(
                this,
                rovaPlayer,
                RovaMediaLibrarySessionCallback(this),
            ).build()
    }

    override fun onDestroy() {
        // The identity check avoids clearing a newer service instance that has already been
        // stored.
        if (instance === this) instance = null
        // The field is nulled so that onGetSession returns null after the session is released.
        mediaLibrarySession?.run {
            player.release()
            release()
            mediaLibrarySession = null
        }
        super.onDestroy()
    }

    fun stopPlayback() {
        try {
            val handler = Handler(Looper.getMainLooper())
            
            val stopPlayerRunnable = Runnable {
                try {
                    val session = mediaLibrarySession
                    if (session != null) {
                        val player = session.player
                        if (player != null) {
                            Log.d("RovaMediaLibraryService", "Stopping player, isPlaying: ${player.isPlaying}")
                            if (player.isPlaying) {
                                player.pause()
                                val instance = CarModule.instance
                                instance.sendCarAudioPlayEvent(false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("RovaMediaLibraryService", "Error in stopPlayerRunnable: ${e.message}")
                }
            }

            // The player was built in onCreate on the main thread, so it is touched only there;
            // when called from another thread, the pause is queued and stopPlayback returns before
            // it happens.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Already on main thread, run directly
                stopPlayerRunnable.run()
            } else {
                // Post to handler
                handler.post(stopPlayerRunnable)
            }
        } catch (e: Exception) {
            Log.e("RovaMediaLibraryService", "Error in stopPlayback: ${e.message}")
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? =
        mediaLibrarySession

    class RovaPlayer(player: Player) : ForwardingPlayer(player) {
        /**
         * This is read fresh on each call and is false when there is no current item or no media
         * type.
         */
        private val isPodcast: Boolean
            get() = currentMediaItem?.mediaMetadata?.mediaType == MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE

        override fun getAvailableCommands(): Player.Commands {
            val builder = super.getAvailableCommands().buildUpon()

            // Seeking within the current item is only offered for podcasts.
            if (isPodcast) {
                builder.addAll(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
            } else {
                builder.removeAll(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
            }

            // Exactly one item hides next and previous; zero items or two or more offer them, so
            // mediaItemCount 0 still adds both.
            if (mediaItemCount == 1) {
                builder.removeAll(Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_PREVIOUS)
            } else {
                builder.addAll(Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_PREVIOUS)
            }

            return builder.build()
        }

        /**
         * Non-podcast items report C.TIME_UNSET, so controllers get no known duration for them.
         */
        override fun getDuration(): Long {
            return if (isPodcast) {
                super.getDuration()
            } else {
                C.TIME_UNSET
            }
        }
    }
}
