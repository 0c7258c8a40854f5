/*
 * Parses each feed response as JSON into an OnAirFeedDataItem, with transient fields excluded, and
 * returns it in handlerResult. A successful parse is cached in onAir.
 */
package com.valralor.therock.model.onair

import com.google.gson.GsonBuilder
import com.radio.core.modules.feed.FeedConfig
import com.radio.core.modules.feed.HandlerResult
import com.radio.core.modules.feed.ProviderResult
import com.radio.core.data.DataFeed
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier

class OnAirFeed(feedConfig: FeedConfig, onRequest : () -> Unit) : DataFeed<OnAirFeedDataItem>(feedConfig, onRequest) {

    private var onAir : OnAirFeedDataItem? = null

    override fun onParseData(providerResult: ProviderResult, handlerResult: HandlerResult<OnAirFeedDataItem?>): HandlerResult<OnAirFeedDataItem?> {
        val reader = BufferedReader(InputStreamReader(providerResult.stream))
        val gson = GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create()
        val item = gson.fromJson(reader, OnAirFeedDataItem::class.java)
        // A null parse result keeps the cached item, so handlerResult then carries the previous
        // data rather than null.
        item?.let {
            onAir = item
        }
        handlerResult.data = onAir
        return handlerResult
    }

}
