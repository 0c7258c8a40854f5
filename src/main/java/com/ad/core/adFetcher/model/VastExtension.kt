/*
 * Holds one VAST extension: its type, text value (empty by default), any ad verifications, and
 * optional context, position and companion zone fields.
 */
package com.ad.core.adFetcher.model

data class VastExtension @JvmOverloads constructor(
    var type: String? = null,
    var value: String = "",
    var adVerifications: List<Verification>? = null,
    var adContext: String? = null,
    var position: String? = null,
    var companionZoneId: String? = null,
    override var xmlString: String? = null
): VastDataClassInterface
