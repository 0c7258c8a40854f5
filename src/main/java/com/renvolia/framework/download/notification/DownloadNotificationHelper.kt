/*
 * Drives DownloadNotification for the download service: init builds it, and later calls turn
 * requests into notification details, check whether notifications should show, and pass on summary
 * and foreground requests. Large images load asynchronously through the configured image factory.
 * notificationImageMap caches each id's bitmap for later progress updates, and its entries also
 * mark loads in flight so that cancel can discard them. init must run first; before it, context
 * and downloadNotification are null and every call does nothing, and after clearDown calls do
 * nothing again.
 */
package com.renvolia.framework.download.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.renvolia.framework.base.download.AIMDownloadNotificationDetail
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.download.DownloadManagerConfig
import com.renvolia.framework.download.DownloadService
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

import java.util.HashMap

/**
 * notificationWhenMS is fixed at construction and serves as the timestamp of every notification
 * and summary.
 */
class DownloadNotificationHelper(
    private val notificationWhenMS: Long
) {

    private var downloadNotification: DownloadNotification? = null
    /**
     * Absent id: no load, or cancelled; null value: load started or failed; bitmap: loaded and
     * reused.
     */
    private val notificationImageMap: HashMap<Int, Bitmap?> = HashMap()
    private var context: Context? = null
    private lateinit var config: DownloadManagerConfig

    /**
     * Returns the new DownloadNotification for the service's own use; calling again replaces the
     * previous one.
     */
    fun init(service: DownloadService, config: DownloadManagerConfig): DownloadNotification {
        this.context = service
        this.config = config
        this.downloadNotification = DownloadNotification(
                config = DownloadNotificationConfig(
                        context = service
                )
        )
        return this.downloadNotification!!
    }

    private fun getNewNotificationDetail(
        downloadRequest: AIMDownloadRequest?,
        id: Int,
        notificationStartMs: Long
    ): AIMDownloadNotificationDetail {
        // Missing request fields become empty strings and zero progress. A cached bitmap for the
        // id is copied in, so later updates skip reloading.
        return AIMDownloadNotificationDetail(
            id = id,
            startTimeMs = notificationStartMs,
            largeImageUrl = downloadRequest?.content?.downloadImageUrl,
            largeImage = notificationImageMap.get(id),
            messageTitle = downloadRequest?.content?.downloadTitle ?: "",
            messageText = downloadRequest?.notificationMessageText ?: "",
            tickerText = downloadRequest?.content?.downloadTitle ?: "",
            progress = downloadRequest?.progress?.toInt() ?: 0
        )
    }

    private fun postNotification(
        context: Context,
        detail: AIMDownloadNotificationDetail,
        imageRequestFactory: AIMImageRequestFactory?
    ) {
        // An image already at hand means a direct post; the image callback's repost takes this
        // branch.
        if (detail.largeImage != null) {
            downloadNotification?.postNotification(detail)
            return
        }

        // Otherwise a load starts if there is a URL, and the notification is posted at once
        // without the image; when the load finishes, onResourceReady posts it again with the
        // image.
        detail.largeImageUrl?.let { imageUrl ->
            updateNotificationWithImageUrl(context, detail, imageUrl, imageRequestFactory)
        }

        downloadNotification?.postNotification(detail)
    }

    private fun updateNotificationWithImageUrl(
        context: Context,
        detail: AIMDownloadNotificationDetail,
        imageUrl: String,
        imageRequestFactory: AIMImageRequestFactory?
    ) {
        d("updateNotificationWithImageUrl")

        // With no factory nothing loads, and DownloadNotification falls back to its white icon.
        imageRequestFactory?.run {
            // The id's entry marks the load; cancel removes it, so a load that ends later is dropped.
            notificationImageMap[detail.id] = null
            imageUrl.loadImage(imageRequestFactory)
                .load(context, object : AIMImageTarget {
                    override fun onException(e: Exception): Boolean {
                        w(e, "Problem loading image for notification ${detail.largeImageUrl}")
                        // The failure is only logged; the id's entry stays null, so the next
                        // update for that id starts another load.
                        return true
                    }

                    override fun onResourceReady(drawable: Drawable): Boolean {
                        d("Notification image resource ready")
                        if (!notificationImageMap.containsKey(detail.id)) return true
                        // Stores the bitmap on the detail for the repost below, and in the map for
                        // details built by later updates.
                        detail.largeImage = (drawable as BitmapDrawable).bitmap
                        notificationImageMap[detail.id] = detail.largeImage
                        postNotification(
                            context,
                            detail,
                            imageRequestFactory
                        )
                        return true
                    }

                })
        }

    }

    /**
     * Drops the id's cached bitmap or load marker, then removes its notification.
     */
    fun cancel(id: Int) {
        notificationImageMap.remove(id)
        downloadNotification?.cancel(id)
    }

    fun clearDown() {
        downloadNotification?.clearDown()
        // Later calls see null and do nothing until init runs again; context is kept.
        downloadNotification = null
    }

    fun updateSummaryNotification(config: DownloadManagerConfig, requestsInProgress: List<AIMDownloadRequest>) {
        if (shouldShowNotification(config = config)) {
            context?.let { context ->
                downloadNotification?.updateNotificationSummary(
                    context,
                    requestsInProgress,
                    notificationWhenMS
                )
            }
        }
    }

    fun updateNotificationForRequest(config: DownloadManagerConfig, currentRequest: AIMDownloadRequest?, id: Int) {
        d("updateNotificationForRequest")

        // Example: with the app in the foreground and showNotificationInForeground false, nothing
        // is posted for this update.
        if (shouldShowNotification(config = config))
            postNotification(
                downloadRequest = currentRequest,
                imageRequestFactory = config.imageRequestFactory,
                id = id,
                notificationStartMs = notificationWhenMS
            )
    }

    private fun postNotification(
        downloadRequest: AIMDownloadRequest?,
        imageRequestFactory: AIMImageRequestFactory?,
        id: Int,
        notificationStartMs: Long
    ) {
        context?.let { context ->
            postNotification(
                context,
                getNewNotificationDetail(
                    downloadRequest = downloadRequest,
                    id = id,
                    notificationStartMs = notificationStartMs
                ),
                imageRequestFactory
            )
        }
    }

    /**
     * True when the lifecycle manager reports the app in the background or foreground display is
     * enabled; with no lifecycle manager only the flag counts.
     */
    private fun shouldShowNotification(config: DownloadManagerConfig): Boolean =
        config.lifecycleManager?.isAppInBackground() == true ||
            config.showNotificationInForeground

    fun pushServiceToForeground(
        service: DownloadService,
        config: DownloadManagerConfig,
        requestsInProgress: List<AIMDownloadRequest>
    ): Boolean =
        if (shouldShowNotification(config = config))
            /**
             * Also false when init has not run or clearDown has cleared the notification.
             */
            downloadNotification?.pushServiceToForeground(service, requestsInProgress, notificationWhenMS) ?: false
        else false

}
