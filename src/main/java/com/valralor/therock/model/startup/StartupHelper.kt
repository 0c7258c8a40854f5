/*
 * Runs app startup as a chain: core initialisation, then app-level repos and feeds, then the
 * remote config fetch, then API-level repos and feeds, ending with one status for the caller's
 * callback. The singleton holds shared state: isInitialising is raised when startup begins, and
 * startupCallbacks collects every callback passed in. Only the core-error path notifies all
 * collected callbacks; every other outcome goes only to the callback of the startup call that
 * began the chain. Feed loading runs in coroutines on the main dispatcher, so later steps and the
 * final status arrive after startup has returned.
 */
package com.valralor.therock.model.startup

import com.valralor.therock.model.AudioModeMonitor.AudioModeMonitor
import com.valralor.therock.model.obleno.ObleNoManager
import com.valralor.therock.model.advert.AdvertRepo
import com.valralor.therock.model.api.Api
import com.valralor.therock.model.apprating.AppRatingManager
import com.valralor.therock.model.download.DownloadRepo
import com.valralor.therock.model.help.HelpRepo
import com.valralor.therock.model.onair.OnAirRepo
import com.valralor.therock.model.onboarding.OnboardingRepo
import com.valralor.therock.model.podcast.PodcastRepo
import com.valralor.therock.model.region.RegionRepo
import com.valralor.therock.model.remoteconfig.RemoteConfigHelper
import com.valralor.therock.model.share.ShareRepo
import com.valralor.therock.model.show.ShowRepo
import com.valralor.therock.model.station.StationRepo
import com.valralor.therock.model.user.UserRepo

import com.instance.app.PlayerState
import com.radio.core.app.AppGlobals
import com.radio.core.app.Core
import com.radio.core.app.FeedLoader
import com.radio.core.framework.playback.PlayerHolder
import com.radio.core.framework.setup.CoreHolder
import com.radio.core.framework.setup.callback.CoreCallback
import com.radio.core.player.Player
import com.radio.core.player.PlayerErrorStrings
import com.radio.core.util.logDebug
import com.radio.core.util.logError
import com.radio.core.util.logInfo
import com.radio.core.util.logWarning

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

import java.util.ArrayList

object StartupHelper {
    /**
     * Receives the final startup outcome; although the parameter is typed Any, every call in this
     * object passes a StartupCallback.Status value.
     */
    interface StartupCallback {
        enum class Status {
            STATUS_INITIALISED,
            ALREADY_INITIALISED,
            STATUS_UNEXPECTED_ERROR
        }

        fun onCompleteWithStatus(status: Any)
    }

    /**
     * This flag is cleared by apiLevelContentLoaded and failedToLoadAppLevelContent, and also by
     * the ALREADY_INITIALISED and core error paths.
     */
    var isInitialising = false
    /**
     * Callbacks gathered across all startup calls, compared with equals when deduplicated; nothing
     * in this object removes them, so each stays eligible for notifyCallbacksWithStatus.
     */
    private val startupCallbacks = ArrayList<StartupCallback>()

    fun isAppInitialising(): Boolean = isInitialising

    /**
     * Entry point for the application - initialises core, then loads app level and API level content
     */
    fun startup(
        callback: StartupCallback,
        core: CoreHolder<Core>,
        player: PlayerHolder<Player>,
        appInstance: PlayerState.AppConfig,
    ) {
        // Registering the same instance twice would make the core-error path notify it twice, so
        // an equal callback is added only once.
        if (!startupCallbacks.contains(callback)) {
            startupCallbacks.add(callback)
        }

        isInitialising = true

        // Initialise app
        if (appInstance.initialised && core.isInitialised()) {
            // Both checks must hold; appInstance.initialised is set in this object only by
            // apiLevelContentLoaded, so a run that ended in a feed failure repeats the whole chain
            // on the next call.
            isInitialising = false
            callback.onCompleteWithStatus(StartupCallback.Status.ALREADY_INITIALISED)
        } else {
            // The next step is chosen by the status core reports to this anonymous callback, not
            // by the return of initialise.
            core.initialise(appInstance.application, object : CoreCallback {
                override fun onCompleteWithStatus(status: CoreCallback.Status) {
                    when (status) {
                        // ObleNo setup and attaching the player happen only on a fresh core
                        // initialisation. The ALREADY_INITIALISED branch goes straight to content
                        // loading.
                        CoreCallback.Status.STATUS_INITIALISED -> {
                            logInfo(this, "Core initialisation completed successfully")
                            // Init obleno manager
                            ObleNoManager.init()
                            // Attach the app's player
                            player.attach(appInstance.player)
                            // Only a fresh core initialisation sets up ObleNo and attaches the
                            // player before content loading starts.
                            loadAppLevelContent(callback, appInstance)
                        }
                        CoreCallback.Status.ALREADY_INITIALISED -> {
                            logInfo(this, "Core was already initialised")
                            loadAppLevelContent(callback, appInstance)
                        }
                        else -> {
                            logError(this, "There was a problem initialising Core")
                            isInitialising = false
                            // Unlike the feed-failure path, this path reports the error to every
                            // callback registered so far, including ones from earlier startup
                            // calls.
                            notifyCallbacksWithStatus(StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
                        }
                    }
                }
            })
        }

    }


    /**
     * Loads app level content needed before API level can be loaded
     */
    private fun loadAppLevelContent(callback: StartupCallback, appInstance: PlayerState.AppConfig) {
        logInfo(this, "loadAppLevelContent()")

        // These components receive the config values, or null when AppGlobals.configHolder is
        // null.
        Api.init(AppGlobals.configHolder?.values)
        RemoteConfigHelper.init(
            AppGlobals.configHolder?.values,
            PlayerState.appConfig?.firebaseConfig,
            appInstance.context
        )
        ShareRepo.init(AppGlobals.configHolder?.values)
        AudioModeMonitor.init(appInstance.context)
        RegionRepo.init()
        AdvertRepo.init()
        HelpRepo.init()
        AppRatingManager.init(appInstance.context)

        // Error text comes from the text section of the config; a missing key or missing config
        // leaves an empty string.
        val errors = PlayerErrorStrings(PlayerState.appConfig?.context)
        errors.connectionErrorText =
            AppGlobals.configHolder?.values?.getString("text", "connectionError") ?: ""
        errors.playbackErrorText =
            AppGlobals.configHolder?.values?.getString("text", "playbackError") ?: ""
        appInstance.player.errorStrings = errors

        // launch returns at once, so loadAppLevelContent returns before any feed has finished and
        // the outcome is decided inside this coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            val feeds = arrayListOf(
                RegionRepo.getFeed(),
                AdvertRepo.getFeed(),
                HelpRepo.getFeed(),
            )
            // Region, advert and help feeds are loaded together and must all succeed before the
            // remote config is fetched.
            val result = FeedLoader.loadAll(this, feeds)
            // Re-check the load state on every feed update
            result.feeds.openSubscription().consumeEach {
                if (result.isLoaded()) {
                    logDebug(result, "Feeds finished loading")
                    if (!result.isSuccessful()) {
                        logWarning(result, "Not all feeds were able to load")
                        // On app-level feed failure the remote config fetch and API-level loading
                        // are skipped, and only this call's callback gets STATUS_UNEXPECTED_ERROR.
                        failedToLoadAppLevelContent(callback)
                    } else {
                        logDebug(result, "All feeds loaded successfully")
                        loadFirebaseConfig(callback, appInstance)
                    }
                }
            }
        }
    }

    /**
     * Loads the Firebase config
     */
    private fun loadFirebaseConfig(callback: StartupCallback, appInstance: PlayerState.AppConfig) {
        // Loading continues to API-level content whether the fetch succeeds or fails, so a failed
        // fetch still leads on with whatever config is already active.
        RemoteConfigHelper.getRemoteConfig()?.fetchAndActivate()?.addOnCompleteListener {
            if (!appInstance.initialised) loadApiLevelContent(callback, appInstance)
        }?.addOnFailureListener {
            if (!appInstance.initialised) loadApiLevelContent(callback, appInstance)
        }
    }

    /**
     * Loads all API level content necessary for app launch, only called once the Firebase config fetch has finished
     */
    private fun loadApiLevelContent(callback: StartupCallback, appInstance: PlayerState.AppConfig) {
        logInfo(this, "loadApiLevelContent()")

        OnAirRepo.init()
        UserRepo.init()
        // These initialisers take the context, while the other repos here are initialised without
        // one.
        UserRepo.initNotificationsShows(appInstance.context)
        DownloadRepo.init()
        StationRepo.init()
        ShowRepo.init()
        OnboardingRepo.init()
        PodcastRepo.initContinueListeningEpisodes(appInstance.context)

        CoroutineScope(Dispatchers.Main).launch {
            // Station, show and onboarding feeds decide the final status; the on-air feed below is
            // not part of this check.
            val feeds = arrayListOf(StationRepo.getFeed(), ShowRepo.getFeed(), OnboardingRepo.getFeed())
            val result = FeedLoader.loadAll(this, feeds)
            // Re-check the load state on every feed update
            result.feeds.openSubscription().consumeEach {
                if (result.isLoaded()) {
                    logDebug(result, "Feeds finished loading")
                    if (!result.isSuccessful()) {
                        logWarning(result, "Not all feeds were able to load")
                        // API-level feed failure reuses the app-level failure path, so it also
                        // reports STATUS_UNEXPECTED_ERROR to this callback only.
                        failedToLoadAppLevelContent(callback)
                    } else {
                        logDebug(result, "All feeds loaded successfully")
                        apiLevelContentLoaded(callback, appInstance)
                    }
                }
            }
        }

        // Load the on-air feed separately; its result is not checked
        OnAirRepo.init()
        // The on-air feed loads in its own coroutine alongside the others, and its result never
        // affects the reported status.
        CoroutineScope(Dispatchers.Main).launch {
            FeedLoader.loadAll(this, arrayListOf(OnAirRepo.getFeed()))
        }
    }

    /**
     * Once API level content has been loaded, notify the callback
     */
    private fun apiLevelContentLoaded(callback: StartupCallback, appInstance: PlayerState.AppConfig) {
        logInfo(this, "Remote Config level content loaded")
        // Set before notifying, so the callback and any later startup call see the app as
        // initialised; together with core.isInitialised it enables the ALREADY_INITIALISED branch.
        appInstance.initialised = true
        callback.onCompleteWithStatus(StartupCallback.Status.STATUS_INITIALISED)
        AppRatingManager.updateLaunchStats()
        // Cleared only after the callback and the launch stats update, so isAppInitialising still
        // returns true while the callback runs.
        isInitialising = false
    }

    /**
     * If any app or API level content fails to load
     */
    private fun failedToLoadAppLevelContent(callback: StartupCallback) {
        logInfo(this, "App level content loaded")
        // The status is delivered before isInitialising is cleared, so the callback still sees the
        // app as initialising.
        callback.onCompleteWithStatus(StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
        isInitialising = false
    }

    /**
     * Notify all registered callbacks with the given status
     */
    private fun notifyCallbacksWithStatus(status: StartupCallback.Status) {
        // Notifies each callback in the order it was registered.
        for (i in 0 until startupCallbacks.size) {
            startupCallbacks[i].onCompleteWithStatus(status)
        }
    }
}
