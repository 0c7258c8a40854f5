/*
 * Category entry with a required id and heading, and a link, image and slug that default to null.
 */
package com.valralor.therock.car.models

data class Category(
    val id: String,
    val heading: String,
    val href: String? = null,
    val image: RovaImage? = null,
    val slug: String? = null
)
