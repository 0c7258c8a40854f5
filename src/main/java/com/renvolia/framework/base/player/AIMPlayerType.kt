/*
 * Declares the player contract: speed, state and timing values, the current bearer, service and
 * source, plus calls for playback, seeking, skipping, notifications, listeners, playlist
 * neighbours and muting.
 */
package com.renvolia.framework.base.player

interface AIMPlayerType {

	/* properties */
	var playbackSpeed: Float
	val playbackState: AIMAudioEvent.PlaybackState
	val currentBearer: AIMBearerType?
	val currentService: AIMServiceType?
	val currentSource: AIMSourceType?
	val durationMs: Long
	val bufferedDurationMs: Long
	val positionMs: Long
	val bufferProgress: Int
	val progress: Int
	/**
	 * Progress callbacks are registered on this provider, not on the player itself.
	 */
	val progressProvider: AIMProgressProviderType

	/* playback */
	fun play()
	fun pause()
	fun init(service: AIMServiceType, source: AIMSourceType)
	/**
	 * The list forms take a list of services together with a startIdx into that list.
	 */
	fun init(services: List<AIMServiceType>, startIdx: Int)
	fun play(service: AIMServiceType, source: AIMSourceType)
	fun play(services: List<AIMServiceType>, startIdx: Int)
	fun stop()

	/* seek & skip */
	fun seekBackward()
	fun seekForward()
	fun seekTo(to: Long)
	fun skipForward()
	fun skipBackward()

	/* notifications */
	fun updateNotification(detail: AIMPlayerNotificationDetail)

	/* listeners */
	fun addAudioEventListener(listener: AIMAudioEventListener)
	fun removeAudioEventListener(listener: AIMAudioEventListener)
	fun addServiceChangeListener(listener: AIMServiceChangeListener)
	fun removeServiceChangeListener(listener: AIMServiceChangeListener)

	/* playlists */
	fun hasNext(): Boolean
	fun hasPrevious(): Boolean

	/* util */
	fun getStartPositionForService(service: AIMServiceType): Long

	/* connected */
	fun disconnectRemote()

	/* h4xx */
	fun clearDown()
	fun setMute(mute: Boolean)
}
