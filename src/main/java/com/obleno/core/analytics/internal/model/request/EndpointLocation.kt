/*
 * Builds a location record for analytics requests by reading the device's best last known position
 * whenever an instance is constructed and fine location permission is granted. It then reverse
 * geocodes that position into postal code, locality, admin area and country code. Every
 * construction runs this lookup, including the empty instance that EndpointLocationJsonAdapter
 * creates before it copies in the fields read from JSON.
 */
package com.obleno.core.analytics.internal.model.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.ad.core.AdSDK
import com.ad.core.utils.common.PermissionUtils
import com.ad.core.utils.common.extension.limitToDecimals
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EndpointLocation {

    // The address is set as a CITY and is automatically calculated from the coordinates
    // if the permission is granted
    @Json(name = "City") var city: String? = null

    @Json(name = "Country") var country: String? = null

    /**
     * Latitude and longitude hold the coordinates after limitToDecimals(1), while the geocoder
     * receives the unreduced values.
     */
    @Json(name = "Latitude") var latitude: Double? = null
    @Json(name = "Longitude") var longitude: Double? = null
    @Json(name = "PostalCode") var postalCode: String? = null
    @Json(name = "Region") var region: String? = null

    /**
     * Any Exception is swallowed, so a failure keeps whatever was already assigned; a Geocoder
     * error leaves latitude and longitude filled and the address fields null.
     */
    init {
        try {
            val context = AdSDK.applicationContext
            // LocationManager retrieves the most accurate information from several providers
            // If the permission is not granted, does nothing
            if (context != null &&
                PermissionUtils.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                if (locationManager != null) {
                    // Picks the most accurate last known location among the enabled providers
                    val lastKnownLocation = locationManager.getProviders(true)
                        .mapNotNull { locationManager.getLastKnownLocation(it) }
                        .fold(initial = null) { selected: Location?, location: Location ->
                            if (selected == null || location.accuracy < selected.accuracy) location else selected
                        }
                    // The fold keeps the fix with the smallest accuracy radius and keeps the
                    // earlier fix on ties, so with fixes of 30 m and 5 m the 5 m one wins. With no
                    // enabled provider or no cached fix, nothing is set.
                    if (lastKnownLocation != null) {
                        latitude = lastKnownLocation.latitude.limitToDecimals(1)
                        longitude = lastKnownLocation.longitude.limitToDecimals(1)

                        // The geocoder call runs synchronously on the constructing thread and asks
                        // for at most one address; a null or empty result leaves the address
                        // fields null.
                        Geocoder(context)
                            .getFromLocation(lastKnownLocation.latitude, lastKnownLocation.longitude, 1)?.firstOrNull()
                            ?.let { address ->
                                postalCode = address.postalCode
                                city = address.locality
                                region = address.adminArea
                                country = address.countryCode
                            }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
