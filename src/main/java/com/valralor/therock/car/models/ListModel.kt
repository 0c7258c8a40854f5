/*
 * Scopes the Data type inside a singleton object.
 */
package com.valralor.therock.car.models

object ListModel {
    /**
     * The last two lists default to null, so callers may omit them.
     */
    data class Data(
        val id: String,
        val heading: String,
        val slug: String,
        val image: RovaImage,
        val metadata : Metadata,
        val publishedDate: Long,
        val mobileComponents: List<MobileComponent>? = null,
        val categories: List<Category>? = null
    )
}
