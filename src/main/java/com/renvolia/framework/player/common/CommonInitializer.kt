/*
 * Startup initializer that gives the shared CommonHolder object a weak reference to the
 * application context and returns that object; with no declared dependencies, androidx.startup may
 * order it freely among the other initializers.
 */
package com.renvolia.framework.player.common

import android.content.Context
import androidx.startup.Initializer
import media.framework.modules.player.service.CommonHolder
import media.framework.modules.utils.log
import java.lang.ref.WeakReference

class CommonInitializer : Initializer<CommonHolder> {

    override fun create(context: Context): CommonHolder {
        CommonHolder.apply {
            val applicationContext = context.applicationContext
            log("init")
            contextRef = WeakReference(applicationContext)
        }
        return CommonHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
