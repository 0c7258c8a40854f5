/*
 * An androidx.startup initializer that sets up LocationGoogleServices with the application
 * context; because it declares no dependencies, startup can run it independently of the other
 * initializers.
 */
package com.renvolia.framework.location.googleservices

import android.content.Context

import androidx.startup.Initializer

import app.framework.core.location.googleservices.LocationGoogleServices

class LocationGoogleServicesInitializer : Initializer<LocationGoogleServices> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): LocationGoogleServices =
        LocationGoogleServices.init(context.applicationContext)

}
