/*
 * Keeps a per-feed result map next to a broadcast channel and answers whether every feed, or one
 * given feed, has finished or succeeded.
 */
package com.renvolia.framework.feed

import com.renvolia.framework.base.feed.AIMFeedHandlerResult

import java.util.HashMap

import kotlinx.coroutines.channels.BroadcastChannel

class AIMMultiFeedChannelWrapper(val channel: BroadcastChannel<AIMFeedHandlerResult<*>>, val resultFeedMap: HashMap<Feed<*>, AIMFeedHandlerResult<*>>) {

    /**
     * A feed counts as loaded once its successful flag is non-null; an empty map yields true here
     * and below.
     */
    fun hasLoadedAllFeeds(): Boolean {
        resultFeedMap.forEach {
            if (it.value?.successful == null) return false
        }
        return true
    }

    fun haveAllFeedsLoadedSuccessfully(): Boolean {
        resultFeedMap.forEach {
            if (it.value?.successful != true) return false
        }
        return true
    }

    fun hasFeedLoadedSuccessfully(feed: Feed<*>): Boolean = resultFeedMap[feed]?.successful == true

}
