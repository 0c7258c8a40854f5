/*
 * Holds an ad system's value and version, plus xmlString.
 */
package com.ad.core.adFetcher.model

data class AdSystem(
    var value: String? = null,
    var version: String? = null,
    override var xmlString: String? = null
): VastDataClassInterface
