/*
 * Reports every response as the value true without reading the provider's stream, so a rate
 * request counts as successful whenever the base Feed reaches its parse step.
 */
package com.valralor.therock.model.rate

import com.radiokit.framework.data.feed.FeedConfig
import com.radiokit.framework.data.feed.FeedResult
import com.radiokit.framework.data.feed.ProviderResult
import com.radiokit.framework.feeds.Feed

class RateFeed(feedConfig: FeedConfig, onRequest: () -> Unit) :
        Feed<Boolean>(feedConfig, onRequest) {

    override fun onParseData(
            providerResult: ProviderResult,
            handlerResult: FeedResult<Boolean>
    ): FeedResult<Boolean> {
        handlerResult.data = true
        return handlerResult
    }
}
