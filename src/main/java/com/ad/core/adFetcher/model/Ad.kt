/*
 * VAST ad entry model whose adType string maps onto the AdType enum.
 */
package com.ad.core.adFetcher.model

data class Ad(
    var id: String? = null,
    var sequence: Int? = -1,
    var conditionalAd: Boolean? = false,
    var adType: String? = null,
    var inLine: InLine? = null,
    var wrapper: Wrapper? = null,
    override var xmlString: String? = null
) : VastDataClassInterface {

    fun adTypeEnumValue(): AdType? =
        adType?.let {
            // Matching trims and ignores case, so " Video " gives VIDEO; unknown or null values
            // give null.
            AdType.values().firstOrNull { type -> type.rawValue.equals(it.trim(), true) }
        }

    enum class AdType(val rawValue: String) {
        VIDEO("video"),
        AUDIO("audio"),
        HYBRID("hybrid")
    }
}
