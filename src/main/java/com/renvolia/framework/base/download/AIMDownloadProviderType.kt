package com.renvolia.framework.base.download

import android.net.Uri

/**
 * Does the actual transfers and reports them to its listeners as [AIMDownloadEvent]s.
 */
interface AIMDownloadProviderType {
    fun addDownloadListener(listener: AIMDownloadEventListener)
    fun startDownload(request: AIMDownloadRequest, destination: Uri)
    fun cancelDownload(request: AIMDownloadRequest)
    fun clearDown()
}
