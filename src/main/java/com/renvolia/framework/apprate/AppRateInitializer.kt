/*
 * Runs at app startup through AndroidX Startup, giving the AppRate object a private
 * shared-preferences store named app_rate_settings, then returning that same object as the
 * component.
 */
package com.renvolia.framework.apprate

import android.content.Context
import androidx.startup.Initializer
import com.renvolia.framework.utils.logD

class AppRateInitializer : Initializer<AppRate> {

    override fun create(context: Context): AppRate {
        AppRate.logD("init")
        val applicationContext = context.applicationContext
        AppRate.preferences = applicationContext.getSharedPreferences("app_rate_settings", Context.MODE_PRIVATE)
        return AppRate
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
