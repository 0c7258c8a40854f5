/*
 * Runs Feed.init with the application context at startup; the value handed back to startup is the
 * Feed companion object that init returns.
 */
package com.renvolia.framework.feed

import android.content.Context
import androidx.startup.Initializer
import lib.framework.modules.feed.Feed

class FeedInitializer : Initializer<Feed.Companion> {
    override fun create(context: Context): Feed.Companion = Feed.init(context.applicationContext)
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
