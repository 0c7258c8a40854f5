/*
 * Creates the consent manager during androidx.startup app initialization from the application
 * context.
 */
package com.renvolia.framework.consent

import android.content.Context
import androidx.startup.Initializer
import lib.framework.modules.consent.ConsentManager

class ConsentManagerInitializer : Initializer<ConsentManager> {
    override fun create(context: Context): ConsentManager {
        return ConsentManager.init(context.applicationContext)
    }

    /**
     * Empty list: no other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
