package com.renvolia.framework.base.download

import java.io.Serializable

/**
 * What is kept about a finished download, keyed by id. Serializable, because the metadata is
 * stored on the device as a serialized map.
 */
interface AIMDownloadMetaDataType : Serializable {
    val id: String
    val title: String?
    val description: String?
    val thumbnailUri: String?
    val extras: HashMap<String, Serializable>?
    val uriForContent: String?
    val downloadFileUrl: String
}
