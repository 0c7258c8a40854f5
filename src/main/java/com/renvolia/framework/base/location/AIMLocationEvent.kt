/*
 * Immutable event sent from a location source, pairing the sender and an event type with an
 * optional location fix and an optional Bundle of extra data.
 */
package com.renvolia.framework.base.location

import android.location.Location
import android.os.Bundle

/**
 * AIMLocationEvent
 *
 * Location provider event
 *
 * @property source Any
 * @property event LocationEventType
 * @property location Location?
 * @property data Bundle?
 */
class AIMLocationEvent(val source: Any,
                       val event: LocationEventType,
                       val location: Location? = null,
                       val data: Bundle? = null) {

    /**
     * Each event type carries a private integer code, 0 through 4 in declaration order.
     */
    enum class LocationEventType(private val state: Int) {
        UPDATED(0),
        REQUEST_FAILED(1),
        PERMISSION_GRANTED(2),
        PERMISSION_DENIED(3),
        REQUEST_STARTED(4)
    }

    companion object {
        /**
         * These are keys for entries placed in the data Bundle.
         */
        const val EXTRA_REQUEST_EXCEPTION: String = "gs_exception"
        const val EXTRA_REQUEST_WAS_CANCELED: String = "gs_was_canceled"
    }

    override fun toString(): String = "${javaClass.simpleName}(event=$event, location=$location, data=$data)"
}
