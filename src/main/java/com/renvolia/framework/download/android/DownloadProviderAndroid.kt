/*
 * Tracks each request against the id the system gave it, in downloads. startDownload enqueues the
 * request and starts one background poll thread, and each poll runs check on every tracked row.
 * check, cancelDownload and a failed start turn a row's state into events for the listeners.
 * Entries leave downloads only through finish or cancelDownload, and each acts only if the entry
 * was still there, so a request is not ended twice. The poll thread stops once downloads is empty,
 * and the next start makes a new one. Polling events arrive on the poll thread; a failed start and
 * a cancel report on the caller's thread.
 */
package com.renvolia.framework.download.android

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadProviderType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Downloads through the system's download service (android.app.DownloadManager), with the
 * context given to [DownloaderAndroid.init]. While downloads run it polls their rows twice a
 * second and reports progress (0 to 100), success (with the stored file's URI), failure, or
 * cancellation when a row has gone. The system's own notification shows only when the config
 * asks for it; hiding it needs the DOWNLOAD_WITHOUT_NOTIFICATION permission in the manifest.
 */
class DownloadProviderAndroid(
    private val config: DownloadProviderAndroidConfig = DownloadProviderAndroidConfig.defaultConfig
) : AIMDownloadProviderType {

    /**
     * Copy-on-write, so fire can walk the listeners while another thread adds one or clearDown
     * empties them.
     */
    private val listeners = CopyOnWriteArrayList<AIMDownloadEventListener>()
    /**
     * Maps a request to the id the system gave it on enqueue; a request in here is one still being
     * watched.
     */
    private val downloads = ConcurrentHashMap<AIMDownloadRequest, Long>()
    /**
     * The last percent reported for each request, so a poll that finds no change sends no event.
     */
    private val lastProgress = ConcurrentHashMap<AIMDownloadRequest, Float>()
    /**
     * Both are null whenever no polling runs, and they change only under this object's lock.
     */
    private var pollThread: HandlerThread? = null
    private var pollHandler: Handler? = null

    override fun addDownloadListener(listener: AIMDownloadEventListener) {
        // Adding the same listener twice keeps one entry, so it is not told each event twice.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun startDownload(request: AIMDownloadRequest, destination: Uri) {
        val manager = systemManager()
        // Without a manager the request is never tracked, and the listeners get COMPLETE_FAILED at
        // once.
        if (manager == null) {
            w("No context, download not started: $request")
            fire(request, DownloadEventType.COMPLETE_FAILED)
            return
        }
        try {
            // Creates the folder the destination file goes in, e.g. .../episodes for
            // .../episodes/a.mp3; a URI without a path skips this.
            destination.path?.let { File(it).parentFile?.mkdirs() }
            val systemRequest = DownloadManager.Request(Uri.parse(request.content.downloadFileUrl))
                .setTitle(request.content.downloadTitle)
                .setDescription(request.content.downloadDescription)
                .setDestinationUri(destination)
                .setNotificationVisibility(
                    if (config.showNotification) DownloadManager.Request.VISIBILITY_VISIBLE
                    else DownloadManager.Request.VISIBILITY_HIDDEN
                )
            // The request is tracked only once enqueue has given it an id, and polling starts
            // after that, so the first poll already sees it.
            downloads[request] = manager.enqueue(systemRequest)
            d("Download enqueued: $request to $destination")
            startPolling()
        } catch (e: Exception) {
            // Any failure above, such as an unparsable URL or a refused destination, leaves
            // nothing tracked and reports COMPLETE_FAILED.
            w(e, "Download could not be started: $request")
            fire(request, DownloadEventType.COMPLETE_FAILED)
        }
    }

    override fun cancelDownload(request: AIMDownloadRequest) {
        // A request that is unknown or has already ended returns here with no event.
        val id = downloads.remove(request) ?: return
        lastProgress.remove(request)
        // With no manager the system download is left alone, but the entry is still dropped and
        // CANCELED is still sent.
        systemManager()?.remove(id)
        fire(request, DownloadEventType.CANCELED)
    }

    /**
     * Stops watching and forgets the listeners; downloads still running stay with the system.
     */
    override fun clearDown() {
        stopPolling()
        downloads.clear()
        lastProgress.clear()
        listeners.clear()
    }

    /** Null until DownloaderAndroid.init has run, or once its context is gone. */
    private fun systemManager(): DownloadManager? {
        val context = try {
            DownloaderAndroid.context.get()
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        return context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    }

    @Synchronized
    private fun startPolling() {
        // There is at most one poll thread; a start while it runs only adds to downloads.
        if (pollHandler != null) return
        val thread = HandlerThread("DownloadProviderAndroid").apply { start() }
        pollThread = thread
        // The first poll runs at once, then every POLL_INTERVAL_MS while downloads remain.
        pollHandler = Handler(thread.looper).apply { post(poll) }
    }

    @Synchronized
    private fun stopPolling() {
        pollHandler?.removeCallbacks(poll)
        pollHandler = null
        // pollHandler is null after this, so a poll that is already running posts nothing more.
        pollThread?.quitSafely()
        pollThread = null
    }

    private val poll: Runnable = object : Runnable {
        override fun run() {
            val manager = systemManager()
            // With no manager nothing is checked this round, but polling goes on while downloads
            // remain.
            if (manager != null) downloads.forEach { (request, id) -> check(manager, request, id) }
            // Uses the same lock as startPolling. Either a start that came in meanwhile finds the
            // poll stopped and makes a new thread, or this check sees its new entry and keeps
            // polling, so no request is left unwatched.
            synchronized(this@DownloadProviderAndroid) {
                if (downloads.isEmpty()) stopPolling() else pollHandler?.postDelayed(this, POLL_INTERVAL_MS)
            }
        }
    }

    private fun check(manager: DownloadManager, request: AIMDownloadRequest, id: Long) {
        // use closes the cursor after every branch, including the early return.
        manager.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) {
                // The row is gone: the download was removed outside the app.
                finish(request, DownloadEventType.CANCELED, null)
                return
            }
            when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    // COLUMN_LOCAL_URI is the stored file; listeners read it under the key
                    // uri_for_content.
                    val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                    finish(request, DownloadEventType.COMPLETE_SUCCESS, Bundle().apply { putString("uri_for_content", uri) })
                }
                DownloadManager.STATUS_FAILED -> {
                    // The failed download is removed from the system's list before the event goes
                    // out.
                    manager.remove(id)
                    finish(request, DownloadEventType.COMPLETE_FAILED, null)
                }
                else -> {
                    val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val soFar = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    // Worked example: 1,500,000 of 6,000,000 bytes gives 25.0. While the total is
                    // not yet known (0 or less), it gives 0.
                    val progress = if (total > 0) soFar * 100f / total else 0f
                    // put returns the previous value, which is null at first, so the first poll
                    // always reports and later polls report only on change. Pending and paused
                    // rows land in this branch too.
                    if (lastProgress.put(request, progress) != progress)
                        fire(request, DownloadEventType.IN_PROGRESS, Bundle().apply { putFloat("progress", progress) })
                }
            }
        }
    }

    private fun finish(request: AIMDownloadRequest, type: DownloadEventType, data: Bundle?) {
        // If the request is already gone, it was cancelled or has ended, so no second event is
        // sent.
        if (downloads.remove(request) == null) return
        lastProgress.remove(request)
        fire(request, type, data)
    }

    private fun fire(request: AIMDownloadRequest, type: DownloadEventType, data: Bundle? = null) {
        val event = AIMDownloadEvent(this, request, type, data)
        listeners.forEach { it.downloadEventReceived(event) }
    }

    companion object {
        /**
         * Half a second between polls.
         */
        private const val POLL_INTERVAL_MS = 500L
    }
}
