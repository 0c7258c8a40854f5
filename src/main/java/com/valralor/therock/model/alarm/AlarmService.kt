/*
 * Handles a fired alarm by looking up the alarm by id, making sure the app has started, then
 * playing the station in AlarmRepo.service and stopping itself. handleAlarm does nothing when the
 * id has no alarm or PlayerState.current is null. Otherwise StartupHelper.startup reports a status
 * through a callback: both success statuses lead to playAlarmService, and any other status stops
 * the service at once. playAlarmService plays right away when snoozeMin is zero or less, and
 * otherwise waits snoozeMin minutes on a ticker first.
 */
package com.valralor.therock.model.alarm

import com.valralor.therock.model.startup.StartupHelper

import shared.app.state.PlayerState
import shared.framework.core.alarm.AlarmProviderType
import shared.framework.core.alarm.BaseAlarmService
import shared.framework.core.model.media.MediaItem
import shared.framework.core.app.AppGlobals
import shared.framework.core.player.MediaPlayer
import shared.framework.core.util.Logger
import shared.media.playback.play

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class AlarmService : BaseAlarmService() {
    override fun handleAlarm(alarmId: Int?) {
        AlarmProviderType.alarms[alarmId]?.let { alarmItem ->
            PlayerState.current?.let {
                StartupHelper.startup(object: StartupHelper.StartupCallback{
                    override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                        when(status) {
                            StartupHelper.StartupCallback.Status.STATUS_INITIALISED -> {
                                Logger.debug(this, "App initialisation successful starting alarm service")
                                // AlarmRepo.service is read when startup completes, not when the
                                // alarm was set, so it plays whatever station the repo holds at
                                // that moment.
                                playAlarmService(alarmItem.snoozeMin, AlarmRepo.service)
                            }
                            StartupHelper.StartupCallback.Status.ALREADY_INITIALISED -> {
                                Logger.debug(this, "The app was already initialised starting alarm service")
                                playAlarmService(alarmItem.snoozeMin, AlarmRepo.service)
                            }
                            else -> {
                                Logger.error(this, "There was a problem initialising the app")
                                stopSelf()
                            }
                        }
                    }
                },
                    AppGlobals,
                    MediaPlayer,
                    it
                )
            }
        }
    }

    private fun playAlarmService(snoozeMin:Int, service:MediaItem?) {
        if (snoozeMin > 0) {
            // The multiplication is done in Long so that large snooze values do not overflow Int;
            // for example, 5 minutes gives 300000 ms.
            val time = (60 * 1000).toLong() * snoozeMin.toLong()
            // the ticker fires at once, so the second tick marks the end of the snooze
            ticker(delayMillis = time, initialDelayMillis = 0).let { t ->
                CoroutineScope(Dispatchers.Main).launch {
                    val iterator = t.iterator()
                    while (iterator.hasNext()) {
                        iterator.next()
                        t.receive()
                        service?.let {
                            it.play()
                        }
                        // Cancelling the ticker stops further ticks, so playback and stopSelf run
                        // only once per alarm.
                        t.cancel()
                        stopSelf()
                    }
                }
            }
        } else {
            // A null service skips playback but still stops the service.
            service?.let {
                it.play()
            }
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSnooze(alarmId: Int?) {
    }

    override fun onCancel(alarmId: Int?) {
    }
}
