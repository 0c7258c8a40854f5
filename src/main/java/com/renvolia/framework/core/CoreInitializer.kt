/*
 * Initializes the app globals object at androidx.startup time with the application context.
 */
package com.renvolia.framework.core

import android.content.Context
import androidx.startup.Initializer
import lib.framework.modules.core.AppGlobals

class CoreInitializer : Initializer<AppGlobals> {
    override fun create(context: Context): AppGlobals {
        return AppGlobals.init(context.applicationContext)
    }

    /**
     * No prerequisite initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
