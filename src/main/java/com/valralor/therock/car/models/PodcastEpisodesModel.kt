/*
 * Groups the podcast episodes record type under one object; id, heading, subheadline, slug,
 * metadata, image and publishedDate are required, and every other field defaults to null.
 */
package com.valralor.therock.car.models

object PodcastEpisodesModel {
    /**
     * The two feed URLs and relatedShowSlug are all nullable, so callers must handle each being
     * absent.
     */
    data class Data(
        val id: String,
        val heading: String,
        val subheadline: String,
        val slug: String,
        val metadata: Metadata,
        val image: RovaImage,
        val publishedDate: Long,
        val hidePublishedDate: Boolean? = null,
        val rssFeedUrl: String? = null,
        val originalRssFeedUrl: String? = null,
        val aboutDescription: String? = null,
        val categories: List<Category>? = null,
        val tags: List<Tag>? = null,
        val relatedShowSlug: String? = null,
        val ads: AdsData? = null
    )
}
