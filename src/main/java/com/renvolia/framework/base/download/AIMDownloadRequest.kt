package com.renvolia.framework.base.download

import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

/**
 * A request to download one piece of content. The text is shown in the download's notification;
 * the rationale is shown when storage permission has to be asked for. Requests are compared by
 * identity, so one can be used as a map key while its progress (0 to 100) changes.
 */
class AIMDownloadRequest(
    val notificationMessageText: String?,
    val permissionRationalText: AIMPermissionsRationalText = DEFAULT_RATIONALE,
    val content: AIMDownloadableContentType
) {
    var progress: Float = 0.0f

    override fun toString(): String =
        "AIMDownloadRequest(title=${content.downloadTitle}, url=${content.downloadFileUrl}, progress=$progress)"

    companion object {
        val DEFAULT_RATIONALE = AIMPermissionsRationalText(
            "Storage access is needed to save downloads on this device.",
            "Not now",
            "Allow"
        )
    }
}
