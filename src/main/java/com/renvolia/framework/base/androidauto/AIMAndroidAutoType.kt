/*
 * Contract for a player that also drives an Android Auto media session. It extends AIMPlayerType
 * and adds calls to set the session's queue, playback state, metadata, callback and active flag,
 * plus a service link and page-view reporting.
 */
package com.renvolia.framework.base.androidauto

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMSourceType

interface AIMAndroidAutoType : AIMPlayerType {

    var mediaSessionQueue : List<MediaSessionCompat.QueueItem>?

    fun initialiseApp()

    // use the below to set the playback state of the android auto app
    fun setMediaSessionPlaybackState(
        playbackState: AIMAudioEvent.PlaybackState,
        currentSource: AIMSourceType,
        positionMs: Long,
        playbackSpeed : Float = 1.0f,
        hasNext : Boolean = false,
        hasPrevious : Boolean = false
    )

    /**
     * Takes a nullable service, so an implementation may be given null to drop its service link.
     */
    fun setService(service: AIMAndroidAutoServiceType?)

    fun setMediaSessionMetadata(metaData: MediaMetadataCompat)
    fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback)
    /**
     * Pairs with setMediaSessionCallback, clearing whatever callback that call installed.
     */
    fun resetMediaSessionCallback()
    fun setMediaSessionActive()

    fun onPageView(pageName : String)

}
