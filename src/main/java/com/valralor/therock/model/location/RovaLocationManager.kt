/*
 * Singleton that asks LocationService for the device's last known location through an activity and
 * keeps whatever location the service's events carry in `location`. requestCurrentLocation
 * registers this object as a listener before sending the request, so the events that answer it
 * reach locationEventReceived. clearDown undoes this by cancelling the request and detaching the
 * listener. After that, events no longer change the stored value.
 */
package com.valralor.therock.model.location

import android.location.Location
import android.os.Bundle
import com.valralor.therock.R
import com.radio.core.modules.location.LocationEvent
import com.radio.core.modules.location.LocationEventListener
import com.radio.core.modules.location.LocationMode
import com.radio.core.modules.location.LocationRequest
import com.radio.core.modules.permissions.dialog.PermissionRationale
import com.radio.core.ui.activity.BaseActivity
import com.radio.core.services.LocationService
import com.radio.core.util.Logger

object RovaLocationManager : LocationEventListener {

    /**
     * Null until an UPDATED or PERMISSION_DENIED event assigns the event's location.
     */
    var location: Location? = null

    var manualLocation: String? = null

    /**
     * Call after requestCurrentLocation. Once removed, later service events leave `location` as it
     * is.
     */
    fun clearDown() {
        Logger.debug(LocationService, "cancelRequest")
        LocationService.cancelRequest()

        LocationService.listeners.remove(this)

    }

    /**
     * REQUEST_FAILED and PERMISSION_GRANTED only log, so the stored location is unchanged in those
     * cases.
     */
    override fun locationEventReceived(evt: LocationEvent) {
        when (evt.type) {
            LocationEvent.Type.UPDATED -> {
                Logger.info(this, "Location: ${evt.location}")
                location = evt.location
            }
            LocationEvent.Type.REQUEST_FAILED -> {
                Logger.info(this, "Request Failed")
            }
            LocationEvent.Type.PERMISSION_GRANTED -> {
                Logger.info(this, "Permission Granted")
            }
            LocationEvent.Type.PERMISSION_DENIED -> {
                Logger.info(this, "Permission Denied")
                // Takes whatever location the denial event carries, which replaces any earlier
                // value.
                location = evt.location
            }
        }
    }

    fun requestCurrentLocation(activity: BaseActivity) {
        val locationMode = LocationMode.LAST_KNOWN_LOCATION
        val args = Bundle()
        val notificationMessage = activity.getString(R.string.location_notification_message)
        // All three rationale strings come from the activity's resources, so a live activity is
        // needed here.
        val permissionRationale = PermissionRationale(
            activity.getString(R.string.location_permission_rationale),
            activity.getString(R.string.location_permission_rationale_negative),
            activity.getString(R.string.location_permission_rationale_positive))

        val request = LocationRequest(locationMode, args, notificationMessage, permissionRationale, false, 1)

        // The check keeps repeated calls from adding this singleton more than once.
        if (!LocationService.listeners.contains(this)) {
            LocationService.listeners.add(this)
        }

        LocationService.requestLocation(request, activity)
    }

}
