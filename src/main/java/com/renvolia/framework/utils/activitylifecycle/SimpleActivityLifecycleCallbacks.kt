/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty default body, so an
 * implementer overrides only the lifecycle events it cares about and can register the object with
 * the Application.
 */
package com.renvolia.framework.utils.activitylifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The parameters are declared nullable, so any override must keep these nullable signatures and
 * handle null activity or bundle values.
 */
interface SimpleActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity?) {}
    override fun onActivityStopped(activity: Activity?) {}
    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity?) {}
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity?) {}
    override fun onActivityResumed(activity: Activity?) {}
}
