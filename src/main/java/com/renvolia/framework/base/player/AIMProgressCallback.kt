/*
 * Receives position and duration in milliseconds, plus buffer progress as an integer.
 */
package com.renvolia.framework.base.player

interface AIMProgressCallback {
	fun onProgressUpdated(positionMs: Long, durationMs: Long, bufferProgress: Int)
}
