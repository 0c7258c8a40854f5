/*
 * Describes one image by its URL, alt text, content type and pixel width and height.
 */
package com.valralor.therock.car.models

data class RovaImageDetails(
    val url: String,
    val alt: String,
    val contentType: String,
    val width: Int,
    val height: Int
)
