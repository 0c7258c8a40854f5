package com.renvolia.framework.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import lib.framework.modules.download.Downloader
import lib.framework.modules.download.tracking.DownloadHandler
import lib.framework.modules.download.tracking.DownloadHandlerConfig
import lib.framework.modules.download.tracking.DownloadTracker
import lib.framework.modules.logging.Logger
import java.lang.ref.WeakReference

/**
 * The service that manages downloads.
 */
class DownloadService : Service() {

    var downloader: Downloader? = null

    /**
     * Starts the pending download or cancels the request named in the extras, depending on the intent's action.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null)
            return

        val action = intent.action
        Logger.log(this, "action: ${action}")

        // Start needs an exact action match and a bound downloader. Cancel matches by prefix, so
        // any action beginning with the cancel name is treated as a cancel.
        if (action == null)
            return
        else if (action == "${DownloadService::class.java.name}.action.START_DOWNLOAD"
            && downloader != null
        ) {
            val request = downloader?.pendingRequest
            if (request != null)
                downloader?.startDownload(
                    request
                    , downloader?.activityRef?.get()
                )
        } else if (action.startsWith(
                "${DownloadService::class.java.name}.action.CANCEL_DOWNLOAD"
            )
        ) {
            val extras = intent.extras
            // getInt returns 0 when the key is absent, so requestId is null only when the intent
            // has no extras.
            val requestId: Int? = extras?.getInt("request_id")
            if (requestId != null)
                downloader?.let { dl ->
                    Logger.log(dl, "cancel ${requestId}")
                    dl.queue.requests[requestId]?.let { request ->
                        dl.queue.cancel(request)
                    }
                }
        }
    }

    /**
     * Called when a client binds to the service.
     * Registers the service with the [Downloader], prepares it if ready and handles the intent's start or cancel action.
     * @param intent [Intent] passed to service for binding request.
     * @return The [IBinder] of the service
     */
    override fun onBind(intent: Intent?): IBinder? {
        Logger.log(this, "onServiceBound()")

        // Registers this service on the Downloader object. Every bind also replaces the tracker
        // with one using this bind's start time.
        downloader = Downloader
        downloader?.service = this
        downloader?.startTime = System.currentTimeMillis()
        downloader?.queue?.serviceRef = WeakReference(this)
        downloader?.queue?.tracker = downloader?.startTime?.let { DownloadTracker(startTime = it) }
        downloader?.queue?.tracker?.let { tracker ->
            downloader?.queue?.config?.let { cfg ->
                tracker.service = this
                tracker.client = DownloadHandler(
                    configuration = DownloadHandlerConfig(
                        context = this
                        ,
                        config = cfg.handlerSettings)
                )
            }
        }

        // Prepare runs only after the service, queue and tracker are wired up above.
        if (downloader?.isReady() == true)
            downloader?.prepare()

        downloader?.serviceBound = true

        // Runs after serviceBound is set, so a start action sees a fully bound downloader.
        handleIntent(intent)

        return downloader
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log(this, "onStartCommand()")

        super.onStartCommand(intent, flags, startId)

        handleIntent(intent)

        // Not sticky, so the system does not restart the service with a null intent after the
        // process is killed.
        return START_NOT_STICKY
    }
}
