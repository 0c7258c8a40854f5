package com.renvolia.framework.download

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.renvolia.framework.utils.logging.d

/**
 * The service that manages downloads.
 */
class DownloadService : Service() {

    /**
     * Starts the pending download or cancels the request named in the extras, depending on the intent's action.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null)
            return

        val action = intent.action
        d(this, "action: ${action}")

        // Start needs an exact action match and replays the manager's pending request. Cancel
        // matches by prefix, so any action beginning with the cancel name is treated as a cancel.
        if (action == null)
            return
        else if (action == "${DownloadService::class.java.name}.action.START_DOWNLOAD") {
            DownloadManager.startDownload()
        } else if (action.startsWith(
                "${DownloadService::class.java.name}.action.CANCEL_DOWNLOAD"
            )
        ) {
            val extras = intent.extras
            // getInt returns 0 when the key is absent, so requestId is null only when the intent
            // has no extras.
            val requestId: Int? = extras?.getInt("request_id")
            if (requestId != null)
                DownloadManager.cancel(requestId)
        }
    }

    /**
     * Called when a client binds to the service.
     * Registers the service with the [DownloadManager] and handles the intent's start or cancel action.
     * @param intent [Intent] passed to service for binding request.
     * @return The [IBinder] of the service
     */
    override fun onBind(intent: Intent?): IBinder? {
        d(this, "onServiceBound()")

        // Registers this service on the DownloadManager object, which also restarts its
        // notification helper with this bind's start time.
        DownloadManager.onServiceBound(this)

        // Runs after the manager knows the service, so a start action sees a bound service.
        handleIntent(intent)

        return Binder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d(this, "onStartCommand()")

        super.onStartCommand(intent, flags, startId)

        handleIntent(intent)

        // Not sticky, so the system does not restart the service with a null intent after the
        // process is killed.
        return START_NOT_STICKY
    }
}
