/*
 * Passes ad-player lifecycle events on to the shared OMSDK model held in OmsdkPlugin.omsdkModel.
 * The player reference is stored when the first ad is about to initialize and cleared once all ads
 * complete. Volume changes and tracking setup read the volume from that reference. Tracking starts
 * on DidStartPlaying and ends on DidFinishPlaying or a playback error. Quartile, pause, resume,
 * skip and complete events are forwarded in between. Each model call is skipped while the model is
 * null, and several event types are only logged.
 */
package com.obleno.omsdk.a

import com.ad.core.ProxyPlayer
import com.ad.core.adBaseManager.AdEvent.Type.Other.AdAdded
import com.ad.core.adBaseManager.AdEvent.Type.Other.AdRemoved
import com.ad.core.adBaseManager.AdEvent.Type.Other.Error
import com.ad.core.adBaseManager.AdEvent.Type.Other.Prepare
import com.ad.core.adBaseManager.AdEvent.Type.Other.VolumeChanged
import com.ad.core.adBaseManager.AdEvent.Type.Position.Complete
import com.ad.core.adBaseManager.AdEvent.Type.Position.FirstQuartile
import com.ad.core.adBaseManager.AdEvent.Type.Position.Midpoint
import com.ad.core.adBaseManager.AdEvent.Type.Position.ThirdQuartile
import com.ad.core.adBaseManager.AdEvent.Type.State
import com.ad.core.adBaseManager.AdEvent.Type.State.AdUpdated
import com.ad.core.adBaseManager.AdEvent.Type.State.DidFinishPlaying
import com.ad.core.adBaseManager.AdEvent.Type.State.DidPausePlaying
import com.ad.core.adBaseManager.AdEvent.Type.State.DidResumePlaying
import com.ad.core.adBaseManager.AdEvent.Type.State.DidSkip
import com.ad.core.adBaseManager.AdEvent.Type.State.DidStartPlaying
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.ModuleConnector
import com.ad.core.module.ModuleEvent
import com.obleno.common.log.DefaultLogger
import com.obleno.omsdk.plugin.OmsdkPlugin

class OmsdkModuleConnector: ModuleConnector {

    /**
     * This is null until FirstAdWillInitialize and again after AllAdsCompleted. While it is null,
     * volume changes are dropped and tracking starts at full volume 1.0.
     */
    private var player: ProxyPlayer? = null

    override fun onEventReceived(event: ModuleEvent) {
        val TAG_LOG = "OmsdkPlugin"

        when (event.type) {
            State.FirstAdWillInitialize -> {
                DefaultLogger.d(TAG_LOG, "Event.State.FirstAdWillInitialize --> Saving adPlayer instance")
                player = event.adBaseManagerForModules.player;
                DefaultLogger.d(TAG_LOG, "AdBaseManager created");

            }

            // Prepare, AdAdded and AdRemoved are only logged and never touch the model.
            Prepare -> {
                DefaultLogger.d(TAG_LOG, "Event.Other.Prepare");
            }

            AdAdded -> {
                DefaultLogger.d(TAG_LOG, "Event.Other.AdAdded");
            }

            AdRemoved -> {
                DefaultLogger.d(TAG_LOG, "Event.Other.AdRemoved");
            }

            VolumeChanged -> {
                // With no stored player the volume is null, so the change is not forwarded.
                val volume = player?.volume;
                volume?.let {
                    val omsdkModel = OmsdkPlugin.omsdkModel
                    omsdkModel?.onPlayerVolumeChange(
                            volume = volume
                    );
                }
            }

            // A playback error both reports the message and finishes tracking, unlike the generic
            // Error below, which only reports it.
            State.PlaybackError -> {
                DefaultLogger.d(TAG_LOG, "Event.State.PlaybackError - ${event.error?.message}");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                // A missing error or message is sent as the literal "(null message)", so the
                // callback always receives a string.
                omsdkModel?.callback?.onError(error = event.error?.message ?: "(null message)");
                omsdkModel?.finishOmsdkTracking();
            }

            Error -> {
                DefaultLogger.d(TAG_LOG, "Event.Other.Error - ${event.error?.message}");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                omsdkModel?.callback?.onError(error = event.error?.message ?: "(null message)");
            }

            State.NotUsed -> {
                DefaultLogger.d(TAG_LOG, "Event.State.NotUsed");
            }

            State.Initialized -> {
                DefaultLogger.d(TAG_LOG, "Event.State.Initialized - Ad Initialized");
            }

            State.ReadyForPlay -> {
                // ReadyForPlay only logs, and tracking waits for DidStartPlaying.
                DefaultLogger.d(TAG_LOG, "Event.State.ReadyForPlay - Ad ${event.ad?.id} - did finish loading");
            }

            DidStartPlaying -> {
                DefaultLogger.d(TAG_LOG, "Event.State.DidStartPlaying - Ad ${event.ad?.id} - did start playing");
                setUpAndStartTracking(event = event);
            }

            DidResumePlaying -> {
                DefaultLogger.d(TAG_LOG, "Event.State.DidResumePlaying: Ad ${event.ad?.id} - did resume playing");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                omsdkModel?.onResume();
            }

            DidPausePlaying -> {
                DefaultLogger.d(TAG_LOG, "Event.State.DidPausePlaying - Ad ${event.ad?.id} - did pause playing");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                omsdkModel?.onPause();
            }

            DidFinishPlaying -> {
                DefaultLogger.d(TAG_LOG, "Event.State.DidFinishPlaying - Ad ${event.ad?.id} - did finish playing");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                // Tracking is finished when each ad ends, but the player is kept until
                // AllAdsCompleted, so the next ad can still read its volume.
                omsdkModel?.finishOmsdkTracking();
            }

            State.AllAdsCompleted -> {
                DefaultLogger.d(TAG_LOG, "Event.State.AllAdsCompleted - Ad - all ads did finish playing (trigger Omsdk ad session end)");
                // Volume events that arrive before the next FirstAdWillInitialize are ignored from
                // here on.
                player = null;
            }

            DidSkip -> {
                DefaultLogger.d(TAG_LOG, "Event.State.DidSkip - Ad DidSkip");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                // A skip only notifies the model; no finish call is made here.
                omsdkModel?.onSkip();
            }

            AdUpdated -> {
                DefaultLogger.d(TAG_LOG, "Event.State.AdUpdated: - AdUpdated")
            }

            FirstQuartile -> {
                DefaultLogger.d(TAG_LOG, "Event.Position.FirstQuartile: Ad ${event.ad?.id} - first quartile");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                omsdkModel?.onFirstQuartile();
            }

            Midpoint -> {
                DefaultLogger.d(TAG_LOG, "Event.Position.Midpoint: Ad ${event.ad?.id} - midpoint");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                omsdkModel?.onMidpoint();
            }

            ThirdQuartile -> {
                DefaultLogger.d(TAG_LOG, "Event.Position.ThirdQuartile: Ad ${event.ad?.id} - third quartile");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                omsdkModel?.onThirdQuartile();
            }

            // This reports the position milestone only; tracking itself is finished by
            // DidFinishPlaying.
            Complete -> {
                DefaultLogger.d(TAG_LOG, "Event.Position.Complete: Ad ${event.ad?.id} - complete");
                val omsdkModel = OmsdkPlugin.omsdkModel;
                omsdkModel?.onComplete();
            }
            
            // Event types not listed in this when block fall to the empty else branch and are
            // ignored.
            State.Unknown -> {
                DefaultLogger.d(TAG_LOG, "Event.State.Unknown");
            }

            else -> {}
        }
    }

    /**
     * This runs when the manager becomes available and only prepares the OMSDK factories. It does
     * nothing if the model is null.
     */
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        DefaultLogger.d("OmsdkPlugin", "AdBaseManager created - Setting up OMSDK Factories")
        val omsdkModel = OmsdkPlugin.omsdkModel
        omsdkModel?.setupOmsdkFactories()
    }

    /**
     * This does nothing when the event carries no ad. Otherwise it hands the model the ad's
     * verifications, apparent type, id, skip offset and duration, along with the current volume
     * and the view id.
     */
    fun setUpAndStartTracking(event: ModuleEvent) {
        if (event.ad != null) {
            val omsdkModel = OmsdkPlugin.omsdkModel;

            // The fallback duration is 60*60*24 = 86400 seconds. The initial volume falls back to
            // 1.0 when no player is stored, for example after AllAdsCompleted.
            omsdkModel?.setupAndStartOmsdkTracking(
                vastVerifications = event.ad!!.allVastVerifications,
                adType = event.ad!!.apparentAdType(),
                adId = event.ad!!.id,
                skipOffset = event.ad!!.skipOffset,
                // Ads without a duration are treated as lasting one day
                duration = event.ad!!.duration ?: (60 * 60 * 24).toDouble(),
                initialPlayerVolume = player?.volume ?: 1.0f,
                videoViewId = event.adBaseManagerForModules.videoViewId
            )
        }
    }
}
