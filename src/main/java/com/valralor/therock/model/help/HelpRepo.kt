/*
 * Builds a HelpFeed for Api.helpFeedUrl and, on the main thread, passes the data of each
 * successful result to help.l, only logging failures. A null or empty URL leaves feed null and
 * starts nothing. clearDown stops the feed but keeps the reference, and each init call makes a new
 * feed and a new collector.
 */
package com.valralor.therock.model.help

import com.valralor.therock.model.api.Api
import com.radio.framework.feed.config.EndpointConfig
import com.radio.framework.feed.config.FeedEndpoint
import com.radio.framework.feed.config.ResponseFormat
import com.radio.framework.model.feed.FeedConfig
import com.radio.framework.util.Logger
import j.r.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object HelpRepo {

    var help: w<HelpFeedDataItem?> = w()

    var feed: HelpFeed? = null
        private set

    fun clearDown() {
        stopHelpFeed()
    }

    fun init() {
        Logger.logDebug(this, "init()")
        Api.helpFeedUrl?.apply {
            if (isEmpty()) return
            // this@HelpRepo is needed because this here is the URL string.
            Logger.logDebug(this@HelpRepo, "url: $this")
            feed = HelpFeed(
                FeedConfig(
                    endpoint = EndpointConfig(
                        "HelpFeed", this, providerResult = ResponseFormat(contentType = "application/json")
                    ).run { FeedEndpoint(this) }
                )
            ) {
                // Nothing
            }
            // Observe help feed updates
            CoroutineScope(Dispatchers.Main).launch {
                // Loops until the subscription closes; nothing runs if feed is null.
                feed?.openSubscription()?.consumeEach {
                    if (it.success == true) {
                        Logger.logDebug(this, "Help feed refreshed successfully")
                        help.l(it.data)
                    } else {
                        it.error?.apply {
                            Logger.logException(this, this, "Problem loading Help feed")
                        } ?: Logger.logError(this, "Problem loading Help feed")
                    }
                }
            }
        }
    }

    fun stopHelpFeed() {
        feed?.stopFeed()
    }

}
