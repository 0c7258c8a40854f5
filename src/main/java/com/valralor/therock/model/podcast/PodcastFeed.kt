/*
 * Parses an RSS podcast feed into a PodcastFeedDataItem. onParseData hands the raw stream to
 * processPodcasts and stores the result in both the podcasts field and the handler result.
 * processPodcasts walks the root's direct children and turns each item inside a channel element
 * into a PodcastItem, filled with transient show fields and its generated sources. One
 * namespace-aware DocumentBuilder is built in init and reused for every parse.
 */
package com.valralor.therock.model.podcast

import android.util.Log
import framework.lib.core.data.feed.FeedConfig
import framework.lib.core.data.feed.HandlerResult
import framework.lib.core.data.feed.ProviderResult
import framework.lib.core.feeds.BaseFeed
import java.io.IOException
import java.io.InputStream
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.SAXException

class PodcastFeed(feedConfig: FeedConfig, onRequest: () -> Unit) :
        BaseFeed<PodcastFeedDataItem>(feedConfig, onRequest) {
    private val builder: DocumentBuilder
    private lateinit var podcasts: PodcastFeedDataItem

    init {
        val dbf = DocumentBuilderFactory.newInstance()
        dbf.isNamespaceAware = true
        builder = dbf.newDocumentBuilder()
    }

    override fun onParseData(
            providerResult: ProviderResult,
            handlerResult: HandlerResult<PodcastFeedDataItem>
    ): HandlerResult<PodcastFeedDataItem> {

        // use closes the stream whether parsing returns or throws.
        providerResult.inputStream.use {
            podcasts = processPodcasts(it)
        }

        // podcasts is replaced on every parse, so it holds only the latest result.
        handlerResult.data = podcasts

        return handlerResult
    }

    /**
     * Parse the input stream and return a parsed PodcastFeedDataItem instance
     * @param inStream input stream to parse
     * @return parsed instance
     */
    private fun processPodcasts(inStream: InputStream): PodcastFeedDataItem {
        val parsedPodcasts = PodcastFeedDataItem()

        try {
            var podDoc: Document = builder.parse(inStream)

            val root: Element = podDoc.documentElement
            val rssChannels: NodeList = root.childNodes

            // The count is read once, before any child is removed, so the loop runs once for each
            // original child.
            val channelNodeCount = rssChannels.length
            if (channelNodeCount > 0) {
                for (i in 0 until channelNodeCount) {
                    // Always reading index 0 works because the next line detaches that node and
                    // the live list shifts, so each pass takes the next child in order. Without
                    // the removal, the first child would be processed every time.
                    val rssChannelNode: Node = rssChannels.item(0)

                    rssChannelNode.parentNode.removeChild(rssChannelNode)

                    // channel is where list of episode items are located
                    if (rssChannelNode.nodeName.equals("channel", ignoreCase = true)) {
                        val channelItems: NodeList = rssChannelNode.childNodes
                        val channelItemNodeCount: Int = channelItems.length

                        if (channelItemNodeCount > 0) {
                            for (j in 0 until channelItemNodeCount) {
                                val channelItem: Node = channelItems.item(j)
                                // if there are items in this channel, they will be episode items to read
                                if (channelItem.nodeName.equals("item", ignoreCase = true)) {
                                    val episodeNode = PodcastItem()
                                    episodeNode.populate(channelItem)

                                    // Transient fields are filled from the repository's show
                                    // before sources are generated.
                                    episodeNode.populateTransientFields(PodcastRepo.show.d())

                                    // generate the sources
                                    episodeNode.generateSources()

                                    // add this episode to the episode list
                                    parsedPodcasts.episodes.add(episodeNode)
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: SAXException) {
            // Malformed XML and read errors are only logged, and any episodes added before the
            // failure are still returned, possibly none.
            Log.d("MEDIA_WORKS", "SAXException in processPodcasts: $ex")
        }
        catch (ex: IOException) {
            Log.d("MEDIA_WORKS", "IOException in processPodcasts: $ex")
        }
        return parsedPodcasts
    }
}
