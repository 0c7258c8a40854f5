/*
 * Serializable holder for the list of ad units that the advert feed parses.
 */
package com.valralor.therock.model.advert

import java.io.Serializable

class AdvertFeedDataItem: Serializable {
    var adUnits = ArrayList<AdvertItem>()
}
