/*
 * Groups a nullable list of CompanionVast, with required kept as a nullable String rather than a
 * Boolean.
 */
package com.ad.core.adFetcher.model

data class CompanionAds @JvmOverloads constructor(
    var required: String? = null,
    var companionList: List<CompanionVast>? = null,
    override var xmlString: String? = null
) : VastDataClassInterface
