/*
 * Log level and cache flag, defaulting to level NONE with caching on.
 */
package com.renvolia.framework.debug.log

class LogConfig(
		var logLevel: Log.LogLevel = Log.LogLevel.NONE,
		var enableCacheLog: Boolean = true) {
	companion object {
		var defaultConfig = LogConfig()
	}
}
