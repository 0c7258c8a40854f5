/*
 * Serializable schedule entry from the feed; every field is a nullable string, and OnAirRepo picks
 * the entry whose status is "current".
 */
package com.valralor.therock.model.onair

import java.io.Serializable

class OnAirItem : Serializable {
    var displayTime: String? = null
    var duration: String? = null
    var endTime: String? = null
    var imageUrl: String? = null
    var showId: String? = null
    var startTime: String? = null
    var status: String? = null
    var thumbnailUrl: String? = null
    var title: String? = null
}
