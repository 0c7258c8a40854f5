/*
 * Hands Expo a single lifecycle listener, so that the SDK initialization is tied to the host
 * Application's onCreate.
 */
package com.valralor.modules.obleno

import android.content.Context
import expo.modules.core.interfaces.ApplicationLifecycleListener
import expo.modules.core.interfaces.Package

class ObleNoPackage : Package {
    /**
     * Each call builds a new listener in a one-element list.
     */
    override fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener> =
        listOf(ObleNoApplicationLifecycleListener())
}
