/*
 * Carries an impression value, an optional id and the source XML text, with equality and hashing
 * over all three; toString is left to the data-class default.
 */
package com.ad.core.adFetcher.model

data class Impression(
    var value: String = "",
    var impressionId: String? = null,
    override var xmlString:String? = null
):VastDataClassInterface {
    companion object {
        const val IMPRESSION_ABOUT_BLANK = "about:blank"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Impression) return false

        if (value != other.value) return false
        if (impressionId != other.impressionId) return false
        if (xmlString != other.xmlString) return false

        return true
    }

    override fun hashCode(): Int {
        // value is non-null, so its hash needs no 0 fallback, unlike the two nullable fields.
        var result = value.hashCode()
        result = 31 * result + (impressionId?.hashCode() ?: 0)
        result = 31 * result + (xmlString?.hashCode() ?: 0)
        return result
    }

}
