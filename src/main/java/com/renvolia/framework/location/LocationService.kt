package com.renvolia.framework.location

import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.framework.core.location.LocationController
import app.framework.core.util.Logger

class LocationService : Service() {

    private var locationController: LocationController? = null

    override fun onBind(intent: Intent?): IBinder? {

        Logger.logInfo(this@LocationService, "onServiceBound()")

        // Register this service with the location controller, which keeps it in a static ref
        val locationController = LocationController.configureBoundService(this)

        // If we have been bound because  a pending start or for the App going into background
        // Start the location updates
        if (locationController.lifecycle?.isInBackground == true
            || locationController.isPendingStart
        ) {
            locationController?.startLocationUpdates()
        }
        locationController.isBound = true
        // Must be stored before handleIntent, which reads this field to forward a location
        // request.
        this.locationController = locationController

        handleIntent(intent)

        // The controller itself is returned as the binder clients receive.
        return locationController
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Logger.logInfo(this@LocationService, "onStartCommand()")

        super.onStartCommand(intent, flags, startId)

        handleIntent(intent)

        // The system does not recreate the service after killing it unless start intents are
        // pending.
        return START_NOT_STICKY
    }

    private fun handleIntent(intent: Intent?) {

        if (intent == null) {
            return
        }

        val action = intent.action

        Logger.logInfo(this@LocationService, "action: $action")

        if (action != null) {

            // Full action, e.g.
            // "com.renvolia.framework.location.LocationService.action.REQUEST_LOCATION".
            if (action == "${LocationService::class.java.name}.action.REQUEST_LOCATION") {

                // Before the first bind the field is null, so the request is dropped.
                locationController?.requestLocation()

            }
        }

    }

}
