/*
 * Declares the contract for a media session wrapper: a subclass is itself a
 * MediaSessionCompat.Callback and also exposes methods that push metadata, playback state, errors,
 * active status and a queue into the session. Callers first initialise with a Context, then feed
 * state through the setters and read the token or controller.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.renvolia.framework.base.image.AIMImageRequestFactory

/**
 * Extending MediaSessionCompat.Callback lets an instance be registered as a session callback,
 * while setMediaSessionCallback also accepts any other callback.
 */
abstract class AIMMediaSessionHandler : MediaSessionCompat.Callback() {

    /**
     * Non-null, so each subclass needs a starting value; EMPTY_PLAYBACK_STATE is available for
     * that.
     */
    abstract var playbackState: PlaybackStateCompat
    /**
     * Nullable, so callers must handle the case where no controller exists.
     */
    abstract val controller: MediaControllerCompat?

    abstract fun initMediaSessions(context: Context)
    abstract fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback)
    abstract fun setMetadata(metaData: MediaMetadataCompat)
    abstract fun setMediaSessionMetaData(context: Context,
                                         imageRequestFactory: AIMImageRequestFactory?,
                                         detail: AIMPlayerNotificationDetail)

    /**
     * Overrides inherit these defaults and cannot declare their own, so a call that omits them
     * always passes speed 1f and no next or previous.
     */
    abstract fun setMediaSessionPlaybackState(playbackState: AIMAudioEvent.PlaybackState,
                                              canPause: Boolean,
                                              positionMs: Long,
                                              playbackSpeed: Float = 1f,
                                              hasNext: Boolean = false,
                                              hasPrevious: Boolean = false)

    /**
     * Only the fatal variant has a matching clear method; errorMessage may be null in both.
     */
    abstract fun setFatalError(errorCode: Int, errorMessage: String?, positionMs: Long, playbackSpeed: Float)
    abstract fun setNonFatalError(errorCode: Int, errorMessage: String?, positionMs: Long, playbackSpeed: Float)
    abstract fun clearFatalError()
    abstract fun setInactive()
    abstract fun setActive()
    abstract fun getSessionToken(): MediaSessionCompat.Token?
    abstract fun play()
    abstract fun pause()
    abstract fun stop()
    abstract fun skipToNext()
    abstract fun skipToPrevious()
    /**
     * The queue may be null both when read and when set.
     */
    abstract fun getQueue(): MutableList<MediaSessionCompat.QueueItem>?
    abstract fun setQueue(queueItems: MutableList<MediaSessionCompat.QueueItem>?)


}
