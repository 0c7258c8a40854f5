/*
 * Startup initializer for the ObleNo object: it logs an init message, resolves the application
 * context, does no further setup and returns the object itself, with no dependencies.
 */
package com.renvolia.framework.audioplayer.obleno

import android.content.Context
import androidx.startup.Initializer
import com.renvolia.framework.utils.logD
import java.lang.ref.WeakReference

class ObleNoInitializer : Initializer<ObleNo> {

    override fun create(context: Context): ObleNo {
        ObleNo.logD("init")
        val applicationContext = context.applicationContext
        // the reference is created but not kept
        WeakReference(applicationContext)
        return ObleNo
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
