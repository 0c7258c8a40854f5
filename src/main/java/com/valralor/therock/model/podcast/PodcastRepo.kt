/*
 * Keeps podcast state for one show at a time, plus a continue-listening list that is saved between
 * runs, in a singleton that also listens to player events. startPodcastFeed stops any running feed
 * and calls init, which builds a PodcastFeed for the show's RSS URL and collects its results into
 * podcast on the main dispatcher. It then asks FeedLoader to fetch that feed. Player events for
 * on-demand streams add the current episode to the continue-listening list when it starts playing
 * and mark it played when it stops. Every change to that list goes through
 * setContinueListeningList, which writes it to default shared preferences under one key, and
 * initContinueListeningEpisodes reads it back.
 */
package com.valralor.therock.model.podcast

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils

import com.valralor.therock.model.show.ShowItem
import com.valralor.therock.model.show.ShowRepo
import com.valralor.therock.model.utils.PostProcessingEnabler

import f.g.h.b0.a
import f.g.h.k_2
import f.g.h.l_2
import lib.app.state.PlayerState
import lib.media.core.feeds.request.FeedRequest
import lib.media.core.feeds.request.FeedSource
import lib.media.core.feeds.request.RequestConfig
import lib.media.core.loader.FeedLoader
import lib.media.core.model.events.PlayState
import lib.media.core.model.events.PlayerEventListener
import lib.media.core.model.events.StreamType
import lib.media.core.model.feed.FeedOptions
import lib.media.core.player.MediaPlayer
import lib.media.core.util.Logger

import j.r.w

import java.lang.reflect.Modifier
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object PodcastRepo: PlayerEventListener {

    /**
     * Replaced by each init that has a URL, and only this object sets it. stopPodcastFeed acts on
     * whichever feed it holds at the time.
     */
    var feed: PodcastFeed? = null
        private set
    /**
     * Receives each successful feed result in init. init replaces the holder itself, so results
     * after that go only to the new instance.
     */
    var podcast: w<PodcastFeedDataItem?> = w()
    var show: w<ShowItem?> = w()
    var currentPlaying: w<PodcastItem?> = w()
    /**
     * Must be exactly false before an episode can join the continue-listening list. init passes
     * false to it.
     */
    var currentPlayingFromChannel: w<Boolean?> = w()
    var continueListeningEpisodes: w<ArrayList<ContinueListeningItem>?> = w()

    /***
     * removes the episodes that have been played from the continue listening list
     * and saves the list
     */
    fun checkContinueListeningEpisodesProgress() {
        // Removing through the iterator lets played entries go during the walk without a
        // ConcurrentModificationException. The list is saved afterwards even if nothing was
        // removed.
        continueListeningEpisodes.d()?.iterator()?.run {
            while (hasNext()) {
                if (next().isPlayed) {
                    remove()
                }
            }
        }
        continueListeningEpisodes.d()?.let {
            setContinueListeningList(it)
        }
    }

    /***
     * this is called from the player events when the user presses play on a item
     * so the item can be added to the continue listening list and saved
     */
    private fun addToContinueListeningEpisodes(podcast: PodcastItem) {
        // Entries are matched by title, so an episode without a title is never added.
        if (podcast.theTitle == null) {
            return
        }
        continueListeningEpisodes.d()?.let {
            // Any earlier entry with the same title is dropped, so each title appears once. A
            // replayed episode moves to the end with a new start time.
            if (it.size > 0) {
                // walk backwards so removing an entry does not shift the ones still to check
                var i = it.size
                while (i-- > 0) {
                    if (it[i].theTitle.equals(podcast.theTitle)) {
                        it.removeAt(i)
                    }
                }
            }
        }
        val item = ContinueListeningItem(
            podcast.link,
            podcast.theDescription,
            podcast.durationFormatted,
            podcast.theImageUrl,
            podcast.pubDate,
            podcast.showId,
            podcast.theTitle,
            podcast.content,
            podcast.showName)

        // This start time drives the expiry check in checkContinueListeningExpiration.
        item.startTimeListening = System.currentTimeMillis()
        continueListeningEpisodes.d()?.add(item)
        continueListeningEpisodes.d()?.let {
            setContinueListeningList(it)
        }
    }

    // removes episodes started more than 7 days ago and episodes already played
    private fun checkContinueListeningExpiration() {
        continueListeningEpisodes.d()?.iterator()?.run {
            while (hasNext()) {
                val episode = next()
                val startTime = episode.startTimeListening
                // toDays truncates, so with 7 days 23 hours elapsed the value is 7 and the entry
                // stays; it is removed once 8 whole days have passed. Entries with no start time
                // leave only by being played.
                if ((startTime != null && TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - startTime) > 7)
                    || episode.isPlayed)
                    remove()
            }
        }
        continueListeningEpisodes.d()?.let {
            setContinueListeningList(it)
        }
    }

    private fun setContinueListeningList(list: ArrayList<ContinueListeningItem>) {
        val json = k_2().i(list)
        continueListeningEpisodes.l(list)
        // The list is stored under continueListeningKey in the default preferences of
        // PlayerState.appConfig?.context. apply writes asynchronously, and
        // getContinueListeningEpisodes reads the same key.
        PreferenceManager.getDefaultSharedPreferences(PlayerState.appConfig?.context).edit()
            .putString("continueListeningKey", json).apply()
    }

    /***
     * sets up the podcast feed for the show's rss url, collects its results into
     * the podcast data and adds this class as a listener to the player
     */
    fun init(showItem: ShowItem?) {
        // The holder is replaced before the URL check, so even a show without a feed URL starts
        // from a fresh podcast holder.
        podcast = w()
        Logger.log(this,"init()")
        val url = showItem?.rssFeedUrl

        // Without a URL no feed is built and feed keeps its previous value. Neither the player
        // listener nor currentPlayingFromChannel is touched in that case.
        if (url.isNullOrEmpty())
            return

        Logger.log(this, "url: $url")
        val config = RequestConfig(
            contentType = "application/json"
        )
        val feedRequest = FeedRequest(
            id = "PodcastFeed",
            url = url,
            options = config,
        )
        feed = PodcastFeed(
            FeedOptions(
                source = FeedSource(
                    feedRequest
                )
            ),
            {
                // nothing to do here
            }
        )
        // Collection runs on the main dispatcher. consumeEach suspends until each result arrives
        // and ends when the subscription closes, and a null subscription ends the coroutine at
        // once.
        CoroutineScope(Dispatchers.Main).launch {
            feed?.let {
                val subscription = it.openSubscription() ?: return@launch
                subscription.consumeEach { data ->
                    when (data.success) {
                        true -> {
                            Logger.log(this, "Podcast feed refreshed successfully")
                            val temp = data.data
                            podcast.l(temp)
                        }
                        else -> {
                            var error = data.error
                            error?.let { thr ->
                                Logger.logError(error, thr,"Problem loading Podcast feed")
                            }
                            // When there is no throwable, a plain warning is logged instead.
                            error ?:  Logger.logWarning(this, "Problem loading Podcast feed")
                        }
                    }
                }
            }
        }
        // Only reached when a show has a feed URL, so playerEventReceived gets events only after
        // such a show has been set up.
        MediaPlayer.addListener(this)
        currentPlayingFromChannel.l(false)
    }

    fun initContinueListeningEpisodes(context: Context) {
        Logger.log(this,"initContinueListeningEpisodes()")
        val list = getContinueListeningEpisodes(context)
        continueListeningEpisodes.l(list)
        // Expired and played entries are dropped right after loading, and the trimmed list is
        // saved again.
        checkContinueListeningExpiration()
    }

    private fun getContinueListeningEpisodes(context: Context): ArrayList<ContinueListeningItem> {
        var list: ArrayList<ContinueListeningItem>
        val sharedprefs = PreferenceManager.getDefaultSharedPreferences(context)
        // An absent key yields the empty default. That case creates an empty list and saves it, so
        // the key exists next time.
        val raw = sharedprefs.getString("continueListeningKey", "")
        when(raw) {
            "" -> {
                list = ArrayList()
                setContinueListeningList(list)
            }
            else -> {
                val builder = l_2()
                builder.e.add(PostProcessingEnabler())
                builder.a = builder.a.f(Modifier.TRANSIENT)
                list = builder.a().e(raw, object: a<ArrayList<ContinueListeningItem>>() {}.type)
            }
        }
        return list
    }

    /**
     * Only the feed is stopped; the player listener and the continue-listening list stay in place.
     */
    fun clearDown() {
        stopPodcastFeed()
    }

    fun getPodcastById(podcastId: String): PodcastItem? {
        // Returns null when there is no feed data or episode list, or when no episode has a
        // matching id. The first match wins.
        return podcast.d()?.let {
            it.episodes?.let { episodes ->
                for (episode in episodes) {
                    if (episode?.theId == podcastId) {
                        return episode
                    }
                }
            }
            return null
        }
    }

    override fun playerEventReceived(evt: PlayState) {
        // Only on-demand streams with a current episode are tracked; all other events are ignored.
        if (evt.streamType == StreamType.IP_OD && currentPlaying.d() != null) {
            if (evt.status == PlayState.PlayStatus.PLAYING) {
                var item = ContinueListeningItem(
                    currentPlaying.d()!!.link,
                    currentPlaying.d()!!.theDescription,
                    currentPlaying.d()!!.durationFormatted,
                    currentPlaying.d()!!.theImageUrl,
                    currentPlaying.d()!!.pubDate,
                    currentPlaying.d()!!.showId,
                    currentPlaying.d()!!.theTitle,
                    currentPlaying.d()!!.content,
                    currentPlaying.d()!!.showName)

                item.startTimeListening = System.currentTimeMillis()

                // A null list or a null channel flag blocks the add. The contains check compares
                // against a freshly built item, and addToContinueListeningEpisodes still drops any
                // same-title entry before appending.
                if ((continueListeningEpisodes.d()?.contains(item) == false)
                    && (currentPlayingFromChannel.d() == false))
                {
                    addToContinueListeningEpisodes(currentPlaying.d()!!)
                }
            }
            else if (evt.status == PlayState.PlayStatus.STOPPED) {
                // Only the first entry with the current episode's title is marked. The expiration
                // check then removes played entries, so the stopped episode leaves the list, which
                // is saved twice.
                var item = continueListeningEpisodes.d()?.filter {
                    it.theTitle == currentPlaying.d()!!.theTitle
                }?.firstOrNull()

                item?.let {
                    if (!item.isPlayed) {
                        item.isPlayed = true
                        continueListeningEpisodes.d()?.let { episodes ->
                            setContinueListeningList(episodes)
                            checkContinueListeningExpiration()
                        }
                    }
                }
            }
        }
    }

    fun searchForPodcastContent(query: String): ArrayList<Pair<Int, PodcastItem>> {
        val result: ArrayList<Pair<Int, PodcastItem>> = ArrayList()
        // An empty query returns an empty result before any episode is scored.
        if(TextUtils.isEmpty(query)) {
            return result
        }
        val podcastEpisodes = podcast.d()?.episodes

        // Splitting on whitespace and dropping blanks turns a query like "  rock  show " into the
        // words rock and show.
        val querysplit = query.split("\\s+".toRegex()).filter { it.isNotEmpty() }.toTypedArray()
        if (!podcastEpisodes.isNullOrEmpty()) {
            for (podcast in podcastEpisodes) {
                // cleanse the text of non alphanumerics but keep spaces
                val plainTitle = podcast.theTitle?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.trim()
                val plainDescription = podcast.theDescription?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.trim()
                var podcastCollector = 0

                // Points are 200 for an exact title or 100 for a title substring, 40 for a
                // description substring, then 10, 5 or 2 per word. For the query "rock show" and
                // the title "The Rock Show!", the cleaned title "The Rock Show" contains the query
                // ignoring case, giving 100. Each word adds 5, for a total of 110 with no
                // description match.
                if (plainTitle != null) {
                    if(plainTitle.equals(query, ignoreCase = true)) {
                        podcastCollector += 200
                    }
                    else {
                        // The lowercased title is compared with the lowercased query.
                        if(plainTitle.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                            podcastCollector += 100
                        }
                    }
                }

                // Description checks are case-sensitive, unlike the title checks.
                if (plainDescription != null) {
                    if(plainDescription.contains(query)){
                        podcastCollector += 40
                    }
                }
                //collect contains-scores for each word separately
                for(word in querysplit) {
                    if (plainTitle != null) {
                        if(plainTitle.equals(word, ignoreCase = true)) {
                            podcastCollector += 10
                        }
                        else {
                            if(plainTitle.toLowerCase(Locale.getDefault()).contains(word.toLowerCase(Locale.getDefault()))) {
                                podcastCollector += 5
                            }
                        }
                    }

                    if (plainDescription != null) {
                        if(plainDescription.contains(word)){
                            podcastCollector += 2
                        }
                    }
                }
                //have point total collected, if > 0 then add to result.
                if(podcastCollector > 0){
                    result.add(Pair(podcastCollector, podcast))
                }

            }
        }

        // sort the results by their point score, highest first
        result.sortWith(Comparator { first, second -> second.first - first.first })

        return result
    }

    fun startPodcastFeed(showItem: ShowItem?) {
        this.show.l(showItem)
        // The old feed must be stopped before init replaces feed; otherwise it could no longer be
        // reached through feed to stop it.
        PodcastRepo.stopPodcastFeed()
        init(showItem)
        // With no URL, init built nothing, so there is nothing to fetch, though show has still
        // been updated.
        if (showItem?.rssFeedUrl.isNullOrEmpty())
            return
        CoroutineScope(Dispatchers.Main).launch {
            // FeedLoader receives this coroutine scope and the single feed, and its job is run
            // inside this main-dispatcher coroutine.
            FeedLoader.fetch(this, arrayListOf(feed)).job.run()
        }
    }

    fun stopPodcastFeed() {
        feed?.let {
            it.stopFeed()
        }
    }

    fun startPodcastFeed(showItem: String) {
        stopPodcastFeed()
        // An unknown id leaves show null and skips init. podcast and feed then keep their previous
        // state, apart from the feed having been stopped.
        val theShow = ShowRepo.getShowById(showItem)
        this.show.l(theShow)
        theShow?.apply {
            init(theShow)
            if (theShow.rssFeedUrl.isNullOrEmpty()) return
            CoroutineScope(Dispatchers.Main).launch {
                FeedLoader.fetch(this, arrayListOf(feed)).job.run()
            }
        }
    }
}
