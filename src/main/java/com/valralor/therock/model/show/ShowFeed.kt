/*
 * Parses a feed stream as JSON into one ShowFeedDataItem and puts it in the feed result. Gson
 * skips transient fields and applies PostProcessingEnabler's adapters. The last successfully
 * parsed value is kept in a field, so a parse that yields null returns the previous data instead.
 */
package com.valralor.therock.model.show

import com.google.gson.GsonBuilder
import com.valralor.therock.model.utils.PostProcessingEnabler
import lib.media.core.data.feed.FeedConfig
import lib.media.core.data.feed.FeedResult
import lib.media.core.data.feed.ProviderResult
import lib.media.core.loader.FeedBase
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier

class ShowFeed(feedConfig: FeedConfig, onRequest: () -> Unit) : FeedBase<ShowFeedDataItem>(feedConfig, onRequest) {
    private var shows : ShowFeedDataItem? = null

    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<ShowFeedDataItem>) : FeedResult<ShowFeedDataItem> {
        BufferedReader(InputStreamReader(providerResult.stream)).apply {
            GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).registerTypeAdapterFactory(PostProcessingEnabler()).create().fromJson(this, ShowFeedDataItem::class.java)?.let {
                shows = it
            }
        }

        handlerResult.data = shows

        return handlerResult
    }
}
