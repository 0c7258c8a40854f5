/*
 * Every method is empty: callbacks are never stored or invoked, and polling does nothing.
 */
package com.renvolia.framework.base.player

class SimpleProgressProvider : AIMProgressProviderType {

	override fun addProgressCallback(callback: AIMProgressCallback) {}

	override fun removeProgressCallback(callback: AIMProgressCallback) {}

	override fun pollForPosition() {}

	override fun stopPollingForPosition() {}

}
