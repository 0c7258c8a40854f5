/*
 * Initializes the downloader at androidx.startup time from the application context.
 */
package com.renvolia.framework.download

import android.content.Context
import androidx.startup.Initializer
import lib.framework.modules.download.Downloader

/**
 * Open, so a subclass may override create or dependencies.
 */
open class DownloadInitializer : Initializer<Downloader> {
    override fun create(context: Context): Downloader {
        return Downloader.init(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
