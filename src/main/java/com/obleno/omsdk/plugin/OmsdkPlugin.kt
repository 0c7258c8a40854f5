/*
 * Connects an ad measurement model to the ad SDK's module system and turns playback events into
 * tracker calls. `initialize` builds and starts an `OmsdkModel` and subscribes to it. If the model
 * reports itself started, the model's listeners are told initialization finished, and this
 * object's handler adds `moduleConnector` to `ModuleManager`. The connector then builds audio and
 * video tracker factories once an `AdBaseManagerForModules` arrives, and maps each ad event onto
 * the model's current tracker. `uninitialize` reverses these steps. The shared state is the
 * `initialized` flag, `omsdkModel` and the connector's `adPlayer`.
 */
package com.obleno.omsdk.plugin

import com.ad.core.AdSDK
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.ModuleConnector
import com.ad.core.module.ModuleEvent
import com.ad.core.module.ModuleLifecycle
import com.ad.core.module.ModuleManager
import com.ad.core.utils.common.extension.stackTraceString
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.DefaultLogger
import com.obleno.omsdk.plugin.config.ConfigOmsdkPlugin
import com.obleno.omsdk.plugin.internal.OmsdkModelInterface

import shared.ads.sdk.model.OmsdkModel
import shared.ads.sdk.tracking.OmsdkAppContext
import shared.ads.sdk.tracking.OmsdkContentProvider
import shared.ads.sdk.tracking.OmsdkFactory
import shared.ads.sdk.tracking.OmsdkTrackerFactory
import shared.ads.sdk.tracking.OmsdkVerificationProvider
import shared.ads.sdk.omid.OmsdkMediaType

import kotlinx.coroutines.launch

/**
 * As a Kotlin object there is one instance per process, so the model and flag below are shared by
 * every caller of the lifecycle methods.
 */
object OmsdkPlugin: ModuleLifecycle<ConfigOmsdkPlugin>, OmsdkModelInterface.Listener {

    override val configClass = ConfigOmsdkPlugin::class
    override val moduleId = "omsdk"

    /**
     * Set only by initialize and cleared by uninitialize; every use in the connector is null-safe,
     * so events arriving without a model do nothing.
     */
    internal var omsdkModel: OmsdkModel? = null

    /**
     * Guards both lifecycle methods so repeated calls are no-ops; it is set before the model is
     * built, so a second initialize call made during start() also returns early.
     */
    private var initialized = false


    init {
        DefaultLogger.d("OmsdkPlugin", "OMSDK Plugin init entered")
    }

    override fun initialize(config: ConfigOmsdkPlugin, callback: (() -> Unit)?) {

       // A repeated call still runs the callback, so a caller waiting on it is not left hanging.
       if (initialized) {
           callback?.invoke()
           return
       }
        initialized = true

        omsdkModel = OmsdkModel(AdSDK.applicationContext)
        omsdkModel?.apply {
            if (!started) {
                start()
            }
            // Subscribing before the notification step below means this object is among the
            // listeners that receive onInitializationFinish.
            addListener(this@OmsdkPlugin)
        }
        // Tell the registered listeners that the started model is ready
        omsdkModel?.apply {
            // Only a started model triggers the notification; if start() leaves started false, the
            // connector is never added and no ad events reach this plugin. Entries whose get()
            // yields null are skipped.
            if (started) {
                listeners.forEach { it.get()?.onInitializationFinish() }
            }
        }

        // Runs after the notification, so when the model started, the connector is already
        // registered by the time the caller continues.
        callback?.invoke()
    }


    override fun validatedConfiguration(config: Any): ConfigOmsdkPlugin {
        // Any configuration of another type is replaced by a default one rather than rejected.
        return config as? ConfigOmsdkPlugin ?: defaultConfiguration()
    }

    override fun defaultConfiguration(): ConfigOmsdkPlugin {
        return ConfigOmsdkPlugin()
    }

    override fun uninitialize() {
        if (!initialized) return
        initialized = false

        // Removing the connector first stops further events from reaching a model that is about to
        // be stopped.
        ModuleManager.remove(moduleConnector)

        omsdkModel?.apply {
            removeListener(this@OmsdkPlugin)
        }
        omsdkModel?.apply {
            if (started) {
                stop()
            }
        }
        // With the model gone, every omsdkModel?. call in the connector becomes a no-op until
        // initialize runs again.
        omsdkModel = null
    }


    override fun onInitializationFinish() {
        // Registration happens only here, which ties event delivery to the model having started.
        ModuleManager.add(moduleConnector)
    }

    /**
     * Receives the SDK's manager and ad events; its tracker calls act on omsdkModel's current
     * tracker, which may be null between ads.
     */
    internal val moduleConnector = object: ModuleConnector {

        // Captured at FirstAdWillInitialize, read at DidStartPlaying for the starting volume,
        // cleared at AllAdsCompleted.
        var adPlayer: AdPlayer? = null
        override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
            DefaultLogger.d("OmsdkPlugin", "AdBaseManager created - Setting up OMSDK Factories")
            omsdkModel?.apply {
                // Factories are built only when the model has a context; otherwise audioFactory
                // and videoFactory keep whatever values they had.
                context?.let {
                    val appContext = OmsdkAppContext(it)
                    // One OmsdkFactory is shared by both tracker factories, which differ only in
                    // media type.
                    val factory = OmsdkFactory(OmidPartner.partner, appContext, it)
                    audioFactory =
                        OmsdkTrackerFactory(
                            factory, OmsdkVerificationProvider, OmsdkContentProvider,
                            OmsdkMediaType.AUDIO,
                        )
                    videoFactory = OmsdkTrackerFactory(
                        factory, OmsdkVerificationProvider, OmsdkContentProvider,
                        OmsdkMediaType.VIDEO,
                    )

                }
            }
        }

        override fun onEventReceived(event: ModuleEvent) {
            when (event.type) {
                AdEvent.Type.State.FirstAdWillInitialize -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.State.FirstAdWillInitialize --> Saving adPlayer instance"
                    )
                    adPlayer = event.adBaseManagerForModules.adPlayer
                    DefaultLogger.d("OmsdkPlugin", "AdBaseManager created")

                }

                AdEvent.Type.Other.Prepare -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.Other.Prepare")
                }
                AdEvent.Type.Other.AdAdded -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.Other.AdAdded")
                }
                AdEvent.Type.Other.AdRemoved -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.Other.AdRemoved")
                }
                AdEvent.Type.Other.VolumeChanged -> {
                    // The value is read from extraAdData by its raw key; a missing map yields null
                    // here.
                    val volume = event.extraAdData?.getValue(AdEvent.ExtraAdDataKeys.EVENT_VOLUME_KEY.rawValue)
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.Other.VolumeChanged : $volume"
                    )
                    omsdkModel?.let { omsdk ->
                        (volume as? Float ?: 1.0f).let { volume ->
                            omsdk.tracker?.apply {
                                // Tracker calls run as coroutines in the tracker's own scope and
                                // are not awaited, so this handler returns before the call
                                // completes.
                                scope.launch { setVolume(volume) }
                            }
                        }
                    }
                }
                AdEvent.Type.Other.Error -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.Other.Error - ${event.error?.message}")
                    // A null message is replaced with a placeholder string so onError always
                    // receives text.
                    omsdkModel?.onError(event.error?.message ?: "(null message)")
                }
                AdEvent.Type.State.PlaybackError -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.State.PlaybackError - ${event.error?.message}")
                    omsdkModel?.onError(event.error?.message ?: "(null message)")
                    // finish() is launched on the tracker captured by apply, so clearing the field
                    // on the next line does not stop that launched call.
                    omsdkModel?.tracker?.apply {
                        scope.launch { finish() }
                    }
                    // Later position and state events for this ad then find no tracker and do
                    // nothing.
                    omsdkModel?.tracker = null
                }
                AdEvent.Type.State.NotUsed -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.State.NotUsed")
                }
                AdEvent.Type.State.Initialized -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.State.Initialized - Ad Initialized")
                }
                AdEvent.Type.State.ReadyForPlay -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.State.ReadyForPlay - Ad ${event.ad?.id} - did finish loading"
                    )
                }
                AdEvent.Type.State.DidStartPlaying -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.State.DidStartPlaying - Ad ${event.ad?.id} - did start playing")

                    // With no ad attached, this returns from onEventReceived entirely and no
                    // tracking is set up.
                    val ad = event.ad ?: return
                    omsdkModel?.apply {
                        val verifications = ad.allVastVerifications
                        val adType = ad.apparentAdType()
                        val adId = ad.id
                        val skipOffset = ad.skipOffset
                        // A missing duration falls back to 86400.0.
                        val duration = ad.duration?.toDouble() ?: 86400.0
                        // If FirstAdWillInitialize was never seen, adPlayer is null and the
                        // starting volume is 1.0f.
                        val volume = adPlayer?.volume ?: 1.0f
                        val videoView = event.adBaseManagerForModules.videoViewId
                        // A setup failure is not rethrown; it is reported as an analytics event so
                        // playback continues without measurement.
                        try {
                            setupOmsdkTracking(
                                verifications, adType, adId, skipOffset, duration, volume, videoView
                            )
                        } catch (e: Exception) {
                            val errorString = e.stackTraceString()
                            // The stack trace is cut to its first 200 characters to bound the size
                            // of the logged info.
                            val info = mapOf<String, String?>(
                                "error" to SDKError.SDKErrorCode.UNABLE_TO_CREATE_OMSDK_TRACKER.rawValue.toString(),
                                "errorMessage" to errorString.take(200)
                            )
                            // This local event shadows the handler's event parameter inside the
                            // catch block.
                            val event = AnalyticsEvent(
                                eventName = "omsdk-prepare-error",
                                moduleName = "OMSDK",
                                level = AnalyticsCollector.Level.ERROR,
                                info = info
                            )
                            // When AdSDK.analytics is null the error event is dropped.
                            AdSDK.analytics?.log(event)
                        }
                    }

                }
                AdEvent.Type.State.DidResumePlaying -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.State.DidResumePlaying: Ad ${event.ad?.id} - did resume playing"
                    )
                    omsdkModel?.tracker?.apply {
                        scope.launch { resume() }
                    }
                }

                AdEvent.Type.State.DidPausePlaying -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.State.DidPausePlaying - Ad ${event.ad?.id} - did pause playing"
                    )
                    omsdkModel?.tracker?.apply {
                        scope.launch { pause() }
                    }
                }

                AdEvent.Type.State.DidFinishPlaying -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.State.DidFinishPlaying - Ad ${event.ad?.id} - did finish playing"
                    )
                    omsdkModel?.apply {
                        tracker?.apply {
                            scope.launch { finish() }
                        }
                        // The field is cleared right after launching finish(), so later events for
                        // this ad do nothing once it has finished.
                        tracker = null
                    }
                }

                AdEvent.Type.State.AllAdsCompleted -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.State.AllAdsCompleted - Ad - all ads did finish playing (trigger Omsdk ad session end)"
                    )
                    // Only the cached player is dropped here; the tracker was already cleared by
                    // DidFinishPlaying or PlaybackError.
                    adPlayer = null
                }

                AdEvent.Type.State.DidSkip -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.State.DidSkip - Ad DidSkip")
                    omsdkModel?.tracker?.apply {
                        scope.launch { skip() }
                    }
                }
                AdEvent.Type.State.AdUpdated -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.State.AdUpdated: - AdUpdated")
                }

                AdEvent.Type.Position.FirstQuartile -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.Position.FirstQuartile: Ad ${event.ad?.id} - first quartile"
                    )
                    omsdkModel?.tracker?.apply {
                        scope.launch { firstQuartile() }
                    }
                }

                AdEvent.Type.Position.Midpoint -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.Position.Midpoint: Ad ${event.ad?.id} - midpoint"
                    )
                    omsdkModel?.tracker?.apply {
                        scope.launch { midpoint() }
                    }
                }

                AdEvent.Type.Position.ThirdQuartile -> {
                    DefaultLogger.d(
                        "OmsdkPlugin",
                        "Event.Position.ThirdQuartile: Ad ${event.ad?.id} - third quartile"
                    )
                    omsdkModel?.tracker?.apply {
                        scope.launch { thirdQuartile() }
                    }
                }

                AdEvent.Type.Position.Complete -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.Position.Complete: Ad ${event.ad?.id} - complete")
                    omsdkModel?.tracker?.apply {
                        scope.launch { complete() }
                    }
                }

                // Unknown is only logged; any event type not listed falls into the empty else
                // branch and is ignored.
                AdEvent.Type.State.Unknown -> {
                    DefaultLogger.d("OmsdkPlugin", "Event.State.Unknown")
                }
                else -> {

                }
            }
        }
    }

}
