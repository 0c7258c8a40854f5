/*
 * Runs the Android downloader's init with the application context when androidx.startup runs
 * initializers, and returns the created instance.
 */
package com.renvolia.framework.download.android

import android.content.Context
import androidx.startup.Initializer
import lib.framework.modules.download.android.DownloaderAndroid

class DownloaderAndroidInitializer : Initializer<DownloaderAndroid> {
    override fun create(context: Context): DownloaderAndroid {
        return DownloaderAndroid.init(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
