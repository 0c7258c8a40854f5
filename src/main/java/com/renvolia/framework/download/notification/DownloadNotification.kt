/*
 * Builds Android notifications for downloads: one ongoing progress notification per request, and a
 * group summary that can also serve as a service's foreground notification. postNotification turns
 * a detail into a NotificationCompat builder with a scaled large icon and a cancel action, then
 * posts notify to the main looper. cancel posts its removal to that looper too, so a cancel issued
 * after a post runs after it. Per-request notifications use the request id plus 111, the summary
 * uses 111 itself, and both use the channel named after the app.
 */
package com.renvolia.framework.download.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.renvolia.framework.base.download.AIMDownloadNotificationDetail
import com.renvolia.framework.base.download.AIMDownloadNotificationType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadService
import com.renvolia.framework.download.R
import com.renvolia.framework.utils.image.bitmapFromRes
import com.renvolia.framework.utils.image.scale
import com.renvolia.framework.utils.logging.d

/**
 * The Service in config supplies resources, the system notification manager and the target of the
 * cancel intents.
 */
class DownloadNotification(private val config: DownloadNotificationConfig) : AIMDownloadNotificationType {

    /**
     * Shared by every postNotification call, so notify runs on the main thread whatever thread
     * reports progress.
     */
    private val uiThreadHandler = Handler(Looper.getMainLooper())
    private var notificationManager = config.context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Clears every notification this app has posted, including any left from an earlier run,
        // as soon as the object is built.
        notificationManager.cancelAll()
    }

    override fun postNotification(detail: AIMDownloadNotificationDetail) {

        val appName = config.context.getString(R.string.app_name)

        // Channels exist only from API 26; on older versions the builder's channel id has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                    NotificationChannel(appName, appName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = appName
            notificationChannel.setSound(null, null)
            notificationChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Calculate the desired size based on screen density
        val desiredSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                72f, config.context.resources.displayMetrics
        )

        // Example: at density 2.0, 72 dp gives 144 px, so an image of any size is scaled to 144 by
        // 144.
        var largeImage = detail.largeImage?.let { bitmap ->
            bitmap.scale(
                    desiredSize.toInt(),
                    desiredSize.toInt()
            )
        }

        // With no image in the detail, a white bitmap from the platform colour resource fills the
        // slot; if that also yields null, no large icon is set.
        if (largeImage == null)
            bitmapFromRes(
                    android.R.color.white,
                    config.context
            )?.let { bitmap ->
                largeImage = bitmap.scale(
                        desiredSize.toInt(),
                        desiredSize.toInt()
                )
            }

        val builder = NotificationCompat.Builder(config.context, appName)

        // Ongoing stops the user from swiping it away, so only cancel removes it; only-alert-once
        // keeps later progress updates quiet; progress is read against a maximum of 100; the group
        // matches the summary's group.
        builder
                .setTicker(detail.tickerText ?: "")
                .setContentTitle(detail.messageTitle ?: "")
                .setLocalOnly(true)
                .setWhen(detail.startTimeMs)
                .setShowWhen(false)
                .setGroup("download_manager")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, detail.progress, false)
                .setContentText(detail.messageText ?: "")
                .setSmallIcon(R.drawable.download_notification_small_icon)
                .addAction(getCancelAction(config.context, detail.id))

        largeImage?.let {
            // A recycled bitmap is skipped, leaving the notification without a large icon.
            if (!it.isRecycled)
                builder.setLargeIcon(it)
        }

        // notification id is the request id offset by 111
        val notificationId = detail.id + 111

        // Example: request id 5 is posted as notification 116, the same id that cancel(5) removes;
        // build also runs on the main thread.
        uiThreadHandler.post(object : Runnable {
            override fun run() {
                this@DownloadNotification.d("notify $notificationId")
                notificationManager.notify(
                        notificationId,
                        builder.build()
                )
            }
        })
    }

    /**
     * Requires API 26 or later; getNotificationSummary guards its call with a version check.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(notificationChannel: NotificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun updateNotificationSummary(
            context: Context,
            requestsInProgress: List<AIMDownloadRequest>,
            notificationWhenMS: Long
    ) {
        getNotificationSummary(context, requestsInProgress, notificationWhenMS)?.let {
            notificationManager.notify(111, it.build())
        }
    }

    /**
     * Uses the same id 111 as updateNotificationSummary, so later summary updates replace the
     * foreground notification; returns true once startForeground has been called.
     */
    override fun pushServiceToForeground(
            service: Service,
            requestsInProgress: List<AIMDownloadRequest>,
            notificationWhenMS: Long
    ): Boolean {

        getNotificationSummary(service, requestsInProgress, notificationWhenMS)?.let {
            service.startForeground(111, it.build())
            return true
        }

        return false
    }

    /**
     * Returns a builder on every path; the channel's importance is raised to high before it is
     * registered.
     */
    private fun getNotificationSummary(
            context: Context,
            requestsInProgress: List<AIMDownloadRequest>,
            notificationWhenMS: Long
    ): NotificationCompat.Builder? {
        val appName = context.getString(R.string.app_name)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel =
                    NotificationChannel(appName, appName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = appName
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel.setSound(null, null)
            createNotificationChannel(notificationChannel)
        }

        // Example: three requests in progress give "3 " followed by the localized
        // files-downloading string.
        val summaryText = requestsInProgress.size.toString() + " " +
                context.getString(R.string.download_notification_text_files_downloading)

        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setSummaryText(summaryText)

        // From API 24 the summary heads the download_manager group in inbox style; below that it
        // is a plain titled notification with no group set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationCompat.Builder(context, appName)
                    .setSmallIcon(R.drawable.download_notification_small_icon)
                    .setWhen(notificationWhenMS)
                    .setStyle(inboxStyle)
                    .setGroup("download_manager")
                    .setGroupSummary(true)
        } else {
            return NotificationCompat.Builder(context, appName)
                    .setSmallIcon(R.drawable.download_notification_small_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(summaryText)
                    .setWhen(notificationWhenMS)
                    .setGroupSummary(true)
        }

    }

    private fun getCancelAction(
            context: Service,
            id: Int
    ): NotificationCompat.Action {

        // The action embeds the request id, so intents for different downloads are not equal and
        // each keeps its own PendingIntent despite the shared request code; equal intents under
        // FLAG_UPDATE_CURRENT would share one and take the latest extras.
        val builder = Intent(
                DownloadService::class.java.name + ".action.CANCEL_DOWNLOAD." + id, /* action ID unique to download */
                null,
                context,
                DownloadService::class.java
        )
        builder.putExtra(
                "request_id",
                id
        )

        val cancelPendingIntent = PendingIntent.getService(
                context,
                123,
                builder,
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        return NotificationCompat.Action.Builder(
                R.drawable.ic_cancel_black_24dp,
                context.getString(R.string.cancel),
                cancelPendingIntent
        ).build()

    }

    override fun cancel(id: Int) {
        // Logs and then removes the id plus 111, matching the id postNotification used.
        d("cancel ${id + 111}")
        // Queued on the main looper like notify, so it runs after any notify posted earlier.
        Handler(config.context.mainLooper).post(object : Runnable {
            override fun run() {
                notificationManager.cancel(id + 111)
            }
        })
    }

    override fun clearDown() {
        // Only logs; posted notifications stay until cancelled or replaced.
        d("clearDown")
    }

}
