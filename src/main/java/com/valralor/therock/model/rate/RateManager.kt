/*
 * Sends a thumbs-up or thumbs-down rating for the station item currently in the player. rate fills
 * the placeholders of the URL template from Api with the station id, the URL-encoded title, the
 * now-playing artist from OnAirRepo and the rating word. It then appends either the device
 * coordinates or the selected region. Next it builds a RateFeed for that URL, stores it in the
 * shared feed field and collects its results on the main dispatcher, passing the chosen direction
 * or null to the callback. A null or empty URL ends the call before any request is made.
 */
package com.valralor.therock.model.rate

import com.valralor.therock.model.api.Api
import com.valralor.therock.model.location.RovaLocationManager
import com.valralor.therock.model.onair.OnAirRepo
import com.valralor.therock.model.station.StationItem

import com.playerkit.app.state.PlayerState
import com.radiokit.framework.callback.Callback
import com.radiokit.framework.data.feed.FeedConfig
import com.radiokit.framework.feeds.provider.ProviderConfig
import com.radiokit.framework.feeds.provider.FeedRequest
import com.radiokit.framework.feeds.provider.RemoteProvider
import com.radiokit.framework.player.MediaPlayer
import com.radiokit.framework.util.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.net.URLEncoder

internal object RateManager {

    /**
     * Replaced by every rate call that gets as far as sending, so only the latest request's feed
     * is held here.
     */
    var feed: RateFeed? = null

    // region PUBLIC FEATURES

    fun rate(isThumbsUp: Boolean,  callback: Callback<Boolean>?) {

        var rateFeedUrl: String? = Api.getRateFeedUrl()
        // Nothing is rated when the current item is not a StationItem, including when nothing is
        // loaded.
        val item: StationItem = MediaPlayer.currentItem as? StationItem ?: return
        val nowPlayingItem = OnAirRepo.getNowPlaying(item.theId)

        // Each placeholder is filled only when its value is present, otherwise the placeholder
        // text stays in the URL; replace swaps every occurrence, so
        // "rate/#STATION_ID#/#STATION_ID#" with id "42" becomes "rate/42/42".
        if (rateFeedUrl != null && rateFeedUrl.contains("#STATION_ID#") && item.theId != null) {
            @Suppress("NAME_SHADOWING")
            val id: String = item.theId!!
            rateFeedUrl = rateFeedUrl.replace("#STATION_ID#", id)
        }

        if (rateFeedUrl != null && rateFeedUrl.contains("#SONG_TITLE#") && item.theTitle != null) {
            @Suppress("NAME_SHADOWING")
            val title: String = item.theTitle!!
            // Encoding follows form rules, so a title of "Back in Black" becomes "Back+in+Black".
            rateFeedUrl = rateFeedUrl.replace("#SONG_TITLE#", URLEncoder.encode(title, "UTF-8"))
        }

        if (rateFeedUrl != null && rateFeedUrl.contains("#ARTIST#") && nowPlayingItem?.artist != null) {
            @Suppress("NAME_SHADOWING")
            val artist: String = nowPlayingItem.artist!!
            rateFeedUrl = rateFeedUrl.replace("#ARTIST#", URLEncoder.encode(artist, "UTF-8"))
        }

        if (rateFeedUrl != null && rateFeedUrl.contains("#RATING#")) {
            rateFeedUrl = if (isThumbsUp) {
                rateFeedUrl.replace("#RATING#", "thumbsup")
            } else {
                rateFeedUrl.replace("#RATING#", "thumbdown")
            }
        }

        // Append location or region.
        var locationString = ""
        var regionString = ""

        // Coordinates are used only when a location exists and the stored setting is true; missing
        // preferences count as disabled.
        val locationStateEnabled = RovaLocationManager.getLocation() != null && PlayerState.getPreferences()?.getBoolean("app_settings_location", false) == true
        if (locationStateEnabled) {
            // This starts a query string, e.g. "?lat=-36.8&lon=174.7", or extends an existing one,
            // while the region form "&region=auckland" extends an existing one.
            locationString = (if (rateFeedUrl?.contains("?") == true) "&" else "?") + "lat=" + RovaLocationManager.getLocation()?.latitude + "&lon=" + RovaLocationManager.getLocation()?.longitude
        } else {
            // Falls back to "auckland" when no region has been saved.
            val region = PlayerState.getPreferences()?.getString("app_selected_region", "auckland")
            regionString = "&region=$region"
        }
        if (rateFeedUrl != null) rateFeedUrl += (locationString + regionString)

        @Suppress("NAME_SHADOWING")
        val url: String = rateFeedUrl ?: return
        if (url.isEmpty()) return
        Logger.log(this, "url: $url")

        val providerConfig = ProviderConfig(contentType = "application/json")
        val request = FeedRequest(name = "RateFeed", url = url, providerConfig = providerConfig)
        feed = RateFeed(FeedConfig(provider = RemoteProvider(request)), {})

        // Feed results and the callback run on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            val sub = feed?.startFeedAsync(scope = this)?.openSubscription() ?: return@launch
            try {
                for (result in sub) {
                    // A null success flag counts as a failure.
                    if (result.success == true) {
                        Logger.log(this, "Rate feed success")
                        // The callback gets the requested direction, not the feed's data, which
                        // RateFeed sets to true.
                        callback?.onResult(isThumbsUp)
                    } else {
                        result.error?.also { error -> Logger.logError(error, "Problem loading Rate feed") }
                                ?: Logger.logError(this, "Problem loading Rate feed")
                        callback?.onResult(null)
                    }
                }
            } finally {
                // Runs even when the loop ends by cancellation or exception, so the subscription
                // is released either way.
                sub.cancel()
            }
        }
    }

    // endregion
}
