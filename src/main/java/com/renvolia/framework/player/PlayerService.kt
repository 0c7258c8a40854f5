/*
 * Routes playback commands that arrive by intent to the MediaPlayer singleton, whether the intent
 * comes through a bind or a start. Both paths end in handleAction, and onBind first registers the
 * service with MediaPlayer and then returns MediaPlayer as the binder.
 */
package com.renvolia.framework.player

import android.content.Intent
import android.os.IBinder
import media.framework.modules.player.MediaPlayer
import media.framework.modules.player.service.BasePlayerService
import media.framework.modules.utils.log

/**
 * Player service: binds clients to the [MediaPlayer] and carries out the playback actions
 * sent to it by intent.
 */
class PlayerService : BasePlayerService() {

    /**
     * Matches the action against strings prefixed with this class's name, so
     * "com.renvolia.framework.player.PlayerService.action.NEXT" calls next(false); a null intent,
     * a null action or an unknown action does nothing.
     */
    fun handleAction(intent: Intent?) {
        if (intent == null) return
        val action = intent.action
        log("action: $action")
        when (action) {
            "${PlayerService::class.java.name}.action.PLAY" -> MediaPlayer.play()
            "${PlayerService::class.java.name}.action.STOP" -> MediaPlayer.stop()
            "${PlayerService::class.java.name}.action.NEXT" -> MediaPlayer.next(false)
            "${PlayerService::class.java.name}.action.PREVIOUS" -> MediaPlayer.previous()
            "${PlayerService::class.java.name}.action.FORWARD" -> MediaPlayer.forward()
            "${PlayerService::class.java.name}.action.REWIND" -> MediaPlayer.rewind()
            "${PlayerService::class.java.name}.action.PAUSE" -> MediaPlayer.pause()
            "${PlayerService::class.java.name}.action.DISCONNECT" -> { MediaPlayer.disconnect() }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        log("onServiceBound()")
        // This runs before handleAction, so the service is registered with MediaPlayer before any
        // action in the binding intent is carried out.
        MediaPlayer.internalOnServiceBound(this)
        log("enterForeground()")
        handleAction(intent)
        return MediaPlayer
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        handleAction(intent)
        // The service is not sticky: if the system kills it, it is not recreated until another
        // start intent arrives.
        return START_NOT_STICKY
    }

}
