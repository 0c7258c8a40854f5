/*
 * Startup initializer that runs after UtilsInitializer, logs once, and stores the application
 * context on the AndroidAuto object, which it returns as the component.
 */
package com.renvolia.framework.androidauto

import android.content.Context
import androidx.startup.Initializer
import com.renvolia.framework.utils.UtilsInitializer
import app.lib.framework.androidauto.AndroidAuto
import app.lib.framework.logging.logger.LoggerInstance
import java.lang.ref.WeakReference

class AndroidAutoInitializer : Initializer<AndroidAuto> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(UtilsInitializer::class.java)

    override fun create(context: Context): AndroidAuto {

        val applicationContext = context.applicationContext

        LoggerInstance.log("init")

        // A weak reference does not keep the context alive, so readers of it must allow for it
        // being cleared.
        AndroidAuto.applicationContextRef = WeakReference(applicationContext)

        return AndroidAuto
    }
}
