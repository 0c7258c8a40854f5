/*
 * Plays a service on a player; its failed flag makes getNextAvailableSource skip it.
 */
package com.renvolia.framework.base.player

interface AIMSourceType {
	fun canPause() : Boolean
	val id: String
	val sourceType: SourceType

	fun play(
		service: AIMServiceType,
		player: AIMPlayerType,
		notificationDetail: AIMPlayerNotificationDetail? = null
	)

	fun hasFailed() : Boolean
	fun setFailed(failed: Boolean)
}
