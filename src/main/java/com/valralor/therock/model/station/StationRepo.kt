/*
 * Holds the app's station state as LiveData: the loaded feed data, the selected station and the
 * playing station. init builds the feed URL from the location permission, stored settings and the
 * last known location, then starts a StationFeed and collects its messages on the main thread.
 * Each successful message splits stations into primary and secondary lists, picks a default id and
 * restores the selected and playing stations from preferences. refresh stops station playback and
 * the old feed before calling init again. Search and secondary-station lookups read whatever feed
 * value is currently loaded.
 */
package com.valralor.therock.model.station

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.valralor.therock.model.obleno.ObleNoManager
import com.valralor.therock.model.api.Api
import com.valralor.therock.model.location.RovaLocationManager
import lib.ads.core.refreshAd
import lib.app.core.PlayerState
import lib.media.core.data.feed.FeedConfig
import lib.media.core.data.playback.PlayState.PlayStatus
import lib.media.core.logging.Logger
import lib.media.core.network.Feed
import lib.media.core.network.request.FeedRequest
import lib.media.core.network.request.RequestInfo
import lib.media.core.network.request.RequestSource
import lib.media.core.player.MediaPlayer
import lib.media.core.util.combineFeeds
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object StationRepo {

    private var stations = MutableLiveData<StationFeedDataItem>()
    private var selectedStation = MutableLiveData<StationItem>()
    private var playingStation = MutableLiveData<StationItem>()
    private var feed: StationFeed? = null
    /**
     * Set to true by changeStreamType and cleared inside refresh before init runs, so it reads
     * true only while a stream-type change is under way.
     */
    private var changingStreamType = false
    /**
     * Holds the id of the first primary station whose geoBlocked is exactly false; it is the
     * fallback when no station id is stored in preferences.
     */
    private var defaultId: String? = null


    /**
     * Matches stations with the selected station's brand but a different id; with no station
     * selected both sides compare against null, so only stations with a null brand and a non-null
     * id match.
     */
    fun getSecondaryStations(): ArrayList<StationItem> {
        val result = arrayListOf<StationItem>()
        stations.value?.stations?.forEach {
            if (it?.brand == getSelectedStation().value?.brand && it?.theId != getSelectedStation().value?.theId) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Rebuilds the full secondary list on every call.
     */
    fun isSecondaryStation(stationId: String?): Boolean {
        return getSecondaryStations().any { it?.theId == stationId }
    }

    /**
     * Scores titles after stripping characters other than letters, digits and spaces; for example,
     * "Rock FM!" becomes "Rock FM", and the query "rock fm" scores 200 for the prefix match, plus
     * 10 for "rock" and 5 for "fm", which is 215.
     */
    fun searchForStation(query: String): ArrayList<Pair<Int, StationItem>> {
        val result = arrayListOf<Pair<Int, StationItem>>()

        // An empty query returns an empty list without touching the feed.
        if (TextUtils.isEmpty(query)) return result

        val queryParts = query.split("\\s+".toRegex()).toTypedArray()

        if (stations.value?.stations != null) {
            for (currentItem in stations.value?.stations!!) {
                val theTitle = currentItem.theTitle?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.trim()

                var score = 0
                if (theTitle?.startsWith(query, ignoreCase = true) == true)
                    score += 200
                else if (theTitle?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true) {
                    score += 100
                }
                for (part in queryParts) {

                    if (theTitle?.startsWith(part, ignoreCase = true) == true) {
                        score += 10
                    } else if (theTitle?.lowercase(Locale.getDefault())
                            ?.contains(part.lowercase(Locale.getDefault())) == true
                    ) {
                        score += 5
                    }
                }

                // Titles with no match, and stations with a null title, are left out.
                if (score > 0) {
                    result.add(Pair(score, currentItem))
                }
            }
        } else return result

        // sortByDescending is stable, so stations with equal scores keep their feed order.
        result.sortByDescending { it.first } // sort by score
        return result
    }


    fun getChangingStreamType(): Boolean {
        return this.changingStreamType
    }

    fun setChangingStreamType(value: Boolean) {
        this.changingStreamType = value
    }

    fun changeStreamType() {
        this.changingStreamType = true
        this.refresh()
    }

    fun getDefaultId(): String? {
        return this.defaultId
    }

    fun setDefaultId(value: String?) {
        defaultId = value
    }

    fun getStations(): MutableLiveData<StationFeedDataItem> {
        return this.stations
    }

    /**
     * Replaces the LiveData object itself, so observers attached to the previous instance see no
     * later updates.
     */
    fun setStations(value: MutableLiveData<StationFeedDataItem>) {
        this.stations = value
    }

    fun getSelectedStation(): MutableLiveData<StationItem> {
        return this.selectedStation
    }

    fun setSelectedStation(value: MutableLiveData<StationItem>) {
        this.selectedStation = value
    }

    fun getPlayingStation(): MutableLiveData<StationItem> {
        return this.playingStation
    }

    fun setPlayingStation(value: MutableLiveData<StationItem>) {
        this.playingStation = value
    }

    fun getFeed(): StationFeed? {
        return this.feed
    }

    /**
     * Returns null when the feed has not loaded yet or no station has that id.
     */
    fun getStationById(stationId: String?): StationItem? {
        return stations.value?.stations?.find { it?.theId == stationId }
    }

    /**
     * Returns early without creating a feed when the API gives no station feed path.
     */
    fun init() {
        Logger.logDebug(this, "init()")

        val path = Api.getStationFeed()
        if (path == null || path.isEmpty()) return

        val locationPermission = PlayerState.instance?.context?.let {
            ContextCompat.checkSelfPermission(
                it, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
        // Use the device location when allowed, otherwise fall back to a region
        val uri = PlayerState.instance?.preferences?.let {
            // If permission is granted and the location setting is on (it defaults to on), lat and
            // lon are sent when a location is known, otherwise the bare path; if the setting is
            // off, the stored region is sent, defaulting to auckland.
            if (locationPermission == PackageManager.PERMISSION_GRANTED && it.getBoolean(
                    "app_settings_location", true
                )
            ) {
                if (RovaLocationManager.getLocation() != null) {
                    path + "?lat=" + RovaLocationManager.getLocation()?.latitude + "&lon=" + RovaLocationManager.getLocation()?.longitude
                } else {
                    path
                }
            } else {
                if (!it.getBoolean(
                        "app_settings_location", true
                    )
                ) {
                    val region = it.getString("app_selected_region", "auckland")
                    "$path?region=$region"
                } else {
                    "$path?region=auckland"
                }
            }
        } ?: "$path?region=auckland"

        Logger.logDebug(this, "url: " + uri)

        // Each call creates a new feed and replaces the reference; the old feed is not stopped
        // here, which is why refresh stops it first.
        feed = StationFeed(
            FeedConfig(
                source = RequestSource(
                    FeedRequest(
                        "StationFeed",
                        uri,
                        requestInfo = RequestInfo(contentType = "application/json")
                    )
                )
            )
        ) {}

        // Starts a new main-thread coroutine on each init; it keeps collecting until the
        // subscription ends.
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consumeEach { message ->
                if (message.isSuccess == true) {
                    Logger.logDebug(this, "Station feed refreshed successfully")
                    stations.value = message.data
                    // showInCarousel must be exactly true for primary; false or null go to
                    // secondary.
                    stations.value?.let { feedItem ->
                        feedItem.stations.forEach { item ->
                            if (item?.showInCarousel == true) {
                                feedItem.primaryStations.add(item)
                            } else {
                                feedItem.secondaryStations.add(item)
                            }
                        }

                        // A null geoBlocked is skipped; if no primary station qualifies, defaultId
                        // keeps its earlier value.
                        for (psItem in feedItem.primaryStations) {
                            if (psItem != null && psItem.geoBlocked == false) {
                                setDefaultId(psItem.theId)
                                break
                            }
                        }

                        // Without preferences, the selected and playing stations are left
                        // unchanged.
                        PlayerState.instance?.preferences?.let { sharedPreferences ->
                            val selectedStationId = sharedPreferences.getString(
                                "selected_station_id", defaultId
                            )
                            val playingStationId = sharedPreferences.getString(
                                "playing_station_id", defaultId
                            )

                            try {
                                // A stored id that is missing from the new feed gives null, which
                                // clears the LiveData value.
                                selectedStation.value =
                                    feedItem.stations.firstOrNull { theItem -> theItem?.theId == selectedStationId }
                                playingStation.value =
                                    feedItem.stations.firstOrNull { theItem -> theItem?.theId == playingStationId }
                            }
                            catch (e: Exception) {
                                // Falls back to the default station for both values if the lookup
                                // throws.
                                selectedStation.value =
                                    feedItem.stations.firstOrNull { theItem -> theItem?.theId == defaultId }
                                playingStation.value =
                                    feedItem.stations.firstOrNull { theItem -> theItem?.theId == defaultId }
                            }
                        }
                    }
                } else {
                    // A failed message leaves all station state as it was.
                    val exception = message.exception
                    if (exception != null) {
                        Logger.logException(
                            exception,
                            exception,
                            "Problem loading Station feed"
                        )
                    } else {
                        Logger.logError(this, "Problem loading Station feed")
                    }
                }
            }
        }
    }

    fun refresh() {
        var wasPlaying = false
        // Playback is touched only when the current item is a station, and it counts as playing if
        // either ObleNoManager or MediaPlayer reports playing.
        if (MediaPlayer.currentItem is StationItem) {
            wasPlaying = if (ObleNoManager.getPlaybackState()
                    .getValue() == ObleNoManager.OblenoPlaybackState.Playing || MediaPlayer.getPlayStatus() == PlayStatus.PLAYING
            ) {
                true
            } else {
                false
            }
            // The player is stopped before the feed is swapped, so playback never continues on a
            // stream from the old feed.
            ObleNoManager.reset()
            MediaPlayer.stop()
        }

        stopStationFeed()
        changingStreamType = false

        // If init returns early, getFeed still returns the old, stopped feed.
        init()

        CoroutineScope(Dispatchers.Main).launch {
            // Listens on the new feed and refreshes the playing station's ad after every
            // successful load, but only if a station was playing before the refresh.
            combineFeeds(this, arrayListOf<Feed?>(getFeed())).channel.openSubscription().consumeEach { message ->
                if (message.isSuccess == true) {
                    if (wasPlaying) {
                        getPlayingStation().value?.refreshAd()
                    }
                }
            }
        }
    }

    fun stopStationFeed() {
        feed?.stopFeed()
    }

    /**
     * Only stops the feed; the station LiveData values keep their last data.
     */
    fun clearDown() {
        stopStationFeed()
    }
}
