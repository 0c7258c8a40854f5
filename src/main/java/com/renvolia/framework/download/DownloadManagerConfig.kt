/*
 * Holds the settings a download manager is built with: where files are stored, how downloads are
 * executed, optional lifecycle, provider and image request collaborators, and whether a
 * notification shows while in the foreground.
 */
package com.renvolia.framework.download

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadProviderType
import com.renvolia.framework.base.image.AIMImageRequestFactory

@Suppress("unused", "MemberVisibilityCanBePrivate")
class DownloadManagerConfig(
    val storageType: StorageType = StorageType.PRIVATE,
    val execution: ExecutionMethodType = ExecutionMethodType.PARALLEL,
    var lifecycleManager: AIMAppLifecycleManager?,
    var downloadProvider: AIMDownloadProviderType?,
    var imageRequestFactory: AIMImageRequestFactory?,
    var showNotificationInForeground: Boolean = false
) : AIMDownloadManagerConfig() {
    companion object {
        /**
         * A mutable shared default with private storage, parallel execution and all three
         * collaborators null, so code reading it must handle those nulls.
         */
        var defaultConfig = DownloadManagerConfig(StorageType.PRIVATE, ExecutionMethodType.PARALLEL, null, null, null)
    }
}
