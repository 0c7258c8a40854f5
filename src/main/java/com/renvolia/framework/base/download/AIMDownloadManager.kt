package com.renvolia.framework.base.download

import android.app.Activity
import androidx.lifecycle.Observer
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks

/**
 * What a download manager offers: starting, cancelling and deleting downloads, listeners for their
 * events, and the metadata of finished downloads. It follows the app between foreground and
 * background, for its notifications.
 */
abstract class AIMDownloadManager<C : AIMDownloadManagerConfig> : AIMLifecycleCallbacks {
    abstract fun getConfig(): C
    abstract fun setConfig(config: C)

    abstract fun addDownloadListener(listener: AIMDownloadEventListener)
    abstract fun removeDownloadListener(listener: AIMDownloadEventListener)

    abstract fun isRequested(content: AIMDownloadableContentType): Boolean
    abstract fun startDownload()
    abstract fun startDownload(request: AIMDownloadRequest, activity: Activity?)
    abstract fun cancel(requestId: Int)
    abstract fun cancel(request: AIMDownloadRequest)
    abstract fun cancelAll()
    abstract fun deleteDownload(request: AIMDownloadRequest)

    abstract fun addToMetadata(contentList: List<AIMDownloadableContentType>)
    // @JvmWildcard: Java sees Observer<Map<String, ? extends AIMDownloadMetaDataType>>, so a Java
    // observer of such maps fits (Kotlin drops that wildcard inside Observer's invariant argument).
    abstract fun observeMetadata(observer: Observer<Map<String, @JvmWildcard AIMDownloadMetaDataType>>)
    abstract fun stopObservingMetadata(observer: Observer<Map<String, @JvmWildcard AIMDownloadMetaDataType>>)
    abstract fun getMetadata(): Map<String, AIMDownloadMetaDataType>?
    abstract fun getMetadataFor(content: AIMDownloadableContentType): AIMDownloadMetaDataType?
    abstract fun getMetadataIdFor(content: AIMDownloadableContentType): String

    abstract fun getProgress(content: AIMDownloadableContentType): Float
    abstract fun isContentDownloaded(content: AIMDownloadableContentType): Boolean
    abstract fun getRequestForContent(content: AIMDownloadableContentType): AIMDownloadRequest?
    abstract fun applyContentUriAndThumbnail(content: AIMDownloadableContentType)

    abstract fun clearDown()
}
