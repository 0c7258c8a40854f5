/*
 * Holds a tracking value, an id and the source XML text; equality, hashing and toString all cover
 * exactly these three fields.
 */
package com.ad.core.adFetcher.model

data class IconClickTracking(
    var value: String? = "",
    var id: String? = "",
    override var xmlString: String? = null
) : VastDataClassInterface {
    override fun toString(): String {
        return "IconClickTracking(value=$value, id=$id, xmlString=$xmlString)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconClickTracking) return false

        if (value != other.value) return false
        if (id != other.id) return false
        if (xmlString != other.xmlString) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0; hashes a, b, c combine as (a*31 + b)*31 + c, so field order
        // matters.
        var result = value?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (xmlString?.hashCode() ?: 0)
        return result
    }

}
