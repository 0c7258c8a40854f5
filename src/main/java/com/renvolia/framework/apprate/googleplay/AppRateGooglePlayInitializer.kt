/*
 * Startup initializer that builds a review manager from the application context, stores it on the
 * GooglePlayAppRate object and returns that object as the component.
 */
package com.renvolia.framework.apprate.googleplay

import android.content.Context
import androidx.startup.Initializer
import f.g.b.f.a.a.h
import f.g.b.f.a.a.l_2
import java.lang.ref.WeakReference

class AppRateGooglePlayInitializer : Initializer<GooglePlayAppRate> {

    override fun create(context: Context): GooglePlayAppRate {
        val applicationContext = context.applicationContext
        // the reference is created but not kept
        WeakReference(applicationContext)
        // The elvis fallback keeps the first application context if asking it for its own
        // application context yields null.
        GooglePlayAppRate.reviewManager = h(l_2(applicationContext.applicationContext ?: applicationContext));
        return GooglePlayAppRate
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
