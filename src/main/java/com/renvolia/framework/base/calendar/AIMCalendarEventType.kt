/*
 * Describes a calendar event: its id, time zone, title, optional description, and start and end
 * times in milliseconds.
 */
package com.renvolia.framework.base.calendar

import android.content.ContentValues
import android.net.Uri

import java.io.Serializable

interface AIMCalendarEventType {

    var eventContentUri: Uri?

    fun getEventID(): String

    fun getEventTimeZone(): String

    fun getEventTitle(): String

    fun getEventDescription(): String?

    fun getEventStartTimeMs(): Long

    fun getEventEndTimeMs(): Long

    /**
     * Optional hooks; both return null unless an implementation overrides them.
     */
    fun getAdditionalEventContentValues(): ContentValues? = null

    fun getExtras(): HashMap<String, Serializable>? = null

}
