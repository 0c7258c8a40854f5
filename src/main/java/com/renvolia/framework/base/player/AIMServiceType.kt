/*
 * Describes a playable item whose default methods hand playback to its chosen source, or pick a
 * source that has not failed.
 */
package com.renvolia.framework.base.player

import org.json.JSONObject

interface AIMServiceType {

	var additionalMetaData: JSONObject
	val title: String?
	val id: String?
	val duration: Long?
	val description: String?
	val imageUrl: String?
	val sourceForService: AIMSourceType?
	val sources: HashMap<SourceType, List<AIMSourceType>>
	val player: AIMPlayerType

	fun play(player: AIMPlayerType, notificationDetail: AIMPlayerNotificationDetail? = null) {
		// If sourceForService is null, the call does nothing and no playback starts.
		sourceForService?.play(this, player, notificationDetail)
	}

	fun play(notificationDetail: AIMPlayerNotificationDetail? = null) {
		play(player, notificationDetail)
	}

	fun getNextAvailableSource(sources: List<AIMSourceType>): AIMSourceType? {
		var nextAvailableSource: AIMSourceType? = null
		for(src in sources) {
			if(!src.hasFailed()) {
				nextAvailableSource = src
				break
			}
		}
		// Returns null for an empty list or when every source has failed.
		return nextAvailableSource
	}
}
