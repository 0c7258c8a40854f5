/*
 * Keeps the list of downloaded podcast items, rebuilds it from Downloader's metadata map, and lets
 * screens observe it, look items up and cancel or remove downloads. init passes metadataChanged to
 * g on the metadata store and converts any map that d already returns. After that, each map handed
 * to metadataChanged goes through setDownloadItems, which turns every entry into a
 * DownloadedEpisodeItem and passes the list to l. clearDown passes the same callback to k, so init
 * should come first. clearDownloads cancels queued and running requests, then removes each stored
 * item.
 */
package com.valralor.therock.model.download

import android.net.Uri
import com.valralor.therock.model.podcast.PodcastItem
import com.radio.framework.download.Downloader
import com.radio.framework.model.download.DownloadMetadata
import com.radio.framework.model.download.DownloadRequest
import com.radio.framework.model.permission.dialog.PermissionRationale
import com.radio.framework.player.MediaSourceConfig
import com.radio.framework.util.Logger
import j.r.w
import j.r.x

object DownloadRepo {

    /**
     * Rationale text attached to every removal request built in clearDownloads.
     */
    private val permissionRational = PermissionRationale(
        "It won't delete otherwise",
        "I'm sure",
        "Retry"
    )

    private var downloadItems = w<ArrayList<PodcastItem>?>()

    private val metadataChanged = x<Map<String, DownloadMetadata>> { metadataMap ->
        setDownloadItems(metadataMap)
    }

    /**
     * Set the download items from a map of metadata
     */
    private fun setDownloadItems(metadataMap: Map<String, DownloadMetadata>) {
        downloadItems.apply {
            // Each key read from extras must hold a String when present, because the as String?
            // casts throw on any other type; absent keys leave the field null.
            val items = metadataMap.values.map { m ->
                val mMeta = m.extras
                DownloadedEpisodeItem(m.downloadFileUrl).apply {
                    val source = MediaSourceConfig.Source()
                    addSource(source)
                    theId = m.id
                    theTitle = m.title
                    theDescription = m.description
                    theImageUrl = mMeta?.get("image_url") as String?
                    durationFormatted = mMeta?.get("duration") as String?
                    pubDateFormatted = mMeta?.get("pub_date") as String?
                    brandName = mMeta?.get("brand_name") as String?
                    showId = mMeta?.get("show_id") as String?
                    showName = mMeta?.get("show_name") as String?
                    downloaded = true // downloaded episode item
                    // One mime type from extras is shared by the file location and both stream
                    // locations.
                    val mTypeMeta = mMeta?.get("mimeType") as String?
                    // Downloaded file - provide file specifier with type on the media source
                    m.filePath?.also {
                        source.downloadUri = MediaSourceConfig.Source.FileLocation().apply {
                            uri = Uri.parse(it)
                            type = mTypeMeta
                        }
                    }
                    // HQ stream - provide url with type on the media source
                    (m.extras?.get("hq_stream_url") as String?)?.also {
                        source.streamSourceUri = MediaSourceConfig.Source.StreamLocation().apply {
                            url = it
                            type = mTypeMeta
                        }
                    }
                    // LQ stream - provide url with type on the media source
                    (m.extras?.get("lq_stream_url") as String?)?.also {
                        source.streamSourceLowQualityUri = MediaSourceConfig.Source.StreamLocation().apply {
                            url = it
                            type = mTypeMeta
                        }
                    }
                    // Fills link only when none was set, falling back to the download URL.
                    if (link == null) link = downloadFileUrl // ensure we have a link url
                }
            } as ArrayList<PodcastItem>
            l(items)
        }
    }

    /**
     * Detaches metadataChanged from the metadata store; the list already stored is left as it is.
     */
    fun clearDown() {
        Downloader.apply {
            metadataStore.metadata.k(metadataChanged)
        }
    }

    /**
     * Cancel all downloaded and downloading podcast items
     */
    fun clearDownloads() {
        Downloader.apply {
            Logger.logInfo(this, "cancel all")
            downloadQueue.apply {
                // Cancel all...
                pending.forEach {
                    cancel(it)
                }
                active.forEach {
                    cancel(it.request)
                }
            }
            // Each non-null stored item gets a removal request labelled with its title, then the
            // same list object is emptied in place without calling l.
            downloadItems.d()?.also { items ->
                items.forEach { item ->
                    item?.also { i: PodcastItem ->
                        removeDownload(DownloadRequest("Downloading ${i.theTitle}", permissionRational, i))
                    }
                }
                items.clear()
            }
        }
    }

    fun init() {
        Downloader.apply {
            metadataStore.metadata.g(metadataChanged)
            metadataStore.metadata.d()?.apply {
                setDownloadItems(this)
            }
        }
    }

    fun observeDownloadedPodcastItems(observer: x<List<PodcastItem>>) {
        downloadItems.g(observer)
    }

    fun stopObservingDownloadedPodcastItems(observer: x<List<PodcastItem>>) {
        downloadItems.k(observer)
    }

    /**
     * A fresh empty list is returned when none is stored, so adding to it stores nothing.
     */
    val downloadedPodcasts: ArrayList<PodcastItem>
        get() = downloadItems.d() ?: ArrayList()

    /**
     * Null when no list is stored or no id matches; with duplicate ids the first match wins.
     */
    fun getPodcastById(podcastId: String) = downloadItems.d()?.firstOrNull { it?.theId == podcastId }

}
