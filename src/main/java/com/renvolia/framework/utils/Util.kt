/*
 * Holds a weak reference to a Context and an optional shared logger. init stores the context and
 * then hands that same WeakReference to NetworkMonitor, while logger starts as null until a caller
 * assigns it.
 */
package com.renvolia.framework.utils

import android.content.Context

import com.renvolia.framework.base.debug.log.AIMLogType
import com.renvolia.framework.utils.connectivity.NetworkMonitor

import java.lang.ref.WeakReference

// ################################################################################
// ##################################### OBJ ######################################
// ################################################################################
object Util {



// Lateinits ====================================================================
    lateinit var context: WeakReference<Context>



// Variables ####################################################################

    // Logger =================================
    /**
     * Logger Instance to handle all logging
     */
    var logger: AIMLogType? = null



// INIT #########################################################################

    /**
     * Perform setup for class
     * @param context - The Application Context
     */
    fun init(context: Context) {
        // This must run before the next line, because reading the lateinit property while it is
        // unset throws UninitializedPropertyAccessException.
        this.context = WeakReference(context)
        // Passes the stored WeakReference itself rather than the raw Context, so NetworkMonitor
        // receives the same reference object that Util holds.
        NetworkMonitor.init(this.context)
    }
}
