/*
 * An androidx.startup initializer that creates LocationController from the application context and
 * declares no dependencies, so it can run in any order.
 */
package com.renvolia.framework.location

import android.content.Context

import androidx.startup.Initializer

import app.framework.core.location.LocationController

class LocationInitializer : Initializer<LocationController> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): LocationController =
        LocationController.init(context.applicationContext)

}
