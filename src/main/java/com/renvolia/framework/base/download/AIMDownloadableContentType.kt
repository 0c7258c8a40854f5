package com.renvolia.framework.base.download

import android.net.Uri
import java.io.Serializable

/**
 * Content that can be downloaded: what to fetch, how to show it, and where it was stored.
 */
interface AIMDownloadableContentType {
    val downloadTitle: String
    val downloadDescription: String
    val downloadFileUrl: String
    val downloadImageUrl: String
    val contentSpecificExtras: HashMap<String, Serializable>?
    var downloadFileUri: Uri?
    var downloadImageUri: Uri?
}
