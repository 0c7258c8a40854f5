/*
 * Every field is optional and defaults to null, so Metadata() with no arguments is valid.
 */
package com.valralor.therock.car.models

data class Metadata(
    val keywords: String? = null,
    val noIndex: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val image: RovaImageDetails? = null
)
