/*
 * Serializable track entry from the on-air feed; OnAirRepo treats status "current" as playing now.
 */
package com.valralor.therock.model.onair

import java.io.Serializable

class NowPlayingItem : Serializable {
    var artist: String? = null
    var duration: String? = null
    var imageUrl: String? = null
    var status: String? = null
    var title: String? = null
}
