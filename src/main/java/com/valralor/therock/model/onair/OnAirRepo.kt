/*
 * Singleton that owns the on-air feed and the values derived from it. init builds the feed URL
 * from Api.onAirFeed plus the saved region, creates an OnAirFeed and collects its results on the
 * main dispatcher. On each success it passes the data to onAir, then recomputes the playing
 * station's current track and show, the selected station's current track and show, and the media
 * notification. clearDown stops the feed, and updateCurrent reruns the derived steps without new
 * data. Entries are matched by station id and by a status of "current".
 */
package com.valralor.therock.model.onair

import com.valralor.therock.model.api.Api
import com.valralor.therock.model.station.StationItem
import com.valralor.therock.model.station.StationRepo
import com.shared.app.AppConfig
import com.radio.core.modules.feed.FeedConfig
import com.radio.core.modules.feed.FetchPolicy
import com.radio.core.modules.notification.MediaNotification
import com.radio.core.data.http.FeedRequest
import com.radio.core.data.http.HttpProvider
import com.radio.core.data.http.RequestOptions
import com.radio.core.player.MediaPlayer
import com.radio.core.util.Logger
import j.r.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object OnAirRepo {

    /**
     * Holds only the latest feed; init stops the previous one before replacing it.
     */
    private var feed : OnAirFeed? = null

    var onAir = w<OnAirFeedDataItem>()
    var nowPlaying = w<NowPlayingItem>()
    var nowOnAir = w<OnAirItem>()

    var selectedNowPlaying = w<NowPlayingItem>()
    var selectedOnAir = w<OnAirItem>()

    fun getFeed() : OnAirFeed? {
        return feed
    }

    fun setFeed(onAirFeed : OnAirFeed) {
        feed = onAirFeed
    }

    private fun stopOnAirFeed() {
        feed?.stopFeed()
    }

    /**
     * Acts only while the player's current item is a StationItem, and shows nothing when
     * nowPlaying yields null.
     */
    internal fun updateNotification() {
        if (MediaPlayer.currentItem is StationItem) {
            val item = nowPlaying.d()
            item?.let {
                val artist : String? = item.artist
                val title : String? = item.title
                val largeImageUrl : String? = item.imageUrl

                MediaPlayer.showNotification(MediaNotification(artist = artist, title = title, imageUrl = largeImageUrl))
            }
        }
    }

    /**
     * The first "current" show of the station whose id equals the playing station's theId goes to
     * nowOnAir.l and returns early. If there is no data, no matching station or no current entry,
     * the function falls through to nowOnAir.l(null).
     */
    internal fun updateNowOnAir() {
        this.onAir.d()?.stations?.let {
            for (station in it) {
                if (station.id == (StationRepo.playingStation.d() as StationItem?)?.theId) {
                    station.onAir?.let {
                        for (onair in it) {
                            // equals on a nullable String returns false for null, so entries
                            // without a status are skipped.
                            if (onair.status.equals("current")) {
                                nowOnAir.l(onair)
                                return
                            }
                        }
                    }
                }
            }
        }
        nowOnAir.l(null)
    }

    /**
     * Mirrors updateNowOnAir for tracks. The `this.` qualifier is required because the loop
     * variable shadows the nowPlaying property.
     */
    internal fun updateNowPlaying() {
        this.onAir.d()?.stations?.let {
            for (station in it) {
                if (station.id == (StationRepo.playingStation.d() as StationItem?)?.theId) {
                    station.nowPlaying?.let {
                        for (nowPlaying in it) {
                            if (nowPlaying.status.equals("current")) {
                                this.nowPlaying.l(nowPlaying)
                                return
                            }
                        }
                    }
                }
            }
        }
        this.nowPlaying.l(null)
    }

    fun clearDown() {
        stopOnAirFeed()
    }

    /**
     * Returns the station's whole nowPlaying list, not just the current entry, as the same list
     * held in the feed data. Returns null if there is no data or no station with that id.
     */
    fun getRecentlyPlayed(stationId : String) : ArrayList<NowPlayingItem>? {
        this.onAir.d()?.let {
            it.stations?.let {
                for (station in it) {
                    if (station.id == stationId) {
                        return station.nowPlaying
                    }
                }
            }
        }
        return null
    }

    fun init() {

        Logger.debug(this, "init()")

        val onAirFeedUrl = Api.onAirFeed

        // A null or empty URL makes init do nothing, so any existing feed keeps running.
        if (!onAirFeedUrl.isNullOrEmpty()) {

            stopOnAirFeed()

            fun getUrl(): String {
                // The region comes from the "app_selected_region" preference and defaults to
                // "auckland", giving for example "…?region=auckland". If AppConfig.instance or its
                // preferences are null, the template inserts the text "null".
                return "$onAirFeedUrl?region=${AppConfig.instance?.sharedPreferences?.getString("app_selected_region", "auckland")}"
            }

            val url = getUrl()

            Logger.debug(this@OnAirRepo, "url: $url")

            val reqOptions = RequestOptions(accept = "application/json")

            val reqParams = FeedRequest("OnAirFeed", url, requestOptions = reqOptions)

            val provider = HttpProvider(reqParams)

            val feedConfig = FeedConfig(30000, fetchPolicy = FetchPolicy.NETWORK_ONLY, provider = provider)

            // The request callback is empty, so nothing happens per request.
            feed = OnAirFeed(feedConfig) {}

            // Refresh the current items each time the feed delivers a result
            CoroutineScope(Dispatchers.Main).launch {
                // consumeEach keeps collecting until the channel closes. The new CoroutineScope
                // has no parent job, so each init call launches its own collector.
                feed?.openSubscription()?.consumeEach {
                    if (it.success == true) {
                        Logger.debug(this, "OnAir feed refreshed successfully")
                        // Runs before the update calls, because they and the getters below all
                        // start from onAir.d().
                        onAir.l(it.data)
                        updateNowPlaying()
                        updateNowOnAir()

                        // The selected station can differ from the playing one. The value is null
                        // when no station is selected or it has no id.
                        selectedOnAir.l((StationRepo.selectedStation.d() as StationItem?)?.theId?.let { id -> getOnAir(id) })

                        selectedNowPlaying.l((StationRepo.selectedStation.d() as StationItem?)?.theId?.let { id -> getNowPlaying(id) })

                        updateNotification()
                    } else {
                        // On failure the derived values keep their previous state. The error is
                        // logged with its exception when present, otherwise only a warning is
                        // logged.
                        it.error?.also { error -> Logger.error(error, exception = error, message = "Problem loading OnAir feed") }
                            ?: Logger.warn(this, "Problem loading OnAir feed")
                    }
                }
            }
        }
    }

    /**
     * Stops at the first station whose id matches, even if it has no current entry. A null
     * stationId matches only a station whose id is null.
     */
    fun getNowPlaying(stationId : String?) : NowPlayingItem? {
        this.onAir.d()?.stations?.let {
            for (station in it) {
                if (station.id == stationId) {
                    station.nowPlaying?.let {
                        for (nowPlaying in it) {
                            if (nowPlaying.status.equals("current")) {
                                return nowPlaying
                            }
                        }
                    }
                    break
                }
            }
        }
        return null
    }

    /**
     * Same lookup as getNowPlaying, but over the station's onAir show list.
     */
    fun getOnAir(stationId : String?) : OnAirItem? {
        this.onAir.d()?.stations?.let {
            for (station in it) {
                if (station.id == stationId) {
                    station.onAir?.let {
                        for (onAir in it) {
                            if (onAir.status.equals("current")) {
                                return onAir
                            }
                        }
                    }
                    break
                }
            }
        }
        return null
    }

    /**
     * updateNotification comes last, after updateNowPlaying has handed its result to nowPlaying.
     */
    fun updateCurrent() {
        updateNowOnAir()
        updateNowPlaying()
        updateNotification()
    }

}
