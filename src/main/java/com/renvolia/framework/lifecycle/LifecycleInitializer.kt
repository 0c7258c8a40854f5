/*
 * An androidx.startup initializer that sets up ContextHolder with the application context, with no
 * other initializers it has to run after.
 */
package com.renvolia.framework.lifecycle

import android.content.Context

import androidx.startup.Initializer

import app.framework.core.lifecycle.ContextHolder

class LifecycleInitializer : Initializer<ContextHolder> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Passes the application context rather than the given context, so no Activity is held.
     */
    override fun create(context: Context): ContextHolder =
        ContextHolder.init(context.applicationContext)

}
