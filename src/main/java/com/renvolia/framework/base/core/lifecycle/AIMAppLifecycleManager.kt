package com.renvolia.framework.base.core.lifecycle

import android.app.Activity

/**
 * Knows whether the app is in the background and which activity is in front, and tells its
 * callbacks when that changes.
 */
interface AIMAppLifecycleManager {
    val currentActivity: Activity?
    fun isAppInBackground(): Boolean
    fun addActivityLifeCycleCallback(callback: AIMLifecycleCallbacks)
}
