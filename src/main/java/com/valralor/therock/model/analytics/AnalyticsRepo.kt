/*
 * Turns player events and screen actions into analytics events. As a player event listener, play,
 * stop and error events become action events. Public helpers build events for favourites,
 * subscriptions, notifications, shares and belt selections. Playback and helper events build their
 * properties on getDefaultProperties (device, app version and user or guest fields), and playback
 * events add details of the podcast or station held in playingService. A Handler timer fires every
 * ten minutes while the listener keeps it running, and audioPlayingTracker records when it started
 * so a duration can be reported. Events end in logActionAnalytics or logScreenAnalytics.
 */
package com.valralor.therock.model.analytics

import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import com.valralor.therock.model.AudioModeMonitor.AudioModeMonitor
import com.valralor.therock.model.onair.OnAirRepo
import com.valralor.therock.model.podcast.PodcastItem
import com.valralor.therock.model.podcast.PodcastRepo
import com.valralor.therock.model.show.BeltItem
import com.valralor.therock.model.show.ShowFeedDataItem
import com.valralor.therock.model.show.ShowItem
import com.valralor.therock.model.show.ShowRepo
import com.valralor.therock.model.station.StationItem
import com.valralor.therock.model.station.StationRepo
import com.valralor.therock.model.user.UserRepo
import com.valralor.therock.model.utils.Utils
import f.c.a.a1
import framework.app.settings.PlayerState
import framework.player.core.service.events.PlayState
import framework.player.core.service.events.PlayerEventListener
import framework.player.core.service.events.StreamType
import framework.player.core.playback.MediaPlayer
import framework.player.core.playback.items.Playable
import framework.player.core.logging.Logger
import j.x.b
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A singleton, so the playback state below is shared by every caller and by the player callbacks.
 */
object AnalyticsRepo : PlayerEventListener {

    /**
     * A single regex character class: each match is one character from the listed punctuation and
     * space set, replaced one at a time by escapeAlphaNumericCharacters.
     */
    private const val VALID_PATTERN = "[\\ \\*\\`\\~\\/\\.\\!\\?\\'\\_\\=\\#\\$\\%\\^\\&\\{\\;\\:\\!\\,\\(\\)]"
    /**
     * Output mode last read from AudioModeMonitor; it is refreshed in init and on each play event,
     * and is added as listen-device when non-null.
     */
    private var currentAudioListenMode: String? = null
    private var versionName: String? = null
    /**
     * Set on PLAYING and cleared on STOPPED; it decides whether detailed properties describe a
     * podcast, a station or neither.
     */
    private var playingService: Playable? = null

    /**
     * Wall-clock millis when the ten-minute timer was last started; 0 means not tracking, so no
     * duration is reported.
     */
    private var audioPlayingTracker: Long = 0
    /**
     * Time of the last audio-error event; starting at 0 lets the first error through the
     * two-second throttle.
     */
    private var lastErrorLog = 0L

    //Timer for tracking Audio in every 10-minutes for 10-Minutes
    private var hasPlayEvent: Boolean = false
    private var isAnalyticsEnabled: Boolean = false
    /**
     * Posts the ten-minute runnable; removing callbacks from it is how tracking stops.
     */
    private val analyticsTenMinutesUpdateHandler = Handler()
    private var analyticsTenMinutesUpdateRunnable: Runnable? = null

    //region Private Utils
    private fun disableTenMinutesUpdater() {
        // Resetting the tracker first means any later detailed properties omit audio-duration
        // until the timer is started again.
        audioPlayingTracker = 0L
        // Only the runnable currently stored is removed, which is why initTenMinutesUpdater calls
        // this before replacing it.
        analyticsTenMinutesUpdateRunnable?.let { analyticsTenMinutesUpdateHandler.removeCallbacks(it) }
    }

    /**
     * Builds the property set for play, stop and ten-minute events: defaults, then duration,
     * listen device, stream quality and content details from playingService.
     */
    private fun getDetailedPropertiesForAnalytics(isPodcast: Boolean): Properties {
        val properties = getDefaultProperties()

        //check the difference to determine the duration in seconds
        if (audioPlayingTracker > 0) {
            // Duration is measured from the timer start, not from the previous tick, so at the
            // second ten-minute tick it is about 1200 seconds.
            val difference = System.currentTimeMillis() - audioPlayingTracker
            // Conversion truncates, so 5900 ms becomes 5 seconds.
            val durationOfAudioPlayback = TimeUnit.MILLISECONDS.toSeconds(difference)
            Logger.logDebug(this, "RADIO_APP", "durationOfAudioPlayback inSeconds: $durationOfAudioPlayback")

            // Durations of 5 seconds or less are left out; at the play event the tracker was just
            // set, so the play event normally has no duration.
            if (durationOfAudioPlayback > 5) {
                properties.putValue("audio-duration", durationOfAudioPlayback)
            }
        }

        currentAudioListenMode?.let {
            properties.putValue("listen-device", it)
        }

        // Stream quality is only reported for radio; it follows the save-mobile-data setting,
        // which defaults to false, giving "high".
        if(!isPodcast) {
            val isSaveMobileData = PlayerState.appConfig?.sharedPreferences?.getBoolean("app_settings_save_mobile_data", false) ?: false
            if (isSaveMobileData) {
                properties.putValue("stream-quality", "low")
            } else {
                properties.putValue("stream-quality", "high")
            }
        }

        // If nothing is playing, or the item is neither a podcast nor a station, only the fields
        // above are present.
        playingService?.let {
            if (it is PodcastItem) {
                val podcastItem = it
                properties.putValue("content-type", "podcast")
                if(podcastItem.brandName != null) {
                    properties.putValue("radio-brand", podcastItem.brandName)
                } else {
                    properties.putValue("radio-brand", "")
                }
                properties.putValue("podcast", podcastItem.showName)
                properties.putValue("podcast-episode", podcastItem.theTitle)
                // podcast-genre is added only when the show for this episode is found in ShowRepo.
                val showById = ShowRepo.getShowById(podcastItem.showId)
                showById?.let { show ->
                    properties.putValue("podcast-genre", show.type)
                }
            } else if (it is StationItem) {
                val stationItem = it
                // radio-show is added only when OnAirRepo has an on-air show for this station's
                // id.
                val currentOnAirShow = OnAirRepo.getOnAir(stationItem.theId)
                currentOnAirShow?.let { show ->
                    Logger.logInfo(this, "RADIO_APP", "currentOnAirShow ${show.title}")
                    properties.putValue("radio-show", show.title)
                }
                properties.putValue("content-type", "radio")
                if(stationItem.brandName != null) {
                    properties.putValue("radio-brand", stationItem.brandName)
                } else {
                    properties.putValue("radio-brand", "")
                }
                properties.putValue("radio-channel", stationItem.theTitle)
                properties.putValue("channel-type", stationItem.type)
                val sharedPreferences = PlayerState.appConfig?.sharedPreferences
                // Without shared preferences no stream-type is reported.
                sharedPreferences?.let { prefs ->
                    var isStreamDigital = prefs.getBoolean("app_settings_digital_stream", true)
                    // While StationRepo.changingStreamType is set, the reported type is the
                    // opposite of the stored setting: stored true gives "non digital".
                    if(StationRepo.changingStreamType) {
                        isStreamDigital = !isStreamDigital
                    }
                    val streamYpe = if(isStreamDigital) "digital" else "non digital"
                    properties.putValue("stream-type", streamYpe)
                }
            }
        }

        return properties
    }

    /**
     * Opens the config asset and hands the stream to a1.N; a missing asset causes an IOException
     * that is logged, not thrown.
     */
    private fun initAdobe(context: Context?) {
        try {
            val configStream = context?.resources?.assets?.open("ADBMobileConfig.json")
            // The check and assignment happen under the lock on a1.O, so only the first non-null
            // stream stored is kept when callers race.
            synchronized(a1.O) {
                if (a1.N == null) {
                    a1.N = configStream
                }
            }
        } catch (e: IOException) {
            Logger.logError(this, e.message ?: "Could not read ADBMobile config")
        }
    }

    /**
     * Restarts the repeating ten-minute timer and marks the playback start time.
     */
    private fun initTenMinutesUpdater() {
        // Cancels any pending runnable first so repeated PLAYING events never leave two timers
        // running.
        disableTenMinutesUpdater()
        // Each run reposts itself, so ticks continue even while paused; only
        // disableTenMinutesUpdater stops them.
        analyticsTenMinutesUpdateRunnable = Runnable {
            // An event is logged only if the player is PLAYING at tick time; radio versus podcast
            // follows MediaPlayer.currentItem, not playingService.
            if (MediaPlayer.playStatus() == PlayState.PlayStatus.PLAYING) {
                if (MediaPlayer.currentItem is StationItem) {
                    logActionAnalytics("radio-ten-minutes", getDetailedPropertiesForAnalytics(false))
                } else {
                    logActionAnalytics("podcast-ten-minutes", getDetailedPropertiesForAnalytics(true))
                }
            }
            analyticsTenMinutesUpdateRunnable?.let { analyticsTenMinutesUpdateHandler.postDelayed(it, TimeUnit.MINUTES.toMillis(10)) }
        }

        // Set before the first post so the duration counts from this call.
        audioPlayingTracker = System.currentTimeMillis()
        analyticsTenMinutesUpdateRunnable?.let { analyticsTenMinutesUpdateHandler.postDelayed(it, TimeUnit.MINUTES.toMillis(10)) }
    }

    /**
     * Builds an audio-error event from repository state rather than playingService, so it works
     * even if playback never reached PLAYING.
     */
    private fun logAudioErrorEvent(isPodcast: Boolean) {
        //Check if it has been more than two seconds, to prevent
        //multiple analytics-error logs
        if (System.currentTimeMillis() - lastErrorLog < 2000L)
            return

        // Unlike the detailed properties, stream quality is added for podcasts too, and radio-show
        // comes from OnAirRepo.nowOnAir whatever the content type.
        val properties = getDefaultProperties()

        val isSaveMobileData = PlayerState.appConfig?.sharedPreferences?.getBoolean("app_settings_save_mobile_data", false)
                ?: false

        if (isSaveMobileData)
            properties.putValue("stream-quality", "low")
        else
            properties.putValue("stream-quality", "high")

        currentAudioListenMode?.let { properties.putValue("listen-device", it) }

        val currentOnAirShow = OnAirRepo.nowOnAir.value
        currentOnAirShow?.let { show ->
            Logger.logInfo(this, "RADIO_APP", "currentOnAirShow ${show.title}")
            properties.putValue("radio-show", show.title)
        }

        // isPodcast comes from the stream type being IP_OD in playerEventReceived.
        if (isPodcast) {
            properties.putValue("content-type", "podcast")
            properties.putValue("error-message", "Error playing podcast")
            val currentPodcastPlaying = PodcastRepo.currentPlaying.value
            currentPodcastPlaying?.let {podcastItem ->
                properties.putValue("radio-brand", podcastItem.brandName)
                properties.putValue("podcast", podcastItem.showName)
                properties.putValue("podcast-episode", podcastItem.theTitle)
            }
        } else {
            properties.putValue("content-type", "radio")
            properties.putValue("error-message", "Error streaming radio")
            val currentStationPlaying = StationRepo.playingStation.value
            currentStationPlaying?.let {stationItem ->
                properties.putValue("radio-brand", stationItem.brandName)
                // Uses the station's sortName here, whereas other events send theTitle as
                // radio-channel.
                properties.putValue("radio-channel", stationItem.sortName)
                properties.putValue("channel-type", stationItem.type)
            }
        }

        logActionAnalytics("audio-error", properties)
        // Stamped after logging, so skipped errors do not extend the two-second window.
        lastErrorLog = System.currentTimeMillis()
    }

    /**
     * Logged before playerEventReceived clears the timer, so the tracker still holds the start
     * time and the duration is included.
     */
    private fun logRadioStopActionEvent() {
        val propertiesStop = getDetailedPropertiesForAnalytics(false)
        logActionAnalytics("radio-stop", propertiesStop)
    }

    /**
     * Logs the play event and, when the output mode differs from the one stored at the last play,
     * an extra audio-send-to-device event.
     */
    private fun logSendToDeviceEventAndPlayActionEvent(isPodcast: Boolean) {
        var previousAudioListenMode: String? = null
        val sharedPreferences = PlayerState.appConfig?.sharedPreferences
        sharedPreferences?.let {
            // The previous mode must be read before the current one overwrites it in preferences
            // below.
            if (it.contains("PREVIOUS_LISTEN_MODE")) {
                previousAudioListenMode = it.getString("PREVIOUS_LISTEN_MODE", null)
                Logger.logDebug(this, "RADIO_APP", "previousAudioListenMode: $previousAudioListenMode")
            }

            //check if the mode is not what the user currently uses / do they change Audio-Output Mode in our Mobile-App
            currentAudioListenMode = AudioModeMonitor.getCurrentMode()
            Logger.logDebug(this, "RADIO_APP", "mwApp.currentAudioListenMode: $currentAudioListenMode")

            // commit writes synchronously, so the next play event reads this value even if it
            // arrives immediately.
            it.edit().putString("PREVIOUS_LISTEN_MODE", currentAudioListenMode).commit()
        }

        // The play event uses the freshly read listen mode.
        if (isPodcast) {
            logActionAnalytics("podcast-play", getDetailedPropertiesForAnalytics(true))
        } else {
            logActionAnalytics("radio-play", getDetailedPropertiesForAnalytics(false))
        }

        // With no stored previous mode (first play, or no preferences) no send-to-device event is
        // sent.
        if (previousAudioListenMode != null) {
            // Compared case-insensitively, so "Speaker" and "speaker" count as the same mode.
            if (!previousAudioListenMode!!.equals(currentAudioListenMode, ignoreCase = true)) {

                val properties = getDefaultProperties()
                if (isPodcast) {
                    properties.putValue("content-type", "podcast")
                } else {
                    properties.putValue("content-type", "radio")
                }

                properties.putValue("listen-device", currentAudioListenMode)
                Logger.logDebug(this, "RADIO_APP", "log SendToDevice Event")
                logActionAnalytics("audio-send-to-device", properties)
            }
        }
    }
    //endregion

    //region Public Utils
    fun escapeAlphaNumericCharacters(text: String?): String? {
        var returnString = text
        // A null input is returned as null.
        if (text != null) {
            val regex = Regex(VALID_PATTERN)
            returnString = text.replace(regex, "-")
            // Runs of hyphens collapse to one, then the result is lowercased: "Hello, World!"
            // becomes "Hello--World-", then "hello-world-".
            returnString = returnString.replace(Regex("\\-{2,}"), "-").lowercase(Locale.getDefault())
        }
        return returnString
    }

    /**
     * Builds the base properties: fixed device and endpoint values, the OS release, the model, the
     * app version when known, then user or guest fields.
     */
    fun getDefaultProperties(): Properties {
        val properties = Properties()
        properties.putValue("device-type", "androidphone")
        val deviceOS = "Android " + Build.VERSION.RELEASE
        properties.putValue("device-os", deviceOS)
        val appOrRemoteEndpoint = "ROVA app"
        properties.putValue("endpoint", appOrRemoteEndpoint)
        val deviceModel = Utils.getDeviceName()
        properties.putValue("device-type-info", deviceModel)
        // versionName is only set in init, so app-version is missing until init runs.
        if (versionName != null)
            properties.putValue("app-version", versionName)

        // Logged-in users send their own id, birth year, computed age and gender, each only when
        // present.
        if(UserRepo.isLoggedIn() && UserRepo.user != null) {
            val user = UserRepo.user

            user?.let {u ->
                u.theUid?.let {properties.putValue("user-id", it)}
                u.yob?.let {
                    properties.putValue("birth-year", it)
                    properties.putValue("age", Utils.getAge(it))
                }
                u.theGender?.let {properties.putValue("gender", it)}
                val gigyaMigratedData = u.gigyamigrated
                // With no migration data or no "date" entry the account is marked as the
                // not-migrated origin.
                if(gigyaMigratedData == null || gigyaMigratedData["date"] == null) {
                    //from firebase
                    properties.putValue("gigya-migrated", "firebase origin")
                } else {
                    properties.putValue("gigya-migrated","migrated")
                }
            }
        } else {
            // For users not logged in, guest fields are sent only if the preference key exists at
            // all; if it is missing, no user fields are added.
            val hasSkippedLoginOrGuest = PlayerState.appConfig?.sharedPreferences?.contains("USER_SKIPPED_LOGIN_OR_GUEST_PASS") == true
            if(hasSkippedLoginOrGuest) {
                val isSkipped = PlayerState.appConfig?.sharedPreferences?.getBoolean("USER_SKIPPED_LOGIN_OR_GUEST_PASS", false)
                // The stored flag true gives "skipped"; false gives "guest", and the same word
                // fills all four user fields.
                val skippedOrGuest = if(isSkipped == true) "skipped" else "guest"
                properties.putValue("user-id", skippedOrGuest)
                properties.putValue("birth-year", skippedOrGuest)
                properties.putValue("age", skippedOrGuest)
                properties.putValue("gender", skippedOrGuest)
            }
        }
        return properties
    }

    /**
     * Must run before events are logged so the app version and the starting listen mode are
     * available.
     */
    fun init(context: Context) {
        //Initialize Adobe config
        initAdobe(context)

        currentAudioListenMode = AudioModeMonitor.getCurrentMode()
        Logger.logDebug(this, "RADIO_APP", "mwApp.currentAudioListenMode: $currentAudioListenMode")
        versionName = Utils.getVersionName(context, AnalyticsRepo::class.java)
    }

    /**
     * Sends the action name with no properties, so no default fields are added.
     */
    fun logActionAnalytics(actionName: String) {
        b.h0(actionName, null)
        Log.d("Analytics", actionName)
    }

    /**
     * Sends the caller's properties as given; a null Properties sends no values.
     */
    fun logActionAnalytics(actionName: String, properties: Properties?) {
        b.h0(actionName, properties?.getValues())
        Log.d("Analytics", "$actionName, Properties: ${properties}")
    }

    /**
     * With addDefault true, the default values are added to the caller's own Properties object
     * before sending; a null Properties skips that step.
     */
    fun logActionAnalytics(actionName: String, properties: Properties?, addDefault: Boolean) {
        if(addDefault && properties != null) {
            properties.putAll(getDefaultProperties().getValues())
        }

        b.h0(actionName, properties?.getValues())
        Log.d("Analytics", "$actionName, Properties: ${properties}")
    }

    /**
     * This overload always sends the default properties with the screen name.
     */
    fun logScreenAnalytics(screenName: String) {
        b.j0(screenName, getDefaultProperties().getValues())
        Log.d("Analytics", screenName)
    }

    /**
     * Unlike the single-argument overload, no defaults are added here.
     */
    fun logScreenAnalytics(screenName: String, properties: Properties?) {
        b.j0(screenName, properties?.getValues())
        Log.d("Analytics", screenName)
    }
    //endregion

    //region Handy Methods
    fun logAllStationsFavouriteRadio(stationItem: StationItem?) {
        // A null station logs nothing; the same applies to the other nullable helpers below.
        stationItem?.let {
            // Spaces become hyphens for the screen name: "Rock Hits" gives
            // "all-stations-Rock-Hits".
            val screenNameSubstring = it.theTitle?.replace(" ", "-")
            val property = Properties()
            property.putValue("content-type", "radio")
            property.putValue("radio-brand", it.brandName)
            property.putValue("radio-channel", it.theTitle)
            property.putValue("screen-name", "all-stations-${screenNameSubstring}")
            logActionAnalytics("add-favourite", property, true)
        }
    }

    /**
     * subscribe chooses the event name; isEpisodeScreen chooses a show-specific screen name or the
     * all-podcasts one.
     */
    fun logFavouritePodcast(showItem: ShowItem?, isEpisodeScreen: Boolean, subscribe: Boolean) {
        showItem?.let {
            val screenNameSubstring = it.title?.replace(" ", "-")
            val property = Properties()
            property.putValue("content-type", "podcast")
            property.putValue("podcast", it.title)
            property.putValue("podcast-genre", it.type)
            property.putValue("screen-name", if(isEpisodeScreen) "podcast-${screenNameSubstring}" else "all-podcasts")
            currentAudioListenMode?.let { device ->
                property.putValue("listen-device", device)
            }
            logActionAnalytics(if(subscribe) "podcast-subscribe" else "podcast-unsubscribe", property, true)
        }
    }

    /**
     * isPlayer picks "player-radio-" or "channel-" as the screen-name prefix.
     */
    fun logFavouriteRadio(stationItem: StationItem?, isPlayer: Boolean) {
        stationItem?.let {
            val screenNameSubstring = it.theTitle?.replace(" ", "-")
            val property = Properties()
            property.putValue("content-type", "radio")
            property.putValue("radio-brand", it.brandName)
            property.putValue("radio-channel", it.theTitle)
            property.putValue("screen-name", if(isPlayer) "player-radio-${screenNameSubstring}" else "channel-${screenNameSubstring}")
            logActionAnalytics("add-favourite", property, true)
        }
    }

    /**
     * Same fields as logPodcastNotificationEnable, but the screen name is always the player's
     * episode list.
     */
    fun logPlayerPodcastNotificationEnable(showItem: ShowItem) {
        val screenNameSubstring = showItem.title?.replace(" ", "-")
        val property = Properties()
        property.putValue("content-type", "podcast")
        currentAudioListenMode?.let { device ->
            property.putValue("listen-device", device)
        }
        property.putValue("podcast", showItem.title)
        property.putValue("podcast-genre", showItem.type)
        property.putValue("screen-name", "player-podcast-episodes-${screenNameSubstring}")
        logActionAnalytics("podcast-notify", property, true)
    }

    /**
     * Looks up the belt title in the current show feed by beltPosition; belt-name is null when the
     * feed or its belts are not loaded.
     */
    fun logPodcastBeltSelect(showItem: ShowItem?, beltPosition: Int, positionInBelt: Int) {
        showItem?.let {
            val showFeedData: ShowFeedDataItem? = ShowRepo.shows.value
            val currentBelt: BeltItem? = showFeedData?.belts?.get(beltPosition)
            val property = Properties()
            property.putValue("belt-name", currentBelt?.title)
            // The belt index is sent unchanged, while the item position is made one-based below:
            // positionInBelt 0 is sent as 1.
            property.putValue("belt-position", beltPosition)
            property.putValue("position-in-belt", positionInBelt + 1)
            property.putValue("content-type", "podcast")
            property.putValue("podcast", showItem.title)
            property.putValue("radio-brand", showItem.brandName)
            property.putValue("screen-name", "all-podcasts")
            logActionAnalytics("podcast-selected", property, true)
        }
    }

    /**
     * The hero carousel has a fixed belt name and no belt-position; index 2 is sent as position 3.
     */
    fun logPodcastHeroBeltSelect(showItem: ShowItem, currentItemIndex: Int) {
        val property = Properties()
        property.putValue("belt-name", "podcast-hero")
        property.putValue("position-in-belt", currentItemIndex + 1)
        property.putValue("content-type", "podcast")
        property.putValue("podcast", showItem.title)
        property.putValue("radio-brand", showItem.brandName)
        property.putValue("screen-name", "all-podcasts")
        logActionAnalytics("podcast-selected", property, true)
    }

    /**
     * isEpisodeScreen picks a show-specific screen name or "all-podcasts".
     */
    fun logPodcastNotificationEnable(showItem: ShowItem, isEpisodeScreen: Boolean) {
        val screenNameSubstring = showItem.title?.replace(" ", "-")
        val property = Properties()
        property.putValue("content-type", "podcast")
        currentAudioListenMode?.let { device ->
            property.putValue("listen-device", device)
        }
        property.putValue("podcast", showItem.title)
        property.putValue("podcast-genre", showItem.type)
        property.putValue("screen-name", if(isEpisodeScreen) "podcast-${screenNameSubstring}" else "all-podcasts")
        logActionAnalytics("podcast-notify", property, true)
    }

    /**
     * Same fields as the other radio favourite helpers but with a fixed "search" screen name.
     */
    fun logSearchFavouriteRadio(stationItem: StationItem?) {
        stationItem?.let {
            val screenNameSubstring = it.theTitle?.replace(" ", "-")
            val property = Properties()
            property.putValue("content-type", "radio")
            property.putValue("radio-brand", it.brandName)
            property.putValue("radio-channel", it.theTitle)
            property.putValue("screen-name", "search")
            logActionAnalytics("add-favourite", property, true)
        }
    }

    /**
     * isPlayer adds a "player-" prefix to the episode-list screen name.
     */
    fun logSharePodcastEpisodeLink(showItem: ShowItem?, isPlayer: Boolean) {
        showItem?.let {
            val screenNameSubstring = it.title?.replace(" ", "-")
            val property = Properties()
            property.putValue("content-type", "podcast")
            property.putValue("podcast", it.title)
            property.putValue("podcast-genre", it.type)
            property.putValue("screen-name", if(isPlayer) "player-podcast-episodes-${screenNameSubstring}" else "podcast-episodes-${screenNameSubstring}" )
            logActionAnalytics("podcast-share-link", property, true)
        }
    }
    //endregion

    //region PlayerEventListener

    override fun playerEventReceived(evt: PlayState) {
        // Error events are handled before status, so an error is never also treated as a stop or
        // play.
        if(evt.event == PlayState.Event.ERROR) {
            // IP_OD streams are treated as podcasts; any other stream type is reported as radio.
            logAudioErrorEvent(evt.streamType == StreamType.IP_OD)
        } else {
            when (evt.status) {
                PlayState.PlayStatus.STOPPED -> {
                    // A radio-stop event needs both an IP stream and a station in playingService;
                    // stopping a podcast logs nothing.
                    if (evt.streamType == StreamType.IP) {
                        playingService?.let {
                            if (it is StationItem) {
                                logRadioStopActionEvent()
                            }
                        }
                    }
                    // Runs after the stop event so that event can still read the start time.
                    disableTenMinutesUpdater()
                    playingService = null
                }
                PlayState.PlayStatus.PLAYING -> {
                    // Set before the timer and the play event so both describe the item that just
                    // started.
                    playingService = if(evt.streamType == StreamType.IP_OD) {
                        PodcastRepo.currentPlaying.value
                    } else {
                        StationRepo.playingStation.value
                    }
                    // Every PLAYING event restarts the timer and resets the start time, so
                    // duration counts from the latest PLAYING event.
                    initTenMinutesUpdater()
                    logSendToDeviceEventAndPlayActionEvent(evt.streamType == StreamType.IP_OD) //Fires Event for Play-Action
                }
                else -> {

                }
            }
        }
    }

    //endregion
}
