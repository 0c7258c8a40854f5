/*
 * Decides whether the high-quality stream is chosen: it always is when Logger.isOnWifi reports
 * true. Otherwise it is chosen only when the save-mobile-data preference is false; a missing
 * preference or config counts as true, so HQ is then declined.
 */
package com.valralor.therock.model.streamselect

import android.content.Context
import lib.app.state.PlayerState
import lib.player.sdk.data.media.MediaItem
import lib.player.sdk.data.media.MediaSource
import lib.player.sdk.data.media.StreamPlayer
import lib.player.sdk.playback.streamselect.StreamSelectBehaviour
import lib.player.sdk.util.Logger

class RovaStreamSelectBehaviour : StreamSelectBehaviour() {
    override fun shouldSelectHQStream(context: Context, service: MediaItem, source: MediaSource, player: StreamPlayer): Boolean {
        var enabled = true
        if (!Logger.isOnWifi(context)) {
            val saveMobileData = PlayerState.config?.prefs?.getBoolean("app_settings_save_mobile_data", true) ?: true
            if (saveMobileData) {
                enabled = false
            }
        }
        return enabled
    }
}
