package com.valralor.therock.model.advert

import com.appframework.core.data.feed.FeedConfig
import com.appframework.core.data.feed.FeedResult
import com.appframework.core.data.feed.ProviderResult
import com.appframework.core.feed.Feed
import com.google.gson.GsonBuilder

import java.io.BufferedReader
import java.io.InputStreamReader

class AdvertFeed(feedConfig: FeedConfig, onRequest: () -> Unit) : Feed<AdvertFeedDataItem>(feedConfig, onRequest) {

    /**
     * Holds the most recently parsed advert data
     */
    private var adverts: AdvertFeedDataItem? = null

    /**
     * Parses the content from previously downloaded data.
     * @param providerResult The downloaded data
     * @param handlerResult The result from any previous handlers
     * @return The handler result item containing the parsed data
     */
    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<AdvertFeedDataItem>): FeedResult<AdvertFeedDataItem> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))

        // Parse Json
        val gson = GsonBuilder().excludeFieldsWithModifiers(128).create()
        val item = gson.fromJson(reader, AdvertFeedDataItem::class.java)

        // Gson returns null for an empty body, so the previous adverts are kept and listeners get
        // the last good data rather than null.
        if (item != null) {
            adverts = item
        }

        // Return result
        handlerResult.data = adverts

        return handlerResult
    }
}
