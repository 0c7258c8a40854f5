/*
 * Describes one collection entry with required type, id, name and href strings, plus optional
 * extras that default to null.
 */
package com.valralor.therock.car.models

data class SimpleCollectionItem(
    val type: String,
    val id: String,
    val name: String,
    val href: String,
    val subheading: String? = null,
    val image: RovaImage? = null,
    val radioApiStationId: String? = null
)
