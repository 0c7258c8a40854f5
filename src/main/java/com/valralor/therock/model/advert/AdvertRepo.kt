/*
 * A singleton whose init call reads the advert feed URL from Api and builds an HTTP JSON feed from
 * it. It then collects that feed's results on the main dispatcher. Each successful result's data
 * is passed to the adverts LiveData through l, and each failure is logged. getFirstAdvert reads
 * only the current LiveData value, so it returns null until a successful result arrives. clearDown
 * just delegates to stopAdvertFeed.
 */
package com.valralor.therock.model.advert

import androidx.lifecycle.MutableLiveData

import com.appframework.core.data.feed.FeedConfig
import com.appframework.core.feed.provider.HttpDataProvider
import com.appframework.core.feed.provider.HttpProviderConfig
import com.appframework.core.feed.provider.RequestConfig
import com.appframework.core.util.Logger
import com.valralor.therock.model.api.Api

import g.q.r
import g.q.t

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object AdvertRepo {
    /**
     * Stays null until init finds a non-empty URL, and the private setter leaves init as the only
     * writer.
     */
    var feed: AdvertFeed? = null
        private set
    var adverts: MutableLiveData<AdvertFeedDataItem?> = MutableLiveData()

    fun init() {
        Logger.logDebug(this, "init()")

        //Grab the feed url
        val feedUrl = Api.getAdvertFeedUrl()
        // A null or empty URL skips all setup, so feed stays null and the later safe calls do
        // nothing.
        if (feedUrl?.isNotEmpty() == true) {
            Logger.logDebug(this, "url: $feedUrl")

            val providerConfig = RequestConfig(
                contentType = "application/json"
            )

            val feedConfig = HttpProviderConfig(
                tag = "AdvertFeed",
                url = feedUrl,
                provider = providerConfig
            )

            feed = AdvertFeed(
                FeedConfig(
                    dataProvider = HttpDataProvider(feedConfig)
                ),
                onRequest = {
                    // No action needed on request
                }
            )

            //Start collecting
            CoroutineScope(Dispatchers.Main).launch {
                // The loop suspends until the subscription's channel closes and handles each
                // result in the order it arrives.
                feed?.openSubscription()?.consumeEach { result ->
                    if (result.success == true) {
                        //Cool - send new advert data out to listeners
                        Logger.logDebug(this, "Advert feed refreshed successfully")

                        adverts.l(result.data)
                    } else {
                        // When the result carries no error object, the run branch logs a plain
                        // message instead.
                        result.error?.apply {
                            Logger.logException(
                                this,
                                this,
                                "Problem loading Advert feed"
                            )
                        } ?: run {
                            Logger.logError(this, "Problem loading Advert feed")
                        }
                    }
                }
            }
        }
    }

    fun getFirstAdvert(): AdvertItem.Advert? {
        return adverts.value?.adUnits?.r()?.adverts?.t()
    }

    fun stopAdvertFeed() {
        feed?.stopFeed()
    }

    fun clearDown() {
        stopAdvertFeed()
    }
}
