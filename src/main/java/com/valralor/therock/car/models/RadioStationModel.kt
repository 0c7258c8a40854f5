/*
 * Describes a radio station payload as nested Kotlin data classes that Gson can fill from JSON.
 * Data holds the required station name plus optional lists of shows, tracks and stream renditions,
 * contact details and a region, each typed by the nested classes below.
 */
package com.valralor.therock.car.models

import com.google.gson.annotations.SerializedName

object RadioStationModel {

    data class Data(
        val name: String,
        val shows: List<Show>? = null,
        val nowPlaying: List<Playable>? = null,
        val previouslyPlayed: List<Playable>? = null,
        val contactInformation: ContactInformation? = null,
        val audioRenditions: List<Rendition>? = null,
        val digitalRenditions: List<Rendition>? = null,
        val region: String? = null
    )

    data class Show(
        val name: String,
        val startTime: String,
        val startUTC: Long,
        val endTime: String,
        val endUTC: Long,
        val hero: String,
        val logo: String,
        val announcer: String? = null,
        val announcerImage: String? = null
    )

    data class Playable(
        val name: String,
        val artist: String,
        val artwork: String? = null,
        val type: String? = null,
        @SerializedName("played_date")
        val playedDate: String? = null,
        @SerializedName("played_time")
        val playedTime: String? = null,
        val largeArtwork: String? = null,
        val rank: String? = null,
    )

    data class ContactInformation(
        val textKeyword: String? = null,
        val facebookUrl: String? = null,
        val phoneNumber: String? = null,
        val text: String? = null,
        val websiteUrl: String? = null
    )

    /**
     * Only quality is required, and url may be absent.
     */
    data class Rendition(
        val url: String? = null,
        val quality: String)
}
