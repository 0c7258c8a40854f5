/*
 * Read-only record of one download's metadata, exposed through AIMDownloadMetaDataType, with
 * optional display fields and extras.
 */
package com.renvolia.framework.download.metadata

import com.renvolia.framework.base.download.AIMDownloadMetaDataType

import java.io.Serializable
import java.util.HashMap

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class DownloadMetadata(
    override val id: String,
    override val title: String? = "",
    override val description: String? = "",
    override val thumbnailUri: String? = null,
    override val extras: HashMap<String, Serializable>? = null,
    override val uriForContent: String?,
    private val downloadedFileUrl: String
) : AIMDownloadMetaDataType {
    /**
     * Exposes the private constructor value under the interface's property name.
     */
    override val downloadFileUrl: String get() = downloadedFileUrl

    /**
     * Leaves out id and the file URL; title and description print as empty when defaulted, or as
     * null if null was passed.
     */
    override fun toString(): String =
        "DownloadMetadata(" +
                "title=$title, " +
                "description=$description, " +
                "thumbnailUri=$thumbnailUri, " +
                "extras=$extras, " +
                "uriForContent=$uriForContent)"
}
