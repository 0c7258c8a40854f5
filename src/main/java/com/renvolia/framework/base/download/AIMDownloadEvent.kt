package com.renvolia.framework.base.download

import android.os.Bundle
import java.util.EventObject

/**
 * What happened to a download request. IN_PROGRESS carries the Float "progress" (0 to 100) in
 * data, COMPLETE_SUCCESS the String "uri_for_content" of the stored file.
 */
class AIMDownloadEvent(
    source: Any,
    val request: AIMDownloadRequest,
    val event: DownloadEventType,
    val data: Bundle? = null
) : EventObject(source) {

    enum class DownloadEventType {
        IN_PROGRESS,
        COMPLETE_SUCCESS,
        COMPLETE_FAILED,
        CANCELED,
        META_DATA_UPDATED
    }

    override fun toString(): String = "AIMDownloadEvent(event=$event, request=$request, data=$data)"
}
