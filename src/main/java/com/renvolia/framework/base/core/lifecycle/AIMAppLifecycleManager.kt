package com.renvolia.framework.base.core.lifecycle

/**
 * Knows whether the app is in the background and tells its callbacks when that changes.
 */
interface AIMAppLifecycleManager {
    fun isAppInBackground(): Boolean
    fun addActivityLifeCycleCallback(callback: AIMLifecycleCallbacks)
}
