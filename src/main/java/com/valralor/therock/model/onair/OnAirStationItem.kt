/*
 * Serializable holder for one station's id, source and optional now-playing and on-air lists;
 * every field may be null.
 */
package com.valralor.therock.model.onair

import java.io.Serializable

class OnAirStationItem : Serializable{
    var id: String? = null
    var source: String? = null
    var nowPlaying: ArrayList<NowPlayingItem>? = null
    var onAir: ArrayList<OnAirItem>? = null
}
