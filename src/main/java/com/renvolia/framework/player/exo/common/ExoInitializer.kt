/*
 * Startup initializer that stores a weak reference to the application context in the shared
 * ExoHolder object and returns that object. It reaches the holder through let, so its members are
 * accessed via it, and it declares no dependencies.
 */
package com.renvolia.framework.player.exo.common

import android.content.Context
import androidx.startup.Initializer
import media.framework.modules.player.exo.common.ExoHolder
import media.framework.modules.utils.log
import java.lang.ref.WeakReference

class ExoInitializer : Initializer<ExoHolder> {

    override fun create(context: Context): ExoHolder {
        ExoHolder.let {
            val applicationContext = context.applicationContext
            it.log("init")
            it.contextRef = WeakReference(applicationContext)
        }
        return ExoHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
