/*
 * Parses the JSON response stream with Gson into a RegionDataItem and returns it as the feed's
 * data. The feed remembers the last non-null parse in a private field and returns that instead
 * when a later response parses to null.
 */
package com.valralor.therock.model.region

import com.google.gson.GsonBuilder
import com.radiokit.framework.data.feed.FeedConfig
import com.radiokit.framework.data.feed.FeedResult
import com.radiokit.framework.data.feed.ProviderResult
import com.radiokit.framework.feeds.Feed

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier

class RegionFeed(feedConfig: FeedConfig, onRequest: () -> Unit) :
        Feed<RegionDataItem>(feedConfig, onRequest) {

    // region PRIVATE FEATURES

    private var regions: RegionDataItem? = null

    // endregion

    // region FEED OVERRIDES

    override fun onParseData(
            providerResult: ProviderResult,
            handlerResult: FeedResult<RegionDataItem>
    ): FeedResult<RegionDataItem> {

        val reader = BufferedReader(InputStreamReader(providerResult.stream))
        val builder = GsonBuilder()
        // This replaces Gson's default exclusions, so only transient fields are skipped and static
        // fields are no longer left out.
        builder.excludeFieldsWithModifiers(Modifier.TRANSIENT)
        val gson = builder.create()

        // Keeps the last parsed regions when the response yields nothing.
        val result: RegionDataItem? = gson.fromJson(reader, RegionDataItem::class.java)
        result?.let { this.regions = it }

        handlerResult.data = this.regions
        return handlerResult
    }

    // endregion
}
