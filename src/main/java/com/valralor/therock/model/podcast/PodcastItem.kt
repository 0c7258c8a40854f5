/*
 * Represents one podcast episode as a playable and downloadable media item, filled either by Gson
 * (through the serialized names) or from an RSS item element through populate. populate walks the
 * element's children and stores raw text, parses duration and publish date into milliseconds plus
 * display strings, and strips HTML from the description. generateSources builds a stream source
 * from link, so link must be set first. The download members and getContentSpecificExtras read the
 * service source only when it is an IpSource, and fall back to empty strings, null or an empty map
 * otherwise.
 */
package com.valralor.therock.model.podcast

import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import com.google.gson.annotations.SerializedName
import com.valralor.therock.model.obleno.ObleNoManager
import com.valralor.therock.model.apprating.AppRatingManager
import com.valralor.therock.model.show.ShowItem
import com.valralor.therock.model.utils.DateUtils
import com.mediaplayer.core.media.MediaItem
import com.mediaplayer.core.service.download.Downloadable
import com.mediaplayer.core.service.source.IpSource
import com.mediaplayer.core.service.source.PlayRequest
import com.mediaplayer.core.util.Logger
import com.playback.core.ActivePlayer
import java.io.Serializable
import java.text.ParseException
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.w3c.dom.Node

open class PodcastItem : MediaItem(), Serializable, Downloadable {

    @SerializedName("title")
    override var theTitle: String? = null

    var brandName:String? = null
    var showName:String? = null
    var showId:String? = null

    @SerializedName("description")
    override var theDescription: String? = null

    var isExplicit: Boolean = false

    @SerializedName("pubDate", alternate = ["publishDate"])
    var pubDate: String? = null

    @SerializedName("thumbnailImageUrl", alternate = ["imageUrl"])
    override var theImageUrl: String? = null

    @SerializedName("link", alternate = ["audioUrl"])
    var link: String? = null

    @SerializedName("guid")
    override var theId: String? = null

    /**
     * Derived by populate from pubDate. Being transient, Gson and Java serialization skip it, so
     * after deserialization it stays 0 until populate runs again.
     */
    @Transient
    var pubDateMillis: Long = 0

    @Transient
    var pubDateFormatted: String? = null

    var durationFormatted: String? = null

    /**
     * Default type used for both streams in generateSources and reported in the extras.
     */
    var mimeType: String = "audio/mpg"

    var downloadTimeStamp: Long? = null
    @Transient
    var downloading = false
    @Transient
    var downloaded = false
    var downloadThumbnailUri: Uri? = null
    var content: String? = null

    // The service source, only when it is an IP (streamed) source
    private val ipSourceForService: IpSource?
        get() = sourceForService as? IpSource

    /**
     * Null fields become empty strings, so download code never receives null from these three
     * getters.
     */
    override fun getDownloadTitle(): String {
        return if (theTitle == null) "" else theTitle!!
    }

    override fun getDownloadDescription(): String {
        return if (theDescription == null) "" else theDescription!!
    }

    override fun getDownloadImageUrl(): String {
        return if (theImageUrl == null) "" else theImageUrl!!
    }

    override fun getDownloadFileUrl(): String {
        val ipSource = ipSourceForService
        // The high-quality stream URL is returned only when the source, its hq stream and that
        // stream's URL are all non-null; any missing link gives "".
        return if(ipSource !== null && ipSource.hqStream() !== null && ipSource.hqStream()!!.url() !== null){
            ipSource.hqStream()!!.url()!!
        }else{
            ""
        }
    }

    override var downloadFileUri: Uri?
        get() {
            // Null when the service source is not an IP source or no download has been recorded on
            // it.
            val ipSource = ipSourceForService ?: return null
            val download = ipSource.download() ?: return null
            return download.uri()
        }
        set(uri) {
            // A non-null uri is wrapped as a local source named after the hq stream's file name,
            // or a null name if there is no hq stream. A null uri passes null to setDownload. With
            // no IP source nothing is stored.
            var media: MediaItem.Source.Local? = null
            if (uri != null) {
                val fileName: String?
                val ipSource = ipSourceForService
                fileName = if (ipSource == null) {
                    null
                } else {
                    if (ipSource.hqStream() == null) {
                        null
                    } else {
                        ipSource.hqStream()!!
                            .fileName()
                    }
                }
                media = MediaItem.Source.Local(uri, fileName)
            }
            val ipSource = ipSourceForService
            ipSource?.setDownload(media)
        }

    override var downloadImageUri: Uri?
        get() = downloadThumbnailUri
        set(thumbnailUri) {
            downloadThumbnailUri = thumbnailUri
        }

    fun populate(node: Node) {
        val childNodes = node.childNodes
        var i = 0
        val j = childNodes.length
        while (i < j) {
            val infoNode = childNodes.item(i)
            when (infoNode.nodeName) {
                PodcastItem.TAG_TITLE -> theTitle =
                    processNode(infoNode)

                // Both clip id and guid write theId, so whichever element comes later in the item
                // wins.
                PodcastItem.TAG_CLIP_ID -> theId =
                    processNode(infoNode)

                PodcastItem.TAG_GUID -> theId =
                    processNode(infoNode)

                PodcastItem.TAG_DURATION -> {
                    val duration = processNode(infoNode)
                    // A plain number is read as seconds, so "3600" becomes 3600000 ms; "01:02:03"
                    // becomes 3723000 ms.
                    theDuration = getEpisodeDurationMs(duration)
                    durationFormatted = DateUtils.processDefaultAimDurationToHoursAndMinutes(duration)
                    // If the first formatter hands the input back unchanged (ignoring case), the
                    // value is formatted again as a count of seconds.
                    if (durationFormatted.equals(duration, true)) {
                        durationFormatted = DateUtils.processDurationInSecondsToHoursAndMinutes(duration)
                    }
                }

                PodcastItem.TAG_ENCLOSURE -> link =
                    processNode(infoNode, PodcastItem.TAG_URL)

                // If every format fails, pubDateMillis is 0 and the formatted date is that of
                // epoch 0.
                PodcastItem.TAG_PUBDATE -> {
                    pubDate = processNode(infoNode)
                    pubDateMillis = getDateInMillis(pubDate)
                    pubDateFormatted = getFormattedDate(pubDateMillis)
                }

                PodcastItem.TAG_EXPLICIT -> isExplicit =
                    getIsExplicit(processNode(infoNode))

                // Both description tags overwrite content and theDescription, so the later one
                // wins. The raw HTML is kept in content and the plain text in theDescription; the
                // flagged fromHtml exists only from API 24.
                PodcastItem.TAG_DESCRIPTION,
                PodcastItem.TAG_DESCRIPTION_CONTENT -> {
                    content = processNode(infoNode)
                    theDescription = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString()
                    }else{
                        Html.fromHtml(content).toString()
                    }
                    Logger.logInfo(this,"content: $content")
                }
            }
            i++
        }

    }

    /**
     * A null showItem sets all four fields to null, and theImageUrl is replaced even if the item
     * already had its own image.
     */
    fun populateTransientFields(showItem: ShowItem?){
        showId = showItem?.showId ?: null
        showName = showItem?.title ?: null
        brandName = showItem?.brandName ?: null
        theImageUrl = showItem?.thumbnailImageUrl ?: null
    }

    /**
     * Joins the values of all direct children, so text split across several text or CDATA nodes
     * comes back whole; an element with no children yields "".
     */
    private fun processNode(infoNode: Node): String {
        val children = infoNode.childNodes
        var info = StringBuilder()
        var z = 0
        val size = children.length
        if (size > 0) {
            do {
                var z2 = z + 1
                info.append(children.item(z).nodeValue)
                z = z2
            } while (z2 < size)
        }
        return info.toString()
    }

    /**
     * Returns "" when the node is not an Element, because the failed cast is caught. The DOM also
     * returns "" for an absent attribute.
     */
    private fun processNode(infoNode: Node, attributeName: String): String {
        return try {
            (infoNode as org.w3c.dom.Element).getAttribute(attributeName)
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * The same link stream is used for both the audio and the video slot. Any exception is
     * swallowed, which leaves the item without the new source.
     */
    fun generateSources() {
        try {
            val audio = MediaItem.Source.Stream(link, this.mimeType)
            val video = MediaItem.Source.Stream(link, this.mimeType)
            val source = MediaItem.Source(audio, video)
            addSource(source)
        } catch (e: Exception) {
        }

    }

    /**
     * Everything is added only when an IP source exists, otherwise the map is empty. Each optional
     * value is added only when non-null.
     */
    override fun getContentSpecificExtras(): HashMap<String, Serializable> {
        val extras = HashMap<String, Serializable>()
        val ipSource = ipSourceForService
        if (ipSource != null) {
            if (ipSource.hqStream() != null && ipSource.hqStream()!!.url() != null) {
                extras["hq_stream_url"] = ipSource.hqStream()!!.url()!!
            }
            if (ipSource.lqStream() != null && ipSource.lqStream()!!.url() != null) {
                extras["lq_stream_url"] = ipSource.lqStream()!!.url()!!
            }
            extras["mimeType"] = mimeType
            if (theImageUrl != null) {
                extras["image_url"] = theImageUrl!!
            }
            if (durationFormatted != null) {
                extras["duration"] = durationFormatted!!
            }
            if(pubDateFormatted != null){
                extras["pub_date"] = pubDateFormatted!!
            }
            if(link != null){
                extras["stream_url"] = link!!
            }
            if(showId != null){
                extras[EXTRA_SHOW_ID] = showId!!
            }
            if(brandName != null){
                extras[EXTRA_BRAND_NAME] = brandName!!
            }
            if(showName != null){
                extras[EXTRA_SHOW_NAME] = showName!!
            }
        }
        return extras
    }

    /**
     * Formats in the device's default locale as a two-digit day, short month name and four-digit
     * year.
     */
    fun getFormattedDate(pubDateMillis: Long): String {
        val sdf = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault())
        return sdf.format(pubDateMillis)
    }

    /**
     * Tries the RSS style "EEE, dd MMM yyyy HH:mm:ss z" first, then ISO with a numeric offset,
     * then the lenient Date(String) constructor, and returns 0 only if all three fail.
     */
    fun getDateInMillis(pubDate: String?) : Long{
        try {
            val calendar = Calendar.getInstance()
            val dateFormat = java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z")
            val date = dateFormat.parse(pubDate)
            calendar.setTime(date)
            return calendar.timeInMillis
        } catch (e: ParseException) {
            try {
                val calendar = Calendar.getInstance()
                val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val date = dateFormat.parse(pubDate)
                calendar.setTime(date)
                return calendar.timeInMillis
            } catch (e: ParseException) {
                Log.d("MEDIA_WORKS","Exception with getDateInMillis: $e")
                return try {
                    java.util.Date(pubDate).time
                } catch (e: IllegalArgumentException) {
                    Log.d("MEDIA_WORKS","Exception with getDateInMillis: $e")
                    0
                }
            }
        }
    }

    /**
     * Returns -1 for anything that is neither whole seconds nor exactly three colon-separated
     * parts, so "12:30" gives -1. Non-numeric parts throw and are also turned into -1.
     */
    fun getEpisodeDurationMs(duration: String?): Long {
        try {
            val longDuration: Long? = duration?.toLongOrNull()
            if (longDuration != null) {
                return longDuration * 1000
            } else {
                val durationSplit = duration?.split(":")?.toTypedArray()
                return if (durationSplit?.size == 3)
                    TimeUnit.HOURS.toMillis(durationSplit[0].toLong()) +
                            TimeUnit.MINUTES.toMillis(durationSplit[1].toLong()) +
                            TimeUnit.SECONDS.toMillis(durationSplit[2].toLong())
                else
                    -1
            }
        } catch (e: Exception) {
            Logger.logException(this, e)
        }
        return -1
    }

    fun getIsExplicit(explicit: String?): Boolean {
        // Only the exact lower-case "yes" counts, so "Yes" or "true" give false.
        return explicit != null && explicit == "yes"
    }

    /**
     * Before this item starts, the current active player is stopped and ObleNoManager is reset if
     * it is playing. The rating check runs only after super.play returns.
     */
    override fun play(request: PlayRequest?) {
        ActivePlayer.current?.stop()
        val oblenoManager = ObleNoManager
        if (oblenoManager.isPlaying) oblenoManager.reset()
        super.play(request)
        AppRatingManager.checkAppRatingFromPlay()
    }

    companion object {

        /**
         * Compared with nodeName, so namespaced tags must carry exactly these prefixes to match.
         */
        const val TAG_ITEM = "item"
        const val TAG_TITLE = "title"
        const val TAG_DESCRIPTION = "description"
        const val TAG_EXPLICIT = "itunes:explicit"
        const val TAG_ENCLOSURE = "enclosure"
        const val TAG_URL = "url"

        const val TAG_LINK = "link"
        const val TAG_PUBDATE = "pubDate"
        const val TAG_GUID = "guid"
        const val TAG_CHANNEL = "channel"
        const val TAG_DURATION = "itunes:duration"
        const val TAG_CLIP_ID = "omny:clipId"

        const val TAG_DESCRIPTION_CONTENT = "content:encoded"

        /**
         * Keys for the extras map; "pub_date" and "stream_url" are also written as literals in
         * getContentSpecificExtras.
         */
        const val EXTRA_ID = "id"
        const val EXTRA_PUB_DATE = "pub_date"
        const val EXTRA_STREAM_URL = "stream_url"
        const val EXTRA_SHOW_ID = "show_id"
        const val EXTRA_BRAND_NAME = "brand_name"
        const val EXTRA_SHOW_NAME = "show_name"
    }
}
