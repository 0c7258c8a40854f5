/*
 * Debug settings, with a shake trigger count defaulting to two.
 */
package com.renvolia.framework.debug

import com.renvolia.framework.base.debug.AIMDebugConfig

class DebugConfig(
		override var shakeTriggerCount: Int = 2) : AIMDebugConfig(shakeTriggerCount) {
	companion object {
		val defaultConfig: DebugConfig = DebugConfig()
	}
}
