/*
 * Open base for metadata requests, bundling context, manager config and download request, which
 * subclasses override as properties.
 */
package com.renvolia.framework.download.metadata

import android.content.Context

import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadManagerConfig

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class MetadataRequest(
    open val context: Context,
    open val downloadManagerConfig: DownloadManagerConfig,
    open val downloadRequest: AIMDownloadRequest
)
