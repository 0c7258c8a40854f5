/*
 * Holds the podcast show list loaded from a JSON feed and answers lookups and text searches
 * against it. init builds a feed from Api.podcastFeed, then a coroutine on the main dispatcher
 * consumes its subscription. Each successful update is handed to shows, and every podcast is then
 * checked against UserRepo subscription and notification settings. getShowById and
 * searchForShowContent read the podcasts list through shows, the same list the feed loop walks
 * after each refresh. clearDown and stopShowFeed both stop whatever feed init created.
 */
package com.valralor.therock.model.show

import android.text.TextUtils
import com.valralor.therock.model.api.Api
import com.valralor.therock.model.user.UserRepo
import common.lib.core.data.feed.FeedProcessor
import common.lib.core.network.feed.RawFeed
import common.lib.core.network.feed.RawFeedSource
import common.lib.core.network.feed.RequestConfig
import common.lib.core.util.Logger
import j.r.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.util.Locale

internal object ShowRepo {

    var shows = w<ShowFeedDataItem>()
    var feed : ShowFeed? = null
        private set

    fun clearDown() {
        stopShowFeed()
    }

    /**
     * Matches by equality on showId, so a null showId matches the first podcast whose showId is
     * null; the safe-call chain yields null when there is no list or no match.
     */
    fun getShowById(showId: String?): ShowItem? {
        return shows.d()?.podcasts?.find { it?.showId == showId }
    }

    fun init() {
        Logger.logDebug(this, "init()")
        Api.podcastFeed?.apply {
            // An empty URL skips setup entirely, leaving feed unchanged and starting no coroutine.
            if (isNotEmpty()) {
                Logger.logDebug(this@ShowRepo, "url: $this")

                val showFeedRawFeed = RawFeed(
                    name = "ShowFeed",
                    url = this,
                    config = RequestConfig(contentType = "application/json")
                )
                val feedProcessor = FeedProcessor(rawFeed = RawFeedSource(showFeedRawFeed))
                ShowRepo.feed = ShowFeed(feed = feedProcessor) {}

                // The scope is created here and not kept, so this collector ends only when the
                // subscription channel closes.
                CoroutineScope(Dispatchers.Main).launch {
                    ShowRepo.feed?.openSubscription()?.consumeEach {
                        if (it.success == true) {
                            Logger.logDebug(this@launch, "Show feed refreshed successfully")
                            shows.l(it.data)
                            // Runs after each successful refresh: subscribed shows get
                            // checkNewEpisodes and true passed to favourited, and shows enabled in
                            // UserRepo get true passed to notificationsEnabled.
                            shows.d()?.podcasts?.forEach {
                                if (UserRepo.isShowSubscribed(it?.showId)) {
                                    it?.checkNewEpisodes()
                                    it?.favourited?.l(true)
                                }
                                if (UserRepo.isNotificationShowEnabled(it)) {
                                    it?.notificationsEnabled?.l(true)
                                }
                            }
                        } else {
                            // Exactly one of these two lines logs: the exception when a throwable
                            // is present, otherwise a plain error message.
                            it.throwable?.let { Logger.logException(it, it, "Problem loading Show feed") }
                            it.throwable ?: Logger.logError(this@launch, "Problem loading Show feed")
                        }
                    }
                }
            }
        }
    }

    fun stopShowFeed() {
        feed?.stopFeed()
    }

    fun searchForShowContent(query: String): java.util.ArrayList<kotlin.Pair<Int, ShowItem>> {
        val rankedShows = ArrayList<Pair<Int, ShowItem>>()
        // An empty query returns an empty list without reading shows.
        if (!TextUtils.isEmpty(query)) {
            val shows = shows.d()?.podcasts
            // Splits on runs of whitespace and drops empty pieces, so " rock  news" gives the
            // terms rock and news.
            val queryTerms = query.split("\\s+".toRegex()).filter { it.isNotEmpty() }.toTypedArray()
            if (shows != null && shows.isNotEmpty()) {
                for (showItem in shows) {
                    //Clean title and description
                    var title = showItem.title?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.trim { it <= ' ' }
                    var description =
                        showItem.description?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.trim { it <= ' ' }
                    // Scores add up. For query "rock news", title "Rock News" and description
                    // "daily rock news": the whole-title match gives 200 and the description gives
                    // 40. Then the terms rock and news each add 5 for title containment and 2 for
                    // the description, totalling 254.
                    var relevanceScore = 0
                    if (title != null && title.equals(
                            query,
                            ignoreCase = true
                        )
                    ) {
                        relevanceScore += 200
                    } else if (title?.lowercase(Locale.getDefault())
                            ?.contains(query.lowercase(Locale.getDefault())) == true
                    ) {
                        relevanceScore += 100
                    }
                    if (description?.contains(query) == true) {
                        relevanceScore += 40
                    }
                    // Bump score for each query term too.
                    for (term in queryTerms) {
                        if (title != null && title.equals(term, ignoreCase = true)) {
                            relevanceScore += 10;
                        } else if (title?.lowercase(Locale.getDefault())?.contains(term.lowercase(
                                Locale.getDefault())) == true) {
                            relevanceScore += 5;
                        }
                        if (description?.contains(term) == true) {
                            relevanceScore += 2
                        }
                    }
                    // Shows that match nothing are dropped rather than returned with a zero score.
                    if (relevanceScore > 0) {
                        rankedShows.add(Pair(relevanceScore, showItem))
                    }
                }
            }
            // Highest relevance first
            rankedShows.sortWith(Comparator { lhs, rhs ->
                rhs.first - lhs.first
            })
        }
        // The list is sorted by descending score; ties keep feed order because sortWith is stable.
        return rankedShows
    }

}
