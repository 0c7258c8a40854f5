/*
 * Holds a universal ad id and its registry name, both defaulting to "unknown" when not supplied,
 * plus optional raw XML.
 */
package com.ad.core.adFetcher.model

data class UniversalAdId @JvmOverloads constructor(
    var value: String = UNIVERSAL_AD_ID_UNKNOWN,
    var idRegistry: String = ID_REGISTRY_UNKNOWN,
    override var xmlString: String? = null
): VastDataClassInterface {
    companion object {
        const val ID_REGISTRY_UNKNOWN = "unknown"
        const val UNIVERSAL_AD_ID_UNKNOWN = "unknown"
    }
}
