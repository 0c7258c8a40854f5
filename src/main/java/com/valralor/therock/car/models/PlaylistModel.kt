/*
 * Groups the playlist record type under one object, so callers refer to it as PlaylistModel.Data;
 * every field before streamUrl is required.
 */
package com.valralor.therock.car.models

object PlaylistModel {
    /**
     * The generated equals and copy cover every constructor field, including the optional
     * categories, tags and ads.
     */
    data class Data(
        val id: String,
        val aimId: String,
        val headline: String,
        val slug: String,
        val metadata: Metadata,
        val streamUrl: String? = null,
        val image: RovaImage,
        val publishedDate: Long,
        val hidePublishedDate: Boolean? = null,
        val categories: List<Category>? = null,
        val tags: List<Tag>? = null,
        val ads: AdsData? = null
    )
}
