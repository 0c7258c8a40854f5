/*
 * Keeps one channel-content feed for a station and exposes what it loads. startChannelContentFeed
 * stops any current feed and calls init. init builds a JSON feed request from the station id
 * through Api and creates ChannelContentFeed. It also launches a main-dispatcher coroutine that
 * consumes the feed's subscription, passing successful data to channelContent and logging
 * failures, before startFeeds starts the feed. The shared state is the feed field, which each
 * start replaces and which clearDown or stopChannelContentFeed stops.
 */
package com.valralor.therock.model.channel

import com.valralor.therock.model.api.Api
import com.valralor.therock.model.station.StationItem

import lib.common.core.feed.config.FeedAdapter
import lib.common.core.feed.config.FeedRequest
import lib.common.core.feed.config.FeedSource
import lib.common.core.loader.startFeeds
import lib.common.core.model.feed.FeedSettings
import lib.common.core.util.Logger

import j.r.w

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object ChannelContentRepo {

    /**
     * Only this object can replace the feed. Each start sets it to null first, so it stays null
     * when no station or URL is available.
     */
    var feed: ChannelContentFeed? = null
        private set
    var channelContent = w<ChannelContentFeedDataItem?>()

    fun clearDown() {
        stopChannelContentFeed()
    }

    /**
     * Finds the item's index in the list that matches its subtype within channelContent's content.
     * It gives null for unlisted types, missing content or a null list, and indexOf gives -1 when
     * the list exists but does not contain the item.
     */
    fun getPositionFromItem(item: Any?): Int? {
        return when (item) {
            is ChannelContentItem.Article -> {
                channelContent.d()?.content?.articles?.indexOf(item)
            }

            is ChannelContentItem.Competition -> {
                channelContent.d()?.content?.competitions?.indexOf(item)
            }

            is ChannelContentItem.LatestEpisode -> {
                channelContent.d()?.content?.latestEpisodes?.indexOf(item)
            }

            is ChannelContentItem.MoreEpisode -> {
                channelContent.d()?.content?.moreEpisodes?.indexOf(item)
            }

            is ChannelContentItem.Audio -> {
                channelContent.d()?.content?.audio?.indexOf(item)
            }

            is ChannelContentItem.Recommended -> {
                channelContent.d()?.content?.recommended?.indexOf(item)
            }

            is ChannelContentItem.Related -> {
                channelContent.d()?.content?.related?.indexOf(item)
            }

            is ChannelContentItem.ShowSponsor -> {
                channelContent.d()?.content?.showSponsors?.indexOf(item)
            }

            is ChannelContentItem.Video -> {
                channelContent.d()?.content?.videos?.indexOf(item)
            }

            else -> {
                null
            }
        }
    }

    fun init(stationItem: StationItem) {
        Logger.info(this, "init()")

        // With no station id the url is null, so no feed is built and nothing is launched.
        val url = stationItem.theId?.let { station_id ->
            Api.getChannelContentFeed(station_id)
        }

        if (!url.isNullOrEmpty()) {
            Logger.info(this, "url: $url")

            val adapter = FeedAdapter(headers = "application/json")
            val request = FeedRequest(key = "ChannelContentFeed", url = url, adapter = adapter)
            val settings = FeedSettings(data = FeedSource(request))

            feed = ChannelContentFeed(settings) {}

            // consumeEach keeps collecting until the subscription channel closes, and it cancels
            // that channel when it ends.
            CoroutineScope(Dispatchers.Main).launch {

                // Ends the coroutine quietly if there is no feed or no subscription.
                val channel = feed?.openSubscription() ?: return@launch

                channel.consumeEach {
                    // success is nullable, so only an explicit true forwards data. An error is
                    // logged with its exception, and anything else logs only a warning.
                    if (it.success == true) {
                        Logger.info(this, "Channel Content feed refreshed successfully")
                        channelContent.l(it.data)
                    } else if (it.error != null) {
                        it.error?.let { ex -> Logger.error(ex, ex, "Problem loading Channel Content feed") }
                    } else {
                        Logger.warn(this, "Problem loading Channel Content feed")
                    }
                }

            }
        }
    }

    fun startChannelContentFeed(stationItem: StationItem?) {
        // The old feed is stopped and dropped before the new one is built, so at most one feed
        // stays referenced.
        stopChannelContentFeed()
        feed = null

        stationItem?.let {
            init(stationItem)
            CoroutineScope(Dispatchers.Main).launch {
                // init has already assigned feed synchronously by this point, so the list passed
                // here holds the new feed.
                startFeeds(this, arrayListOf(feed)).job.start()
            }
        }

    }

    fun stopChannelContentFeed() {
        // Does nothing when no feed exists.
        feed?.stopFeed()
    }
}
