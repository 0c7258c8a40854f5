/*
 * Runs one search feed at a time. startSearchFeed stops the current feed, then init builds a new
 * SearchFeed for the query URL and subscribes to it on the main dispatcher. Only after that is the
 * feed started through the framework launcher. Successful results are passed to searchResult, and
 * failures are only logged.
 */
package com.valralor.therock.model.search

import com.framework.core.data.feed.FeedConfig
import com.framework.core.feeds.request.FeedRequest
import com.framework.core.feeds.request.RequestFactory
import com.framework.core.feeds.request.RequestHeaders
import com.framework.core.launcher.startFeeds
import com.framework.core.util.logDebug
import com.framework.core.util.logError
import com.framework.core.util.logException
import com.valralor.therock.model.api.Api

import j.r.w

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object SearchRepo {

    var feed: SearchFeed? = null
        private set
    var searchResult=w<SearchResultDataItem>()

    fun clearDown() {
        stopSearchFeed()
    }

    fun clearResults() {
        // Replaces the published value with an item whose five lists are all empty.
        searchResult.l(SearchResultDataItem())
    }

    fun init(searchQuery:String) {
        logDebug(this@SearchRepo, "init()")
        val searchString = Api.searchFeedUrl

        // With no base URL, nothing is built and feed keeps its previous value.
        if (!searchString.isNullOrEmpty()) {
            // The query is appended as given to the base URL.
            val url = searchString + searchQuery
            logDebug(this@SearchRepo, "url: $url")

            val contentType = RequestHeaders(contentTypeHeader = "application/json")
            val feedPost = FeedRequest(
                "SearchFeed",
                url,
                requestContentType = contentType
            )
            val searchFeedRequest = FeedConfig(requestFactory = RequestFactory(feedPost))

            feed = SearchFeed(searchFeedRequest) { }

            // The subscription is launched before startSearchFeed starts the feed, because init
            // runs first there.
            CoroutineScope(Dispatchers.Main).launch {
                feed?.openSubscription()?.consumeEach { result ->
                    if (result.isSuccess == true) {
                        logDebug(this, "Search feed refreshed successfully")
                        searchResult.l(result.data)
                    } else {
                        // If an exception is attached it is logged with the exception; otherwise a
                        // plain error is logged.
                        result.error?.apply {
                            logException(this, this, "Problem loading Search feed")
                        } ?: logError(
                            this,
                            "Problem loading Search feed"
                        )
                    }
                }
            }
        }
    }

    //all requests are done on the main coroutine scope
    fun startSearchFeed(query:String) {
        // Stops the old feed before init replaces the feed reference with a new one.
        stopSearchFeed()
        init(query)

        CoroutineScope(Dispatchers.Main).launch {
            // Starts whichever feed init left in place.
            startFeeds(this, arrayListOf(feed)).controller.start()
        }

    }

    fun stopSearchFeed() {
        feed?.stopFeed()
    }
}
