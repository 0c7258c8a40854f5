/*
 * Holds one social link as a title, a type string and an href.
 */
package com.valralor.therock.car.models

data class SocialLink(
    val title: String,
    val type: String,
    val href: String,
)
