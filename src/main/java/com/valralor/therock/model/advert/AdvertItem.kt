/*
 * One ad unit with an id, a type and its adverts. Each advert keeps its dates, URLs and minimum
 * gap as strings.
 */
package com.valralor.therock.model.advert

class AdvertItem {
    var id: String? = null
    var type: String? = null
    var adverts = ArrayList<Advert>()

    inner class Advert {
        var id: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var imageUrl: String? = null
        var linkUrl: String? = null
        var minimumAdGap: String? = null
    }
}
