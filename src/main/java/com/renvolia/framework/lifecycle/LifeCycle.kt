/*
 * Holds a weak reference to a Context in a private nullable field. The field stays null until init
 * is called, and nothing outside this object can read or change it.
 */
package com.renvolia.framework.lifecycle

import android.content.Context

import java.lang.ref.WeakReference

// ################################################################################
// ##################################### OBJ ######################################
// ################################################################################
object LifeCycle {



// Variables ####################################################################
    private var context: WeakReference<Context>?        = null



// ################################################################################
// ################################### LIFECYCLE ##################################
// ################################################################################



// INIT #########################################################################

    /**
     * Perform setup for class
     */
    fun init(context: Context) {
        // this.context names the object's property, which the parameter of the same name shadows.
        // Each call wraps the given Context in a new WeakReference and replaces any earlier one.
        this.context = WeakReference(context)
    }
}
