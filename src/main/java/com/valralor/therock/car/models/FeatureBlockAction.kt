/*
 * Pairs a title with an href as one immutable action compared by value.
 */
package com.valralor.therock.car.models

data class FeatureBlockAction(
    val title: String,
    val href: String
)
