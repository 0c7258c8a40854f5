/*
 * Serializable Gson target for the station feed: an optional region plus three station lists that
 * default to empty.
 */
package com.valralor.therock.model.station

import java.io.Serializable

class StationFeedDataItem : Serializable {
    var region: StationRegionItem? = null
    var stations: ArrayList<StationItem> = arrayListOf()
    var primaryStations: ArrayList<StationItem> = arrayListOf()
    var secondaryStations: ArrayList<StationItem> = arrayListOf()
}
