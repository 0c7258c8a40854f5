/*
 * Records playback actions sent from the widget. onReceive checks the intent action against eight
 * strings built from this receiver's class name and, on a match, hands it to storePendingAction.
 */
package com.renvolia.framework.player.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renvolia.framework.utils.logging.log

/**
 * Intercepts media player actions sent from the widget and stores them as the pending
 * playback action.
 */
class WidgetActionReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Lives in the companion object, so one slot is shared by the whole process; each stored
         * action overwrites the previous one, so only the latest pending action is kept.
         */
        private var playbackAction: String? = null

        fun storePendingAction(action: String) {
            log("Store pending playback action $action")
            playbackAction = action
        }

    }

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.action?.let { action ->
            Companion.log("handle playback action: $action")
            // A null intent or action skips the whole block, and an action that matches none of
            // the eight strings is ignored and leaves any stored action in place.
            when (action) {
                "${WidgetActionReceiver::class.java.name}.action.PLAY" -> storePendingAction(action)
                "${WidgetActionReceiver::class.java.name}.action.STOP" -> storePendingAction(action)
                "${WidgetActionReceiver::class.java.name}.action.NEXT" -> storePendingAction(action)
                "${WidgetActionReceiver::class.java.name}.action.PREVIOUS" -> storePendingAction(action)
                "${WidgetActionReceiver::class.java.name}.action.FORWARD" -> storePendingAction(action)
                "${WidgetActionReceiver::class.java.name}.action.REWIND" -> storePendingAction(action)
                "${WidgetActionReceiver::class.java.name}.action.PAUSE" -> storePendingAction(action)
                "${WidgetActionReceiver::class.java.name}.action.DISCONNECT" -> storePendingAction(action)
            }
        }
    }
}
