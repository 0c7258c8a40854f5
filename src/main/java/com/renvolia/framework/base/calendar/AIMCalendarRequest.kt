/*
 * Bundles a calendar request type with its events, an optional selection string and its arguments,
 * and the permission rationale text.
 */
package com.renvolia.framework.base.calendar

import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

class AIMCalendarRequest(
    val type: RequestType,
    val events: List<AIMCalendarEventType>,
    val selection: String? = null,
    /**
     * Values for the arguments of [selection]
     */
    val selectionArgs: Array<String>? = null,
    val permissionRationalText: AIMPermissionsRationalText = AIMPermissionsRationalText("", "", "")
)
