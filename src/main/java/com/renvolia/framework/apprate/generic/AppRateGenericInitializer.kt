/*
 * Registers the AppRateGeneric object with AndroidX Startup; create resolves the application
 * context, does no further setup on the object and returns it, with no dependencies declared.
 */
package com.renvolia.framework.apprate.generic

import android.content.Context
import androidx.startup.Initializer
import java.lang.ref.WeakReference

class AppRateGenericInitializer : Initializer<AppRateGeneric> {

    override fun create(context: Context): AppRateGeneric {

        val applicationContext = context.applicationContext

        // the reference is created but not kept
        WeakReference(applicationContext)

        return AppRateGeneric
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
