/*
 * Groups a click-through string with a list of IconClickTracking entries and the source XML text;
 * equality, hashing and toString cover these three fields.
 */
package com.ad.core.adFetcher.model

data class IconClicks(
    var iconClickThrough: String? = null,
    var iconClickTrackingList: MutableList<IconClickTracking>? = null,
    override var xmlString: String? = null
) : VastDataClassInterface {
    override fun toString(): String {
        return "IconClicks(iconClickThrough=$iconClickThrough, iconClickTrackingList=$iconClickTrackingList, xmlString=$xmlString)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconClicks) return false

        if (iconClickThrough != other.iconClickThrough) return false
        // List comparison calls IconClickTracking.equals element by element in order, so the same
        // entries reordered are unequal, and a null list never equals an empty one.
        if (iconClickTrackingList != other.iconClickTrackingList) return false
        if (xmlString != other.xmlString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconClickThrough?.hashCode() ?: 0
        result = 31 * result + (iconClickTrackingList?.hashCode() ?: 0)
        result = 31 * result + (xmlString?.hashCode() ?: 0)
        return result
    }
}
