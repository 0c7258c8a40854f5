/*
 * Holds the Service that DownloadNotification uses as its context.
 */
package com.renvolia.framework.download.notification

import android.app.Service

class DownloadNotificationConfig(
        val context: Service
)
