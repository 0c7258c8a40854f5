package com.renvolia.framework.base.player

/**
 * Basic interface for any class giving access to the different players/bearers that implements AIMPlayerProviderType
 */

interface AIMPlayerProviderType<BearerType : AIMBearerType> {

    /**
     * Returns the instance of the current bearer
     */
    fun getBearer(): BearerType?

    /**
     * Returns the current playback position in milliseconds
     */

    fun getPositionMs(): Long

    /**
     * Returns the duration of the stream/source in milliseconds
     */
    fun getDurationMs(): Long

    /**
     * See how much of the stream/source is buffered (on available streaming sources only)
     */
    fun getBufferedDurationMs(): Long

    /**
     * May return UNKNOWN as well as the four real states, so callers must handle UNKNOWN.
     */
    fun getPlaybackState(): AIMAudioEvent.PlaybackState

    /**
     * Should the players handling of audiofocus be enabled.
     */

    fun isHandlingAudioFocus(): Boolean

    /**
     * Should the player handles retries
     */

    fun isHandlingRetries(): Boolean


    /**
     * A multiplier on normal speed. For example, 2f plays twice as fast and 0.5f at half speed.
     */
    var playbackSpeed: Float

    /** seekTo specified time position
     *
     * @param to the time position in milliseconds
     * to seek to
     */
    fun seekTo(to: Long)

    /**
     * set mute state
     *
     * @param mute true = mute, false = unmute
     */
    fun setMute(mute: Boolean)

    /**
     * Start playback
     */
    fun play()

    /**
     * Start playback for the passed bearer
     *
     * @param bearer        instance of T that will give acces to the desired stream
     *                      or collection of streams
     * @param service       the service that should be applied to the stream (e.g. shoutcast, widget)
     * @param startPosition the position from which to start playback in milliseconds
     */
    fun play(bearer: BearerType, service: AIMServiceType, startPosition: Long)


    /**
     * Pause playback
     */
    fun pause()

    /**
     * Stop playback and release any resources being held
     */
    fun stop()

    /**
     * Specify that the in-use instance of this class is no longer required and that any other
     * resources should be freed
     */
    fun cleanUp()

    /**
     * Adds audio event listener methods
     */
    fun addAudioEventListener(listener: AIMAudioEventListener)

    /**
     * Removes audio event listener methods
     */
    fun removeAudioEventListener(listener: AIMAudioEventListener)

    /**
     * Returns an Int, unlike getBufferedDurationMs, which returns Long milliseconds. The two are
     * separate values and should not be mixed.
     */
    fun getBufferProgress(): Int

}
