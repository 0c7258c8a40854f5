/*
 * Contract for a location source: callers register or remove listeners for events, start a request
 * with an optional Activity, cancel it, and clean up.
 */
package com.renvolia.framework.base.location

import android.app.Activity

/**
 * AIMLocationProviderType
 *
 * Location provider
 *
 */
interface AIMLocationProviderType {
    fun requestLocation(request: AIMLocationRequest, activity: Activity?)
    fun cancelRequest()
    fun addLocationListener(listener: AIMLocationEventListener)
    fun removeLocationListener(listener: AIMLocationEventListener)
    fun cleanUp()
}
