/*
 * Holds device details as strings and prints them under a "Device Info:" header, one name='value'
 * line per field.
 */
package com.renvolia.framework.debug.model

/**
 * Device info for reporting
 */
@SuppressWarnings("unused")
class DeviceInfo(val manufacturer: String, val brand: String, val model: String, val api_level: String, val resolution: String, val size: String, val density: String) {

	override fun toString(): String {
		return """Device Info:
manufacturer='$manufacturer'
brand='$brand'
model='$model'
api_level='$api_level'
resolution='$resolution'
size='$size'
density='$density'"""
	}
}
