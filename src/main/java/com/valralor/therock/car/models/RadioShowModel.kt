package com.valralor.therock.car.models

/**
 * Namespace for the radio show Data type. Only image defaults to null, so other nullable fields
 * must be passed explicitly, even as null.
 */
object RadioShowModel {

    /**
     * Defines the data structure for the main content object of a radio show.
     */
    data class Data(
        val id: String,
        val metadata: Metadata,
        val slug: String,
        val heading: String,
        val subheadline: String?,
        val image: RovaImage? = null,
        val station: StationItem,
        val publishedDate: Long,
        val hidePublishedDate: Boolean?,
        val rssFeedUrl: String?,
        val whatsHappeningContent: List<MobileComponent>?,
        val categories: List<Category>?,
        val tags: List<Tag>?,
        val announcers: List<RadioAnnouncer>?,
        val ads: AdsData?,
    )
}
