/*
 * Tracks download requests from start to cleanup, in parallel or one at a time, and passes every
 * download event on to the owning DownloadManager. Public calls enter through download, which
 * either starts a request through the configured provider or parks it in requestQueue. The
 * provider reports back through downloadEventReceived, which updates progress, notifications and
 * stored metadata. Terminal events lead to removeRequest, which clears the tracking maps, starts
 * the next queued request and clears everything down once nothing is left. setConfig and
 * onServiceBound must run before any download, because downloads start only while both a config
 * and a notification helper exist.
 */
package com.renvolia.framework.download

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType.PRIVATE
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.download.metadata.MetadataAddRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import com.renvolia.framework.download.notification.DownloadNotificationHelper
import com.renvolia.framework.utils.executable.AIMExecutable
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadHelper(
    private val downloadManager: DownloadManager,
    internal val metadataHelper: MetadataHelper
) :
    AIMDownloadEventListener {

    /**
     * Held weakly so this helper does not keep the bound service alive; getContext returns null
     * once it has been collected.
     */
    private var context: WeakReference<Context>? = null
    /**
     * Synchronized because the provider's event callbacks and the public API may touch it from
     * different threads; the id and content hash maps below have no such guard.
     */
    private val requestsInProgress = Collections.synchronizedList(mutableListOf<AIMDownloadRequest>())
    /**
     * Filled only in serial execution mode, so in parallel mode it stays empty and
     * startNextQueuedDownload never finds anything to poll.
     */
    private val requestQueue = ConcurrentLinkedQueue<PendingDownloadRequest>()
    /**
     * Kept in step with idRequestMap as a two-way lookup; assignIdForRequest writes both and
     * removeRequest clears both.
     */
    private val requestIdMap = hashMapOf<AIMDownloadRequest, Int>()
    private val idRequestMap = hashMapOf<Int, AIMDownloadRequest>()
    private val contentRequestMap = hashMapOf<AIMDownloadableContentType, AIMDownloadRequest>()
    /**
     * Fixed seed, so each instance hands out the same id sequence, and assignIdForRequest retries
     * on clashes.
     */
    private val idRandom = Random(123)

    private var downloadManagerConfig: DownloadManagerConfig? = null
    private var notificationHelper: DownloadNotificationHelper? = null

    /**
     * The notification helper is initialised only if setConfig already ran; with no config it
     * exists but init is skipped.
     */
    fun onServiceBound(downloadService: DownloadService, serviceStartTime: Long) {
        context = WeakReference(downloadService)
        notificationHelper = DownloadNotificationHelper(serviceStartTime).apply {
            downloadManagerConfig?.let { init(downloadService, it) }
        }
    }

    fun setConfig(config: DownloadManagerConfig) {
        downloadManagerConfig = config
    }

    /**
     * Does nothing at all when no config has been set. In serial mode a request starts only when
     * the in-progress list is empty; for example, with one download running, a second call is
     * queued as a PendingDownloadRequest.
     */
    fun download(context: Context, request: AIMDownloadRequest) {
        downloadManagerConfig?.let {
            if (it.execution == AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL) {
                download(context, request, it)
            } else if (requestsInProgress.size == 0) {
                download(context, request, it)
            } else {
                requestQueue.add(PendingDownloadRequest(request, it))
            }
            // Recorded even for queued requests, so isRequested reports true before the download
            // actually starts.
            contentRequestMap[request.content] = request
        }
    }

    /**
     * Returns 0 for content that is only queued or not requested, as well as for content still at
     * zero progress.
     */
    fun getProgress(content: AIMDownloadableContentType): Float {
        return requestsInProgress.firstOrNull { it.content == content }?.progress ?: 0.0f
    }

    /**
     * A silent no-op when notificationHelper is null, which is the case before onServiceBound and
     * after clearDown.
     */
    private fun download(context: Context, request: AIMDownloadRequest, config: DownloadManagerConfig) {
        notificationHelper?.let {
            it.d("request in progress $request")
            requestsInProgress.add(request)
            it.updateSummaryNotification(config, requestsInProgress)
            config.downloadProvider?.addDownloadListener(this)
            config.downloadProvider?.startDownload(request, generateDestination(context, config, request))
        }
    }

    fun cancelAll() {
        requestsInProgress.forEach {
            cancel(it)
        }
        requestQueue.forEach {
            cancel(it.request)
        }
    }

    fun cancel(requestId: Int) {
        idRequestMap[requestId]?.let {
            cancel(it)
        }
    }

    /**
     * A queued request never reached the provider, so its cancellation is simulated locally. A
     * CANCELED event is built, removed through the failure path and forwarded to DownloadManager.
     * Running requests are handed to the provider instead.
     */
    fun cancel(request: AIMDownloadRequest) {
        if (isRequestInQueue(request, requestQueue)) {
            val event = AIMDownloadEvent(this, request, DownloadEventType.CANCELED)
            handleDownloadComplete(event, false)
            notifyForDownloadEvent(event)
        } else {
            downloadManagerConfig?.downloadProvider?.cancelDownload(request)
        }
    }

    /**
     * Private storage targets the app's external Podcasts folder, and any other type targets the
     * shared Downloads folder. downloadTitle is appended as the file name segment, e.g.
     * .../Download/<downloadTitle>.
     */
    private fun generateDestination(
        context: Context,
        config: DownloadManagerConfig,
        request: AIMDownloadRequest
    ): Uri {
        return if (config.storageType == PRIVATE) {
            @Suppress("DEPRECATION")
            Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS))
                .buildUpon()
                .appendPath(request.content.downloadTitle)
                .build()
        } else {
            @Suppress("DEPRECATION")
            Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
                .buildUpon()
                .appendPath(request.content.downloadTitle)
                .build()
        }
    }

    /**
     * All three terminal types go through handleDownloadComplete, with success true only for
     * COMPLETE_SUCCESS. Every event, handled or not, is then forwarded to DownloadManager.
     */
    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        when (evt.event) {
            DownloadEventType.CANCELED -> {
                handleDownloadComplete(evt, evt.event == DownloadEventType.COMPLETE_SUCCESS)
            }
            DownloadEventType.COMPLETE_FAILED -> {
                handleDownloadComplete(evt, evt.event == DownloadEventType.COMPLETE_SUCCESS)
            }
            DownloadEventType.COMPLETE_SUCCESS -> {
                handleDownloadComplete(evt, evt.event == DownloadEventType.COMPLETE_SUCCESS)
            }
            DownloadEventType.IN_PROGRESS -> {
                handleDownloadProgressUpdate(evt)
            }
            DownloadEventType.META_DATA_UPDATED -> {
                handleMetadataUpdated(evt)
            }
            else -> {
            }
        }
        notifyForDownloadEvent(evt)
    }

    private fun notifyForDownloadEvent(evt: AIMDownloadEvent) {
        downloadManager.downloadEventReceived(evt)
    }

    /**
     * Reached after a successful completion has written metadata. Only here does a successful
     * request get removed from tracking, and it is removed only if metadata is found for its
     * content.
     */
    private fun handleMetadataUpdated(evt: AIMDownloadEvent) {
        d("handleMetadataUpdated $evt")
        evt.request.progress = 0.0f
        // Check that metadata exists for the content
        if (metadataHelper.contentExists(evt.request.content)) {
            removeRequest(evt.request)
            // Check downloaded file exists
            val _metadata = metadataHelper.getMetadataFor(evt.request.content)
            _metadata?.let {
                // A metadata entry whose file is gone is deleted through the DownloadManager, so
                // stored metadata is not left pointing at nothing.
                if (!fileExistsFor(it)) {
                    d(
                        "Corresponding downloaded file could not be found for $it, deleting download"
                    )
                    downloadManager.deleteDownload(evt.request)
                }
            }
        }
    }

    /**
     * The progress value comes from the event's bundle key "progress". A notification is updated
     * only for requests that were given an id through assignIdForRequest.
     */
    private fun handleDownloadProgressUpdate(evt: AIMDownloadEvent) {
        evt.data?.let {
            val f = it.getFloat("progress")
            evt.request.progress = f
        }
        val requestId = getIDForRequest(evt.request)
        if (requestId != null && downloadManagerConfig != null) {
            notificationHelper?.updateNotificationForRequest(
                downloadManagerConfig!!,
                evt.request, requestId
            )
        }
    }

    private fun getIDForRequest(request: AIMDownloadRequest): Int? {
        return requestIdMap[request]
    }

    /**
     * On success the request stays tracked, with its progress set to 100, until the follow-up
     * metadata event removes it. Failures and cancellations are removed at once.
     */
    private fun handleDownloadComplete(evt: AIMDownloadEvent, success: Boolean) {
        d("handleDownloadComplete $evt success : $success")
        if (success) {
            getContext()?.let { updateMetadata(it, evt) }
            evt.request.progress = 100.0f
        } else {
            removeRequest(evt.request)
        }
    }

    /**
     * The order matters here. The notification is cancelled and idRequestMap cleared while
     * requestIdMap still holds the id. The request also leaves requestsInProgress before
     * startNextQueuedDownload runs, so that the serial queue can advance.
     */
    private fun removeRequest(request: AIMDownloadRequest) {
        d("removeRequest $request")
        request.progress = 0.0f
        cancelNotificationForRequest(request, requestIdMap)
        idRequestMap.remove(requestIdMap[request])
        requestIdMap.remove(request)
        contentRequestMap.remove(request.content)
        requestsInProgress.remove(request)
        removeFromPendingRequestQueue(request)
        startNextQueuedDownload(requestsInProgress, requestQueue)
        d("remaining request queue size ${requestQueue.size}")
        d("num remaining requests in progress ${requestsInProgress.size}")
        d("requests in progress $requestsInProgress")
        // Once nothing is running or queued, the DownloadManager is told to clear down. Otherwise
        // the summary notification is refreshed with the remaining requests.
        if (haveAllDownloadsBeenProcessed()) {
            d("All downloads processed, clear down")
            downloadManager.clearDown()
        } else {
            d("Update notification summary for completed download")
            if (downloadManagerConfig != null) {
                notificationHelper?.updateSummaryNotification(downloadManagerConfig!!, requestsInProgress)
            }
        }
    }

    private fun cancelNotificationForRequest(
        request: AIMDownloadRequest,
        requestIdMap: HashMap<AIMDownloadRequest, Int>
    ) {
        requestIdMap[request]?.let {
            notificationHelper?.cancel(it)
        }
    }

    private fun haveAllDownloadsBeenProcessed() = !hasRequestsInProgress() && !hasRequestsQueued()

    private fun hasRequestsQueued() = requestQueue.size > 0

    private fun hasRequestsInProgress() = requestsInProgress.size > 0

    /**
     * Starts at most one queued request, and only when nothing is in progress. If the weak context
     * has been collected, exec does nothing, and the polled request is not put back.
     */
    private fun startNextQueuedDownload(
        requestsInProgress: MutableList<AIMDownloadRequest>,
        requestQueue: ConcurrentLinkedQueue<PendingDownloadRequest>
    ) {
        if (requestsInProgress.size == 0 && requestQueue.size > 0) {
            requestQueue.poll()?.exec()
        }
    }

    private fun removeFromPendingRequestQueue(request: AIMDownloadRequest) {
        getPendingDownloadRequestFor(request, requestQueue)?.let { requestQueue.remove(it) }
    }

    private fun isRequestInQueue(
        request: AIMDownloadRequest,
        pendingRequests: ConcurrentLinkedQueue<PendingDownloadRequest>
    ) = getPendingDownloadRequestFor(request, pendingRequests) != null

    /**
     * Matches on request equality, so two equal requests share one queue entry as far as cancel
     * and remove are concerned.
     */
    private fun getPendingDownloadRequestFor(
        request: AIMDownloadRequest,
        pendingRequests: ConcurrentLinkedQueue<PendingDownloadRequest>
    ): PendingDownloadRequest? {
        for (r in pendingRequests) {
            if (request == r?.request) return r
        }
        return null
    }

    private fun getContext(): Context? {
        return context?.get()
    }

    /**
     * Does nothing unless the event carries "uri_for_content" and a config is set. The text
     * metadata is saved first, and then the image is fetched asynchronously to update the same
     * entry a second time.
     */
    private fun updateMetadata(context: Context, evt: AIMDownloadEvent) {
        val uri = evt.data?.getString("uri_for_content")
        uri?.let {
            downloadManagerConfig?.let { config ->
                evt.request.content.downloadFileUri = when (config.storageType) {
                    // Private files keep their file URI. Public files are mapped to a MediaStore
                    // content URI, which is null when no audio row matches.
                    PRIVATE -> Uri.parse(it)
                    else -> getContentUri(context, Uri.parse(it))
                }
                metadataHelper.updateMetadata(MetadataAddRequest(context, config, evt.request))
                updateMetadataWithImage(context, config, evt)
            }
        }
    }

    /**
     * Runs on the main dispatcher and is skipped when the config has no imageRequestFactory. Both
     * callbacks return true.
     */
    private fun updateMetadataWithImage(context: Context, config: DownloadManagerConfig, evt: AIMDownloadEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            val url = evt.request.content.downloadImageUrl
            config.imageRequestFactory?.let { factory ->
                url.loadImage(factory)
                    .load(context, object : AIMImageTarget {
                        override fun onException(e: Exception): Boolean {
                            w(e, "Problem loading image for download metadata $url")
                            return true
                        }

                        override fun onResourceReady(drawable: Drawable): Boolean {
                            d("Download metadata image resource ready")
                            metadataHelper.updateMetadata(
                                MetadataAddRequest(
                                    context,
                                    config,
                                    evt.request,
                                    drawable as BitmapDrawable
                                )
                            )
                            return true
                        }

                    })
            }
        }
    }

    /**
     * Looks up the MediaStore audio row whose DATA column equals the file path. For example, a row
     * with _ID 42 yields EXTERNAL_CONTENT_URI/42, and no match yields null. The cursor is closed
     * on both paths.
     */
    private fun getContentUri(context: Context, uri: Uri): Uri? {
        val path = uri.path
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.AudioColumns._ID),
            MediaStore.Audio.AudioColumns.DATA + "=? ",
            arrayOf(path),
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            return Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
        }
        cursor?.close()
        return null
    }

    /**
     * Returns false when no notification helper exists, such as before binding or after clearDown.
     */
    fun pushServiceToForeground(service: DownloadService, config: DownloadManagerConfig): Boolean =
        notificationHelper?.pushServiceToForeground(service, config, requestsInProgress) ?: false

    /**
     * nextInt(Int.MAX_VALUE) yields 0 to MAX-1, so adding 1 gives ids from 1 to Int.MAX_VALUE,
     * never 0 and without overflow. A clash with an existing id draws again.
     */
    fun assignIdForRequest(request: AIMDownloadRequest) {
        val id = idRandom.nextInt(Int.MAX_VALUE) + 1
        if (requestIdMap.containsValue(id)) {
            assignIdForRequest(request)
        } else {
            requestIdMap[request] = id
            idRequestMap[id] = request
        }
    }

    fun getRequestForContent(content: AIMDownloadableContentType) = contentRequestMap[content]

    fun isRequested(content: AIMDownloadableContentType) = getRequestForContent(content) != null

    /**
     * Metadata is deleted whenever a config is set, whether or not the file delete succeeded.
     * Nothing happens if the content has no metadata.
     */
    fun deleteDownload(context: Context, request: AIMDownloadRequest) {
        val _metadata = metadataHelper.getMetadataFor(request.content)
        _metadata?.let {
            val deleted = it.uriForContent?.let { delete(Uri.parse(it)) } == true
            if (!deleted) w("Problem deleting download") else d("Download deleted")
            if (downloadManagerConfig != null)
                metadataHelper.deleteMetadata(context, request, downloadManagerConfig!!)
        }
    }

    /**
     * Returns true only when the URI has a path, a file exists there and File.delete succeeds.
     */
    private fun delete(uri: Uri): Boolean {
        val path = uri.path
        d("Attempting to delete download at $path")
        if (path != null) {
            val file = File(path)
            if (file.exists()) return file.delete()
            else d("Could not delete download, file does not exist")
        } else {
            d("Could not delete download, file does not exist")
        }
        return false
    }

    private fun fileExistsFor(metadata: AIMDownloadMetaDataType): Boolean {
        val uri = Uri.parse(metadata.uriForContent)
        val path = uri.path
        return path?.let { File(path).exists() } ?: false
    }

    /**
     * Empties the in-progress list and queue and drops the notification helper, which makes the
     * private download a no-op until onServiceBound creates a new one.
     */
    fun clearDown() {
        requestQueue.clear()
        requestsInProgress.clear()
        notificationHelper?.clearDown()
        notificationHelper = null
    }

    /**
     * An inner class, so exec reuses the outer helper's weak context and starts the download with
     * the config captured when the request was queued.
     */
    inner class PendingDownloadRequest(
        val request: AIMDownloadRequest,
        private val config: DownloadManagerConfig
    ) : AIMExecutable {
        override fun exec() {
            getContext()?.let {
                download(it, request, config)
            }
        }
    }
}
