/*
 * Pairs an id with its content; equality compares both fields.
 */
package com.valralor.therock.car.models

data class FeatureBlockData(
    val id: String,
    val content: FeatureBlockContent
)
