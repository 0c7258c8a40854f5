/*
 * Holds one collection's items and display settings; the last two fields may be left out and then
 * stay null.
 */
package com.valralor.therock.car.models

data class CollectionData(
    val id: String,
    val heading: String,
    val layout: String,
    val limit: Int,
    val items: List<SimpleCollectionItem>,
    val usePodcastCardLandscape: Boolean,
    val railVariant: String,
    val railDisplayCount: Double? = null,
    val cardGridNumOfColumns: Int? = null
)
