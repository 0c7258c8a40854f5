/*
 * Result model for a calendar request, carrying the emitting source, the original request, the
 * outcome type, and optional events, metadata and Bundle data.
 */
package com.renvolia.framework.base.calendar

import android.os.Bundle

/**
 * Model class to return calendar request event
 *
 * @property [request] - the calendar request
 */
class AIMCalendarRequestEvent(
    val source: Any,
    val request: AIMCalendarRequest?,
    val type: CalendarRequestEvent,
    val events: List<AIMCalendarEventType>? = null,
    val metadata: List<AIMCalendarEventMetaDataType>? = null,
    val data: Bundle? = null
) {
    /**
     * Prints only type and data; source, request, events and metadata are left out.
     */
    override fun toString(): String {
        return "AIMCalendarRequestEvent(" +
                "event=$type, " +
                "data=$data)"
    }

    /**
     * The Int is private, so callers compare the constants rather than their codes.
     */
    enum class CalendarRequestEvent(private val state: Int) {
        REQUEST_FAILED(0),
        PERMISSION_GRANTED(1),
        PERMISSION_DENIED(2),
        META_DATA_UPDATED(3)
    }

    companion object {
        const val KEY_ERROR_MESSAGE = "error_message"
    }
}
