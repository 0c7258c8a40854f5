/*
 * Parses a feed response stream into a StationFeedDataItem with Gson and hands it back through the
 * feed result. The last successfully parsed value is kept in a field, so a response that parses to
 * null still yields the previous stations, or null before any parse has succeeded.
 */
package com.valralor.therock.model.station

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valralor.therock.model.utils.PostProcessingEnabler
import lib.player.sdk.data.feed.FeedConfig
import lib.player.sdk.data.feed.FeedResult
import lib.player.sdk.data.feed.ProviderResult
import lib.player.sdk.feeds.BaseFeed
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier

class StationFeed(feedConfig: FeedConfig, onRequest: () -> Unit) : BaseFeed<StationFeedDataItem>(feedConfig, onRequest) {
    private var stations: StationFeedDataItem? = null

    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<StationFeedDataItem>): FeedResult<StationFeedDataItem> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))

        // Only transient fields are skipped, static fields are parsed as well
        val gson: Gson = GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create()
        // Keep the last parsed stations if nothing could be read
        gson.fromJson<StationFeedDataItem>(reader, StationFeedDataItem::class.java)?.let {
            stations = it
        }

        // Gson returns null for an empty stream, so that case also returns the earlier stations.
        handlerResult.data = stations
        return handlerResult
    }
}
