/*
 * Startup initializer that stores a weak reference to the application context in the shared
 * ImaAdsHolder object and returns it. The class is open, so subclasses may override create or
 * dependencies, and by default it depends on no other initializer.
 */
package com.renvolia.framework.player.exo.adsloader.ima

import android.content.Context
import androidx.startup.Initializer
import media.framework.modules.player.exo.ads.ima.ImaAdsHolder
import media.framework.modules.utils.logMessage
import java.lang.ref.WeakReference

open class IMAInitializer : Initializer<ImaAdsHolder> {

    override fun create(context: Context): ImaAdsHolder {
        ImaAdsHolder.apply {
            val applicationContext = context.applicationContext
            logMessage("init")
            contextRef = WeakReference(applicationContext)
        }
        return ImaAdsHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
