/*
 * Maps an RSS 2.0 podcast feed onto data classes for the Simple XML framework: the Rss root holds
 * one Channel, which holds a flat list of Items. Non-strict roots let the parser skip undeclared
 * elements. Each Item flattens nested elements and attributes into nullable strings through Path
 * annotations, then derives url, image and publishedDate from them on every read.
 */
package com.valralor.therock.car.models

import java.text.ParseException
import java.util.Date
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

object PodcastRssModel {

    /**
     * {
     *     "rss": {
     *     	"-version": "2.0",
     *     	"channel": {
     *     		"title": "Inverualbion",
     *     		"item": [
     *     			{
     *     				"title": "London to New York: The pirate radio boats of the 60s",
     *     				"guid": {
     *     					"#text": "5d2b1606-1759-4161-8b67-a8a4008d7754"
     *     				},
     *     				"itunes:image": {
     *     					"-href": "..."
     *     				},
     *     				"pubDate": "Thu, 15 Dec 2019 12:00:00 GMT",
     *     				"enclosure": {
     *     					"-url": "..."
     *     				}
     *     			}
     *     		]
     *     	}
     *     }
     * }
     */
    @Root(name = "rss", strict = false)
    data class Rss(
        @field:Attribute(name = "version") var version: String = "",
        @field:Element(name = "channel") var channel: Channel? = null
    )

    /**
     * The item list is inline, so item elements sit directly under channel with no wrapper;
     * required = false leaves items empty when a channel has none.
     */
    @Root(name = "channel", strict = false)
    data class Channel(
        @field:Element(name = "title") var title: String = "",
        @field:ElementList(name = "item", inline = true, required = false) var items: MutableList<Item> = mutableListOf()
    )

    @Root(name = "enclosure", strict = false)
    data class Enclosure(
        @field:Attribute(name = "url") var url: String? = null
    )

    @Root(name = "item", strict = false)
    data class Item(
        @field:Path(value = "guid")
        @field:Text(required = false)
        var guid: String? = null,

        @field:Path(value = "title")
        @field:Text(required = false)
        var title: String? = null,

        @field:Path(value = "pubDate")
        @field:Text(required = false)
        var pubDate: String? = null,

        @field:Path(value = "itunes:image")
        @field:Attribute(name = "href", required = false)
        var itunesImage: String? = null,

        @field:Path(value = "enclosure")
        @field:Attribute(name = "url", required = false)
        var enclosureUrl: String? = null,

        @field:Path(value = "media:content")
        @field:Attribute(name = "url", required = false)
        var mediaContentUrl: String? = null
    ) {
        /**
         * Prefers the enclosure url and falls back to media:content, so an item with only
         * media:content yields that url and one with neither yields null.
         */
        val url: String? get() = enclosureUrl ?: mediaContentUrl
        val image: String? get() = itunesImage
        /**
         * Reparses pubDate through formatter on every access; a missing pubDate or text that fails
         * to parse gives null instead of throwing.
         */
        val publishedDate: Date? get() = pubDate?.let {
            try {
                formatter.parse(it)
            } catch (e: ParseException) {
                null
            }
        }
    }
}
