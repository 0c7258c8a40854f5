/*
 * Startup initializer that logs, puts the application context behind a weak reference on
 * CastManager and returns CastManager as the component, with no dependencies declared.
 */
package com.renvolia.framework.cast.v3

import android.content.Context
import androidx.startup.Initializer
import com.renvolia.framework.utils.logD
import java.lang.ref.WeakReference

class CastInitializer : Initializer<CastManager> {

    override fun create(context: Context): CastManager {
        CastManager.logD("init")
        CastManager.contextReference = WeakReference(context.applicationContext)
        return CastManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
