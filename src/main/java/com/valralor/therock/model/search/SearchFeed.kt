/*
 * Turns a search feed response into a SearchResultDataItem. It reads the provider's input stream
 * as JSON with Gson and places the result on the framework's feed result.
 */
package com.valralor.therock.model.search

import com.framework.core.data.feed.FeedConfig
import com.framework.core.data.feed.FeedResult
import com.framework.core.data.feed.ProviderResult
import com.framework.core.feeds.BaseFeed
import com.google.gson.GsonBuilder
import com.valralor.therock.model.utils.PostProcessingEnabler

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier

class SearchFeed(feedConfig: FeedConfig, onRequest:()->Unit ) : BaseFeed<SearchResultDataItem>(feedConfig, onRequest ){

    private var searchResult: SearchResultDataItem? = null

    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<SearchResultDataItem>): FeedResult<SearchResultDataItem> {

        val inputReader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Transient fields are skipped, and PostProcessingEnabler is registered as a type adapter
        // factory.
        val gson = GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create()

        val parsedSearchData = gson.fromJson(inputReader, SearchResultDataItem::class.java)

        // If the parse gives null, the previous result is kept and returned again instead of
        // clearing the data.
        if (parsedSearchData != null) {
            searchResult = parsedSearchData
        }

        handlerResult.data = searchResult

        return handlerResult
    }

}
