/*
 * Holds a map from id to DownloadMetadata, which init fills from disk. updateMetadata and
 * deleteMetadata change the map, write the whole map back, then call changed, which posts a copy
 * to the LiveData and sends the event. Every read and change of the map locks on the map itself,
 * while image files are written and deleted outside that lock. init should run first: before it
 * the map is empty and changes reach no listener.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.download.DownloadHelper
import com.renvolia.framework.download.DownloadManagerConfig
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.UUID

/**
 * Keeps the metadata of finished downloads, keyed by an id made from the content's file URL, in
 * a serialized map in the app's files folder (file [METADATA_FILE]), with the downloads' images
 * beside it in [THUMBNAIL_DIR]. Every change is saved, published to the observers (on the main
 * thread) and reported to the download helper as a META_DATA_UPDATED event.
 */
class MetadataHelper {

    /**
     * Also the lock object for all access to it.
     */
    private val metadata = LinkedHashMap<String, DownloadMetadata>()
    /**
     * It receives copies, never the map itself, so observers cannot see it change under them.
     */
    private val liveMetadata = MutableLiveData<Map<String, AIMDownloadMetaDataType>>()
    private var listener: AIMDownloadEventListener? = null

    fun init(context: Context, config: DownloadManagerConfig, downloadHelper: DownloadHelper) {
        d("init storage ${config.storageType}")
        // This is where changed reports; until init sets it, changes are only published.
        listener = downloadHelper
        synchronized(metadata) {
            // Replaces whatever was held with the stored map, so calling init again reloads from
            // disk.
            metadata.clear()
            metadata.putAll(read(context))
        }
        publish()
    }

    /**
     * A name-based UUID of the URL's bytes, so the same URL gives the same id in every run, and
     * two contents with one URL share one entry.
     */
    fun generateMetadataId(content: AIMDownloadableContentType): String =
        UUID.nameUUIDFromBytes(content.downloadFileUrl.toByteArray()).toString()

    fun contentExists(content: AIMDownloadableContentType): Boolean =
        synchronized(metadata) { metadata.containsKey(generateMetadataId(content)) }

    fun getMetadataFor(content: AIMDownloadableContentType): AIMDownloadMetaDataType? =
        synchronized(metadata) { metadata[generateMetadataId(content)] }

    /**
     * The copy is taken under the lock, so callers never see later changes.
     */
    fun getMetadata(): Map<String, AIMDownloadMetaDataType> = synchronized(metadata) { HashMap(metadata) }

    fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) {
        // observeForever must be called on the main thread, and the observer stays registered
        // until stopObservingMetadata.
        liveMetadata.observeForever(observer)
    }

    fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) {
        liveMetadata.removeObserver(observer)
    }

    /**
     * Records the request's content, which must know where its file is (downloadFileUri). With a
     * drawable, its bitmap is stored as the entry's image; without one, an earlier image or the
     * content's own image URI is kept.
     */
    fun updateMetadata(request: MetadataAddRequest) {
        val content = request.downloadRequest.content
        val fileUri = content.downloadFileUri
        // Without a file URI nothing is stored, published or reported.
        if (fileUri == null) {
            w("No file for ${content.downloadTitle}, metadata not recorded")
            return
        }
        val id = generateMetadataId(content)
        // The image is written outside the lock. A failed save gives null, so the fallbacks below
        // apply.
        val image = request.drawableForContent?.bitmap?.let { saveThumbnail(request.context, id, it) }
        synchronized(metadata) {
            // The order is the new image, then this id's earlier image, then the content's own
            // image URI. For example, a second download without a drawable keeps the image saved
            // the first time.
            val thumbnailUri = image ?: metadata[id]?.thumbnailUri ?: content.downloadImageUri?.toString()
            // An existing entry for the same URL is replaced, not duplicated.
            metadata[id] = DownloadMetadata(
                id = id,
                title = content.downloadTitle,
                description = content.downloadDescription,
                thumbnailUri = thumbnailUri,
                extras = content.contentSpecificExtras,
                uriForContent = fileUri.toString(),
                downloadedFileUrl = content.downloadFileUrl
            )
            // Written under the lock, so the file matches the map.
            write(request.context)
        }
        // Published and reported only after the lock is released.
        changed(request.downloadRequest)
    }

    fun deleteMetadata(context: Context, request: AIMDownloadRequest, config: DownloadManagerConfig) {
        // An id that isn't stored gives null, so there is no write and no event.
        val removed = synchronized(metadata) {
            metadata.remove(generateMetadataId(request.content))?.also { write(context) }
        }
        if (removed == null) return
        d("Metadata deleted for ${removed.title} (${config.storageType})")
        // Only a file directly inside the image folder is deleted, so an image URI that came from
        // the content, such as a web address or a file elsewhere, is kept.
        removed.thumbnailUri?.let { Uri.parse(it).path }?.let { File(it) }
            ?.takeIf { it.parentFile == thumbnailDir(context) }?.delete()
        changed(request)
    }

    fun applyContentUriAndThumbnail(content: AIMDownloadableContentType) {
        getMetadataFor(content)?.let {
            // Both fields are overwritten, to null if the entry holds none; content without an
            // entry is left as it was.
            content.downloadFileUri = it.uriForContent?.let { uri -> Uri.parse(uri) }
            content.downloadImageUri = it.thumbnailUri?.let { uri -> Uri.parse(uri) }
        }
    }

    private fun changed(request: AIMDownloadRequest) {
        publish()
        listener?.downloadEventReceived(
            AIMDownloadEvent(this, request, AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED)
        )
    }

    private fun publish() {
        // postValue delivers on the main thread; several posts before it runs deliver only the
        // latest copy.
        liveMetadata.postValue(getMetadata())
    }

    private fun thumbnailDir(context: Context) = File(context.filesDir, THUMBNAIL_DIR)

    private fun saveThumbnail(context: Context, id: String, bitmap: Bitmap): String? =
        try {
            val dir = thumbnailDir(context).apply { mkdirs() }
            val file = File(dir, "$id.png")
            // PNG is lossless, so the 90 has no effect on the file.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
            Uri.fromFile(file).toString()
        } catch (e: Exception) {
            w(e, "Could not store the image of $id")
            null
        }

    @Suppress("UNCHECKED_CAST")
    private fun read(context: Context): Map<String, DownloadMetadata> {
        val file = File(context.filesDir, METADATA_FILE)
        // No file yet means no downloads have been recorded.
        if (!file.exists()) return emptyMap()
        return try {
            FileInputStream(file).use { ObjectInputStream(it).readObject() as HashMap<String, DownloadMetadata> }
        } catch (e: Exception) {
            w(e, "Stored download metadata could not be read")
            emptyMap()
        }
    }

    /** Called holding the metadata lock. */
    private fun write(context: Context) {
        try {
            // The whole map is rewritten on every change, replacing the old file.
            ObjectOutputStream(FileOutputStream(File(context.filesDir, METADATA_FILE))).use {
                it.writeObject(HashMap(metadata))
            }
        } catch (e: Exception) {
            // A failed write is only logged: the change stays in memory and goes into the next
            // write that succeeds.
            w(e, "Download metadata could not be stored")
        }
    }

    companion object {
        const val METADATA_FILE = "download_metadata"
        const val THUMBNAIL_DIR = "download_thumbnails"
    }
}
