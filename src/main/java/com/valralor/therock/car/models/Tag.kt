/*
 * Holds one content tag with its path, heading, slug and top-level flag.
 */
package com.valralor.therock.car.models

data class Tag(
    val id: String,
    val path: String,
    val heading: String,
    val slug: String,
    val isTopLevel: Boolean
)
