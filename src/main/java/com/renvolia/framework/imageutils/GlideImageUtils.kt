/*
 * Keeps one process-wide weak reference to a Context, which init sets; because the property is
 * lateinit, reading context before init has run throws UninitializedPropertyAccessException.
 */
package com.renvolia.framework.imageutils

import android.content.Context

import java.lang.ref.WeakReference

// ################################################################################
// ##################################### OBJ ######################################
// ################################################################################
object GlideImageUtils {



// Lateinits ####################################################################
    lateinit var context: WeakReference<Context>



// INIT #########################################################################

    /**
     * Perform setup for class
     * @param context - The application Context
     */
    fun init(context: Context) {
        // A WeakReference does not keep the Context alive, so context.get() can return null once
        // it is collected; calling init again replaces the stored reference.
        GlideImageUtils.context = WeakReference(context)
    }
}
