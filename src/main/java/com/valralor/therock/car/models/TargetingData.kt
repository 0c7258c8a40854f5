/*
 * Holds page targeting values, with SerializedName mapping the hyphenated JSON keys page-id and
 * content-type onto camel-case properties.
 */
package com.valralor.therock.car.models

import com.google.gson.annotations.SerializedName

data class TargetingData(
    @SerializedName("page-id") val pageId: String,
    val path: String,
    @SerializedName("content-type") val contentType: String,
    val categories: List<String>
)
