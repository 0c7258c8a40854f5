/*
 * Adds high and low quality IP bearers to a source; offlineStream defaults to null and ignores
 * writes.
 */
package com.renvolia.framework.base.player

interface AIMSourceIPType : AIMSourceType {
	fun getHQStream(): AIMBearerIPType?
	fun setHQStream(stream: AIMBearerIPType?)
	fun getLQStream(): AIMBearerIPType?
	fun setLQStream(stream: AIMBearerIPType)
	var offlineStream: AIMBearerFileType? get() = null; set(value) =Unit
}
