/*
 * Mutable holder for the content and control flags of a player notification. Only id is fixed at
 * construction; every other field can be changed later, and all of them have defaults.
 */
package com.renvolia.framework.base.player

import android.graphics.Bitmap

/**
 * id is nullable, so passing null explicitly stores null instead of the default.
 */
class AIMPlayerNotificationDetail(val id: Int? = DEFAULT_NOTIFICATION_ID,
                                  var icon: Int? = null,
                                  var largeImageUrl: String? = null,
                                  var largeImage: Bitmap? = null,
                                  var tickerText: String? = null,
                                  var subText: String? = null,
                                  var messageTitle: String? = null,
                                  var messageText: String? = null,
                                  var playbackState: AIMAudioEvent.PlaybackState = AIMAudioEvent.PlaybackState.UNKNOWN,
                                  var canPause: Boolean = false,
                                  var hasNext: Boolean = false,
                                  var hasPrevious: Boolean = false,
                                  var isRemoteConnection: Boolean = false) {

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 12345678
    }

    /**
     * Leaves out subText, hasNext, hasPrevious and isRemoteConnection; quoted fields print as
     * 'null' when unset.
     */
    override fun toString(): String {
        return "id=$id, icon=$icon, largeImage=$largeImage, largeImageUrl=$largeImageUrl, tickerText='$tickerText', " +
                "messageTitle='$messageTitle', messageText='$messageText', playbackState=$playbackState, canPause=$canPause"
    }

}
