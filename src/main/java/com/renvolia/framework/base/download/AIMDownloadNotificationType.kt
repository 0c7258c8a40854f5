/*
 * Posts one notification per download detail, plus a summary over the requests in progress; cancel
 * takes a detail's id.
 */
package com.renvolia.framework.base.download

import android.app.Service
import android.content.Context

/**
 * Shows the notifications of running downloads.
 */
interface AIMDownloadNotificationType {
    fun postNotification(detail: AIMDownloadNotificationDetail)
    fun updateNotificationSummary(context: Context, requestsInProgress: List<AIMDownloadRequest>, notificationWhenMS: Long)
    /**
     * Takes the same inputs as the summary, plus the service to bring to the foreground.
     */
    fun pushServiceToForeground(service: Service, requestsInProgress: List<AIMDownloadRequest>, notificationWhenMS: Long): Boolean
    fun cancel(id: Int)
    fun clearDown()
}
