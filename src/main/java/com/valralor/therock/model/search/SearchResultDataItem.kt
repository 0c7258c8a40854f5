/*
 * Serializable holder for one search response, with results grouped into five typed lists. Each
 * list starts empty, so a category missing from the JSON stays empty.
 */
package com.valralor.therock.model.search

import com.valralor.therock.model.channel.ChannelContentItem
import com.valralor.therock.model.show.ShowItem
import com.valralor.therock.model.station.StationItem

import java.io.Serializable

class SearchResultDataItem:Serializable {

    var competitions=arrayListOf<ChannelContentItem.Competition>()
    var articles=arrayListOf<ChannelContentItem.Article>()
    var podcasts=arrayListOf<ShowItem>()
    var videos=arrayListOf<ChannelContentItem.Video>()
    var stations=arrayListOf<StationItem>()
}
