/*
 * Holds one radio station entry as Gson reads it from JSON, with required identifiers and optional
 * images, logos and mobile contact fields left null when omitted.
 */
package com.valralor.therock.car.models

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName on radioApiStationId fixes its JSON key, so renaming the property does not
 * change what is parsed.
 */
data class StationItem(
    val type: String,
    val id: String,
    val name: String,
    val image: RovaImage? = null,
    val logo: RovaImageDetails? = null,
    val href: String,
    @SerializedName("radioApiStationId") val radioApiStationId: String,
    val slug: String,
    val brand: String,
    val isPartnerStation: Boolean,
    val mobileSubTitle: String? = null,
    val mobileStationLogo: RovaImageDetails? = null,
    val mobileBrand: String? = null,
    val callNumber: String? = null,
    val textNumber: String? = null
)
