/*
 * Startup initializer that logs, stores the application context on the Exo object behind a weak
 * reference and returns that object as the component.
 */
package com.renvolia.framework.audioplayer.exo

import android.content.Context
import androidx.startup.Initializer
import com.renvolia.framework.utils.logD
import java.lang.ref.WeakReference

class ExoInitializer : Initializer<Exo> {

    override fun create(context: Context): Exo {
        Exo.logD("init")
        Exo.contextReference = WeakReference(context.applicationContext)
        return Exo
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
