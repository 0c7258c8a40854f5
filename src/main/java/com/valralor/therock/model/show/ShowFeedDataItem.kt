/*
 * Serializable root of the show feed, holding the podcast and belt lists.
 */
package com.valralor.therock.model.show

import java.io.Serializable

class ShowFeedDataItem(): Serializable {
    var podcasts: ArrayList<ShowItem> = arrayListOf()
    var belts: ArrayList<BeltItem> = arrayListOf()
}
