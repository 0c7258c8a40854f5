package com.renvolia.framework.base.player

/**
 * Returns null when no playlist is produced, so callers must handle that case.
 */
interface AIMPlaylistParserType {
	/**
	 * Fetches the content of [input] as a playlist. The implementation is responsible
	 * for validating the playlist.
	 *
	 * @param defaultMimeType will be parsed to each playlist entry, if any entry does not
	 *   specify a valid, supported mime type
	 */
	fun parseFromUrl(
		input: String,
		defaultMimeType: String?,
		shouldPersistPlaybackPosition: Boolean
	): AIMPlaylistType?
}
