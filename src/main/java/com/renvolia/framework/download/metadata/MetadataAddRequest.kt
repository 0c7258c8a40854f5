/*
 * Request to add metadata for a download, carrying the shared request fields plus an optional
 * drawable for the content.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import android.graphics.drawable.BitmapDrawable

import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadManagerConfig

/**
 * Overrides the open base properties with the same values passed to the base constructor.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class MetadataAddRequest(
    override val context: Context,
    override val downloadManagerConfig: DownloadManagerConfig,
    override val downloadRequest: AIMDownloadRequest,
    val drawableForContent: BitmapDrawable? = null
) : MetadataRequest(context, downloadManagerConfig, downloadRequest)
