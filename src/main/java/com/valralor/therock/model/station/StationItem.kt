/*
 * Describes one radio station that is filled from JSON through the Gson-annotated properties and
 * then turns its stream URLs into playable media sources. After parsing, gsonPostProcess reads the
 * ad environment in ObleNoManager, the digital-stream preference and the remote
 * "digital_ad_insertion" flag, and registers a source with two quality slots through addSource.
 * play then reads the same settings to decide whether to enqueue a server-side ad request. It
 * makes this station the only item in the shared MediaPlayer and starts playback from
 * getSourceForService. It either runs a client-side ad through ObleNoManager before the base play
 * or calls the base play directly.
 */
package com.valralor.therock.model.station

import com.google.gson.annotations.SerializedName
import com.valralor.therock.model.obleno.ObleNoManager
import com.valralor.therock.model.apprating.AppRatingManager
import com.valralor.therock.model.podcast.PodcastRepo
import com.valralor.therock.model.remoteconfig.RemoteConfigHelper
import com.valralor.therock.model.utils.PostProcessable
import com.renvolia.framework.lifecycle.AppLifecycleManager
import lib.app.player.PlayerInfo
import lib.app.player.PlayerState
import lib.framework.core.ads.request.PlayAction
import lib.framework.core.ads.request.PlayRequest
import lib.framework.core.ads.options.PlayOptions
import lib.framework.core.ads.options.PlayParams
import lib.framework.core.player.notification.NotificationDetail
import lib.framework.core.consent.ConsentManager
import lib.framework.core.config.AppGlobals
import lib.framework.core.media.BaseMediaItem
import lib.framework.core.media.BaseMediaItem.MediaSourceList
import lib.framework.core.media.BaseMediaItem.MediaSourceList.MediaSourceSpec
import lib.framework.core.media.MediaPlayer
import lib.framework.core.logging.Logger
import java.io.Serializable
import java.net.URLEncoder

class StationItem : BaseMediaItem(),
    Serializable,
    PostProcessable {

    // Shows the digital name when the digital stream and digital ad insertion are both enabled
    @SerializedName("name")
    override var theTitle: String? = null
        get() {
            // Falls back to true when appConfig, its shared preferences or the stored key is
            // absent, so the digital name can still appear before any preference is saved.
            val pref = PlayerState.appConfig?.sharedPreferences?.getBoolean(
                "app_settings_digital_stream", true
            ) ?: true

            // Example: preference true, remote flag true and digitalName "X" returns "X"; if
            // digitalName is null or empty, or either flag is off, the JSON "name" value is
            // returned.
            return if (pref && RemoteConfigHelper.remoteConfig?.getBoolean("digital_ad_insertion") == true
            ) {
                if (!digitalName.isNullOrEmpty()) {
                    digitalName
                } else field
            } else {
                field
            }
        }

    @SerializedName("shortDescription")
    override var theDescription: String? = null

    @SerializedName("id")
    override var theId: String? = null

    @SerializedName("largeLogoUrl")
    override var theImageUrl: String? = null

    var smsPrefix: String? = null

    var sonosName: String? = null
    var beltAndPageTitleTextColour: String? = null
    var pageBackgroundColour:String?=null
    var stationKeylineColour:String?=null
    var tintColour:String?=null
    var regionalised: Boolean? = null
    var geoBlocked: Boolean? = null

    var brand: String? = null
    /**
     * Only an explicit false sends play down the client-side ad path; null and true both skip it
     * unless the environment is "Obleno Sample".
     */
    var oblenoServerSideInsertion: Boolean? = null
    var smsNumber: String? = null
    var feedbackEmail: String? = null
    var includePlayout: Boolean? = null
    var showInCarousel: Boolean? = null
    var contentUrl: String? = null
    var liveVideoUrl: String? = null
    var defaultNowPlayingTitle: String? = null
    var featureBlockTitleTextColour: String? = null
    var defaultHeroImage: String? = null
    var geoFlag: Boolean? = null
    var showInAlexa:Boolean?=null
    var sonosImageUrl: String? = null
    var owner: String? = null
    var email: String? = null
    var studioPhone: String? = null
    var websiteUrl: String? = null
    var defaultNowPlayingArtist: String? = null
    var facebookUrl: String? = null
    var defaultNowPlayingImage: Boolean? = null
    var headerLogoUrl: String? = null
    var featureBlockSubtitleTitleColour: String? = null
    var endDate: String? = null
    var oblenoPrerollZoneId: String? = null
    /**
     * Read through removeUrlBrackets, so every caller, including gsonPostProcess, gets the
     * bracket-encoded form rather than the raw JSON value.
     */
    var highQualityStreamUrl: String? = null
        get() = field?.removeUrlBrackets()

    var highQualityStreamMimeType: String? = null
    var highQualityStreamRate: String? = null
    var highQualityStreamDelay: String? = null
    var digitalName: String? = null
    /**
     * Compared by exact string in gsonPostProcess to choose the extra HLS segment option, so case
     * or trailing spaces must match.
     */
    var sortName: String? = null

    var lowQualityStreamUrl: String? = null
        get() = field?.removeUrlBrackets()

    var lowQualityStreamRate: String? = null
    var lowQualityStreamDelay: String? = null
    var lowQualityStreamMimeType: String? = null
    var highQualityFallbackStreamRate: String? = null
    var startDate: String? = null
    var oblenoCompanionZoneId: String? = null
    var playoutFeedUrl: String? = null
    var digitalStreamUrl: String? = null
        get() = field?.removeUrlBrackets()

    var startTime: String? = null
    var lowQualityFallbackStreamUrl: String ?= null
    var lowQualityFallbackStreamDelay: String ?= null
    var lowQualityFallbackStreamMimeType: String ?= null
    var lowQualityFallbackStreamRate: String ?= null
    var limitedAvailability: Boolean ?= null
    var featureBlockTintColour: String ?= null
    var highQualityFallbackStreamUrl: String ?= null
    var endTime: String ?= null
    var highQualityFallbackStreamDelay: String ?= null
    var featureBlockBackgroundColour:String ?= null
    var highQualityFallbackStreamMimeType: String ?= null
    var brandName: String? = null
    var scheduleFeedUrl: String? = null
    var region: String? = null
    var squareLogoUrl: String? = null
    var exclusive: Boolean? = null
    var type: String? = null
    /**
     * Set true while a client-side ad runs and back to false in its completion callback; play
     * returns immediately while it is true.
     */
    var advertPlaying: Boolean =false

    /**
     * Percent-encodes only square brackets and leaves every other character unchanged; for example
     * "a[1]" becomes "a%5B1%5D", since URLEncoder turns "[" into "%5B" and "]" into "%5D".
     */
    private fun String.removeUrlBrackets(): String {
        var s = this
        if (s.contains("[")) {
            s = s.replace("[", URLEncoder.encode("[", "UTF-8"))
        }

        if (s.contains("]")) {
            s = s.replace("]", URLEncoder.encode("]", "UTF-8"))
        }

        return s
    }

    override fun gsonPostProcess() {

        // Unlike the title getter, this has no true fallback, so a missing preferences object
        // leaves pref null and the digital branch below is not taken.
        val pref = PlayerState.appConfig?.sharedPreferences?.getBoolean(
            "app_settings_digital_stream", true
        )

        // Treated as false when the remote config is not yet available.
        val isDai = RemoteConfigHelper.remoteConfig?.getBoolean("digital_ad_insertion") ?: false

        val singleUrl = ObleNoManager.environment == "Obleno Sample"

        // Branches are tested in order and only the first match adds a source; if none match, for
        // instance when either quality URL is null and the digital branch is off, no source is
        // added here.
        when {
            singleUrl -> {
                // Both quality slots get the same fixed URL typed as audio/mpeg, ignoring every
                // stream field from the JSON.
                val sampleUrl =
                    "http://sdk.mobile.streaming.obleno.com:8500/shakeDemo".removeUrlBrackets()
                Logger.log(this, "HighQuality: $sampleUrl, LowQuality: $sampleUrl")

                addSource(
                    MediaSourceList(
                        MediaSourceSpec(sampleUrl, "audio/mpeg"),
                        MediaSourceSpec(sampleUrl, "audio/mpeg")
                    )
                )
            }
            // Uses one URL from the app config "urls" section for both slots, typed as an HLS
            // playlist.
            ObleNoManager.environment == "Mediawork Test" -> {
                // Throws if the config holder or the "valralorTest" value is missing.
                val valralorTest = AppGlobals.configHolder?.configValues?.getString("urls", "valralorTest")!!.removeUrlBrackets()
                Logger.log(this, "HighQuality: $valralorTest, LowQuality: $valralorTest")

                addSource(
                    MediaSourceList(
                        MediaSourceSpec(valralorTest, "application/x-mpegurl"),
                        MediaSourceSpec(valralorTest, "application/x-mpegurl")
                    )
                )
            }
            // Needs pref to be exactly true; digitalStreamUrl is read through its getter, so the
            // same bracket-encoded URL fills both slots.
            pref == true && isDai && (!digitalStreamUrl.isNullOrEmpty() && digitalStreamUrl!!.isNotEmpty()) -> {
                Logger.log(this, "HighQuality: ${digitalStreamUrl ?: ""}, LowQuality: ${digitalStreamUrl ?: ""}")

                // For these two sortName values both specs also carry the option
                // "CCHlsSegmentFormat" set to "ts".
                if (sortName == "Humm FM" || sortName == "More FM - HD ") {
                    val map = hashMapOf(
                        "CCHlsSegmentFormat" to "ts"
                    )
                    addSource(
                        MediaSourceList(
                            MediaSourceSpec(digitalStreamUrl, highQualityStreamMimeType, map = map),
                            MediaSourceSpec(digitalStreamUrl, lowQualityStreamMimeType, map = map)
                        )
                    )
                } else {
                    addSource(
                        MediaSourceList(
                            MediaSourceSpec(digitalStreamUrl, highQualityStreamMimeType),
                            MediaSourceSpec(digitalStreamUrl, highQualityStreamMimeType)
                        )
                    )
                }
            }
            // Requires both primary URLs; the fallback URL, rate and delay fields are not used
            // when building sources.
            highQualityStreamUrl != null && lowQualityStreamUrl != null -> {
                Logger.log(this, "HighQuality: $highQualityStreamUrl, LowQuality: $lowQualityStreamUrl")

                if (sortName == "Humm FM" || sortName == "More FM - HD ") {
                    val map = hashMapOf(
                        "CCHlsSegmentFormat" to "ts"
                    )
                    addSource(
                        MediaSourceList(
                            MediaSourceSpec(highQualityStreamUrl, highQualityStreamMimeType, map = map),
                            MediaSourceSpec(lowQualityStreamUrl, lowQualityStreamMimeType, map = map)
                        )
                    )
                } else {
                    addSource(
                        MediaSourceList(
                            MediaSourceSpec(highQualityStreamUrl, highQualityStreamMimeType),
                            MediaSourceSpec(lowQualityStreamUrl, lowQualityStreamMimeType)
                        )
                    )
                }
            }
        }
    }

    /**
     * Order matters: the optional ad request is queued, the player is loaded and started, ad state
     * is reset, then the base play runs now or after the client ad finishes.
     */
    override fun play(notificationDetail: NotificationDetail?) {
        if (advertPlaying){
           return
        }

        val pref = PlayerState.appConfig?.sharedPreferences?.getBoolean(
            "app_settings_digital_stream", true
        )

        val isDai = RemoteConfigHelper.remoteConfig?.getBoolean("digital_ad_insertion") ?: false

        // The server-side ad request is enqueued only when both appConfig and obleNoConfig exist.
        // Missing zone ids are sent as empty strings.
        if ((pref== true && isDai &&  oblenoServerSideInsertion == true) || ObleNoManager.environment == "Obleno Sample") {

            // Nothing is enqueued if either appConfig or obleNoConfig is null, and no error is
            // raised.
            PlayerState.appConfig?.let { appConfig ->
                ObleNoManager.obleNoConfig?.let {

                    val companionZoneId = it.companionZoneId ?: ""
                    val prerollZoneId = it.prerollZoneId ?: ""

                    appConfig.playback.queue.enqueue(
                        PlayAction(
                            PlayRequest(
                                companionZoneId = companionZoneId,
                                prerollZoneId = prerollZoneId,
                                params = PlayParams(PlayOptions()),
                                lifecycleManager = AppLifecycleManager.instance,
                                context =  appConfig.context.packageName,
                                consentManager = ConsentManager.instance,
                                playerInfo = PlayerInfo()
                            )
                        )
                    )
                }
            }
        } else {
            // When server-side insertion is not chosen, appConfig.clear is called instead of
            // enqueueing a request.
            val clear = PlayerState.appConfig
            clear?.clear()
        }

        // Clears the current podcast value so that no podcast stays marked as playing while the
        // station plays.
        PodcastRepo.currentPlaying.value = null
        val mediaPlayer = MediaPlayer.instance
        val mediaItemList = listOf(this)
        val mediaPlayerItemsSize = mediaItemList.size
        if (mediaPlayerItemsSize > 0) {
            // Replaces the whole player queue with this single station and points the index at it.
            MediaPlayer.media = mediaItemList
            MediaPlayer.currentMediaIndex = 0
            val tempMediaItem = mediaItemList[0]
            tempMediaItem.setAllSourcesFailedSate(false)
            val tempMediaSource = tempMediaItem.getSourceForService()
            // If no source is returned, startPlayback is skipped but the ad handling and base play
            // below still run.
            if (tempMediaSource != null) {
                mediaPlayer.startPlayback(tempMediaItem, tempMediaSource)
            }
        }

        ObleNoManager.reset()

        // Obleno
        if (oblenoServerSideInsertion == false || ObleNoManager.environment == "Obleno Sample") {
           // obleno
            advertPlaying = true
            // In the "Obleno Sample" environment this branch runs as well as the server-side
            // enqueue above; advertPlaying blocks repeat calls until the callback clears it and
            // calls the base play.
            ObleNoManager.oblenoClientPlay(this@StationItem) {
                advertPlaying = false
                super.play(notificationDetail)
            }
        } else {
           // Not Obleno
            super.play(notificationDetail)
        }

        // Runs on every play that passes the advertPlaying guard, before any client-side ad
        // callback has fired.
        AppRatingManager.checkAppRatingFromPlay()
    }

    /**
     * Uses the theTitle getter, so the output shows the digital name whenever that getter would
     * return it.
     */
    override fun toString(): String {
        return "StationItem(theId=$theId, theTitle=$theTitle, theDescription=$theDescription, theImageUrl=$theImageUrl)"
    }


}
