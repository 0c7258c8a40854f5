/*
 * Ad settings: an optional disable flag that defaults to null, plus required targeting data.
 */
package com.valralor.therock.car.models

data class AdsData(
    val disableAds: Boolean? = null,
    val targeting: TargetingData
)
