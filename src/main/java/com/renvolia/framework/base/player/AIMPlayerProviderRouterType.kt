package com.renvolia.framework.base.player

import android.content.Context

/**
 * Basic interface specifying required methods for classes wishing to route to different player classes
 */

interface AIMPlayerProviderRouterType {

    /**
     * Returns the current [AIMPlayerProviderType]
     */
    fun getCurrentRoute(): AIMPlayerProviderType<*>

    /**
     * Requests an [AIMBearerType]
     *
     * @param context the application Context
     * @param service the service that you wish to receive media for
     * @param source the source type for the desired type of content
     * @return an [AIMBearerType] instance that will link to the
     * desired [AIMPlayerProviderType] instance
     */
    fun getBearerForSource(context: Context, service: AIMServiceType, source: AIMSourceType): AIMBearerType?

    /**
     * Return the [AIMPlayerProviderType] implementation that the specified
     * [AIMBearerType] links to
     *
     * @param stream the [AIMBearerType] that you have
     * received from a call to [getBearerForSource]
     * @return the [AIMPlayerProviderType] implementation designed to play the stream specified by
     * stream
     */
    fun getRouteForStream(stream: AIMBearerType?): AIMPlayerProviderType<*>

    /**
     * Plays a given stream via the requested [AIMServiceType]
     *
     * @param source the [AIMBearerType] that you wish to play back
     * @param service the [AIMServiceType] you wish to play the stream back on
     * @param startPosition the position that you wish to start playback from
     */
    fun play(source: AIMBearerType, service: AIMServiceType, startPosition: Long)

    /**
     * Stop the current provider and release any resources it is using
     */
    fun stop()

    /**
     * Pause the current provider
     */
    fun pause()

    /**
     * Add listener for playback events
     */
    fun addAudioEventCallback(callback: AIMAudioEventListener)

    /**
     * Removes listener for playback events
     */
    fun removeAudioEvenCallback(callback: AIMAudioEventListener)

    /**
     * Playback rate as a multiplier, with 1f as normal, matching the default in
     * setMediaSessionPlaybackState. Because it is a var on the interface, every router must allow
     * it to be both read and set.
     */
    var playbackSpeed: Float

    /**
     * Implement this function to add callbacks for when a new playerprovider has been set up.
     */
    fun addRouterEventCallback(callback: AIMPlayerProviderRouterCallback)
    /**
     * Implement this function to remove callbacks for when a new playerprovider has been set up.
     */
    fun removeRouterCallback(callback: AIMPlayerProviderRouterCallback)


    /**
     * Releases any resources held by the router
     */
    fun cleanUp()

    /**
     * Disconnect current remote connection
     */
    fun disconnectRemote()

    /**
     * Is The current provider a remote connection
     * @return If the provider is remote or not.
     */
    fun isCurrentProviderRemoteConnection(): Boolean

    /**
     * Returns the name of the current remote connection. If there is no connection we return the empty string.
     * @return the name of the remote connection, or an empty string if none available.
     */
    fun getRemoteConnectionName(): String

    /**
     * Returns a custom notification subtext for the current provider based on the local player
     * name and the current remote provider. (e.g. 'Local', 'Casting from Helios' or 'Connecting to Media1'.
     */
    fun getNotificationSubTextForCurrentProvider(context: Context): String


}
