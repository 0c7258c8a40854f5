/*
 * Creates the OkHttp manager through androidx.startup from the application context, and declares
 * no prerequisite initializers.
 */
package com.renvolia.framework.feed.okhttp

import android.content.Context
import androidx.startup.Initializer
import lib.framework.modules.feed.okhttp.OkHttpManager

class OkHttpInitializer : Initializer<OkHttpManager> {
    override fun create(context: Context): OkHttpManager {
        return OkHttpManager.init(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
