/*
 * Announcer details where every field is optional and defaults to null.
 */
package com.valralor.therock.car.models

data class RadioAnnouncer(
    val name: String? = null,
    val content: String? = null,
    val profilePic: RovaImage? = null,
    val socialLinks: List<SocialLink>? = null
)
