/*
 * Groups a heading, an image and an ordered list of actions.
 */
package com.valralor.therock.car.models

data class FeatureBlockContent(
    val heading: String,
    val image: RovaImage,
    val actions: List<FeatureBlockAction>
)
