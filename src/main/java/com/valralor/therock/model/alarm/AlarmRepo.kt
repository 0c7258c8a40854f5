/*
 * Holds alarm state for the whole process as a singleton: the current alarm, the station to play,
 * and LiveData copies of the player's current media item and source. The init block sets
 * AlarmProviderType.config to use AlarmReceiver and AppLifecycleManager the first time the object
 * is accessed, before any method runs. init() then copies service into currentService, subscribes
 * to MediaPlayer and loads alarm 0. clearDown() removes the subscription and clears
 * currentService.
 */
package com.valralor.therock.model.alarm

import androidx.lifecycle.MutableLiveData
import com.valralor.therock.model.station.StationItem
import com.valralor.therock.model.station.StationRepo
import com.renvolia.framework.alarm.AlarmItem
import com.renvolia.framework.lifecycle.AppLifecycleManager

import shared.framework.core.alarm.AlarmConfig
import shared.framework.core.alarm.AlarmProviderType
import shared.framework.core.model.alarm.Alarm
import shared.framework.core.model.media.MediaItem
import shared.framework.core.model.media.MediaSource
import shared.framework.core.model.media.PlayerListener
import shared.framework.core.player.MediaPlayer

object AlarmRepo:PlayerListener {
    var alarm:Alarm = AlarmItem(0)
    /**
     * Read once, when the object is first accessed, so later changes to StationRepo.playingStation
     * reach this field only if it is assigned again.
     */
    var service:StationItem? = StationRepo.playingStation.value
    val currentService = MutableLiveData<MediaItem>()
    val currentSource = MutableLiveData<MediaSource>()

    init {
        AlarmProviderType.config = AlarmConfig(
            receiverClass = AlarmReceiver::class.java,
            appLifecycleManager = AppLifecycleManager
        )
    }

    fun init() {
        currentService.value = service
        MediaPlayer.addListener(this)
        // Falls back to a new AlarmItem(0) when the lookup for 0 yields null.
        alarm = AlarmProviderType.alarms[0] ?: AlarmItem(0)
    }

    fun clearDown() {
        currentService.value = null
        MediaPlayer.removeListener(this)
    }

    /**
     * LiveData.value may only be set on the main thread, so both callbacks depend on MediaPlayer
     * calling them there.
     */
    override fun onServiceChanged(service: MediaItem?) {
        currentService.value = service
    }

    override fun onSourceChanged(source: MediaSource?) {
        currentSource.value = source
    }
}
