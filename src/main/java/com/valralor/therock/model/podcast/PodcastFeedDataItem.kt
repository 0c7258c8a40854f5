package com.valralor.therock.model.podcast

import java.io.Serializable

class PodcastFeedDataItem : Serializable {

    /**
     * The episodes this class holds
     */
    var episodes = ArrayList<PodcastItem>()
}
