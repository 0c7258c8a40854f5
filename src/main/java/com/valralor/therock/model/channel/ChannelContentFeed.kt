/*
 * Turns a feed provider's JSON response into a ChannelContentFeedDataItem by deserialising it with
 * Gson. The result is set on the FeedResult that BaseFeed passed in, and that same object is
 * returned.
 */
package com.valralor.therock.model.channel

import com.valralor.therock.model.utils.PostProcessingEnabler

import com.google.gson.GsonBuilder
import com.platform.framework.content.BaseFeed
import com.platform.framework.network.feed.FeedConfig
import com.platform.framework.network.feed.FeedResult
import com.platform.framework.network.feed.ProviderResult

import java.io.BufferedReader
import java.io.InputStreamReader

class ChannelContentFeed(feedConfig: FeedConfig, onRequest: () -> Unit) : BaseFeed<ChannelContentFeedDataItem>(feedConfig, onRequest) {

    /**
     * Keeps the last successful parse. When fromJson returns null, as Gson does for empty input,
     * the earlier value is handed back again.
     */
    private var channelContent: ChannelContentFeedDataItem? = null

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<ChannelContentFeedDataItem>
    ): FeedResult<ChannelContentFeedDataItem> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        val gsonBuilder = GsonBuilder()
        // 128 = transient modifier
        gsonBuilder.excludeFieldsWithModifiers(128)
        gsonBuilder.registerTypeAdapterFactory(PostProcessingEnabler())
        val gson = gsonBuilder.create()
        gson.fromJson(reader, ChannelContentFeedDataItem::class.java)?.run {
            channelContent = this
        }
        handlerResult.data = channelContent
        return handlerResult
    }
}
