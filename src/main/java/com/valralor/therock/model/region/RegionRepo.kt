/*
 * Loads the app's region list from a remote JSON feed and answers lookups by region id. init takes
 * the URL from Api, creates a RegionFeed and collects its results on the main dispatcher, passing
 * each successful result's data to regions.l. getRegionById reads the held value through
 * regions.d. clearDown and stopRegionFeed stop the feed, and do nothing before init has created
 * it.
 */
package com.valralor.therock.model.region

import com.valralor.therock.model.api.Api

import com.radiokit.framework.data.feed.FeedConfig
import com.radiokit.framework.feeds.provider.ProviderConfig
import com.radiokit.framework.feeds.provider.FeedRequest
import com.radiokit.framework.feeds.provider.RemoteProvider
import com.radiokit.framework.util.Logger

import j.r.w

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object RegionRepo {

    var feed: RegionFeed? = null
        private set

    // region PUBLIC FEATURES

    var regions: w<RegionDataItem> = w()

    fun clearDown() {
        stopRegionFeed()
    }

    /**
     * Returns null when no data is held or no item's id equals regionId; a null regionId matches
     * an item with a null id.
     */
    fun getRegionById(regionId: String?): RegionItem? {
        val regions = regions.d()
        return regions?.regions?.firstOrNull { it?.id == regionId }
    }

    fun init() {

        Logger.log(this, "init()")

        // A missing or empty URL leaves feed as it was and opens no subscription.
        val url: String = Api.getRegionUrl() ?: return
        if (url.isEmpty()) {
            return
        }

        Logger.log(this, "url: $url")

        val providerConfig = ProviderConfig(contentType = "application/json")
        val request = FeedRequest(name = "RegionFeed", url = url, providerConfig = providerConfig)
        feed = RegionFeed(FeedConfig(provider = RemoteProvider(request)), {})

        CoroutineScope(Dispatchers.Main).launch {
            val sub = feed?.openSubscription() ?: return@launch
            sub.consumeEach { result ->
                if (result.success == true) {
                    Logger.log(this, "Region feed refreshed successfully")
                    regions.l(result.data)
                } else {
                    result.error?.also { error -> Logger.logError(error, error, "Problem loading Region feed") }
                            ?: Logger.logError(this, "Problem loading Region feed")
                }
            }
        }
    }

    fun stopRegionFeed() {
        feed?.stopFeed()
    }

    // endregion
}
