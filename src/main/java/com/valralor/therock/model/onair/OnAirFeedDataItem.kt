/*
 * Top-level shape of the on-air JSON: a nullable list of stations.
 */
package com.valralor.therock.model.onair

import java.io.Serializable

class OnAirFeedDataItem : Serializable  {
    var stations : ArrayList<OnAirStationItem>? = null
}
