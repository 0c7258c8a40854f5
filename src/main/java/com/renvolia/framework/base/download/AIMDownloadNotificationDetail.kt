package com.renvolia.framework.base.download

import android.graphics.Bitmap

/**
 * What one download notification shows. progress runs from 0 to 100.
 */
class AIMDownloadNotificationDetail(
    val id: Int,
    val startTimeMs: Long,
    val largeImageUrl: String?,
    var largeImage: Bitmap?,
    val messageTitle: String?,
    val messageText: String?,
    val tickerText: String?,
    val progress: Int
)
