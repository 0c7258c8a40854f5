/*
 * Holds the Context weakly so it can be collected; call init before reading context.
 */
package com.renvolia.framework.download.android

import android.content.Context

import java.lang.ref.WeakReference

object DownloaderAndroid {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        this.context = WeakReference(context)
    }
}
