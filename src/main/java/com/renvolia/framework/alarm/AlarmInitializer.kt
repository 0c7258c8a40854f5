/*
 * Startup initializer with no dependencies that initializes AlarmProviderType with the application
 * context and returns that same object as the component.
 */
package com.renvolia.framework.alarm

import android.content.Context
import androidx.startup.Initializer
import app.lib.framework.alarm.AlarmProviderType

class AlarmInitializer : Initializer<AlarmProviderType> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

    override fun create(context: Context): AlarmProviderType {

        val applicationContext = context.applicationContext
        AlarmProviderType.initialize(applicationContext)

        return AlarmProviderType
    }
}
