/*
 * Holds a build's version name, code and type, and prints them as labelled lines.
 */
package com.renvolia.framework.debug.model

/**
 * Build info for reporting
 */
@SuppressWarnings("unused")
class BuildInfo(val versionName: String, val verisionCode: Long, val buildType: String) {

	override fun toString(): String {
		return """Build Info:
versionName='$versionName'
verisionCode=$verisionCode
buildType='$buildType'"""
	}
}
