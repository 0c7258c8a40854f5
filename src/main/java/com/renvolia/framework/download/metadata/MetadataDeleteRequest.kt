/*
 * Request to delete metadata by id, alongside the shared context, config and download request.
 */
package com.renvolia.framework.download.metadata

import android.content.Context

import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadManagerConfig

/**
 * Base properties are overridden with the same arguments the base constructor receives.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class MetadataDeleteRequest(
    override val context: Context,
    override val downloadManagerConfig: DownloadManagerConfig,
    override val downloadRequest: AIMDownloadRequest,
    val id: String
) : MetadataRequest(context, downloadManagerConfig, downloadRequest)
