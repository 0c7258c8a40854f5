/*
 * Holds an optional collection and an optional feature block, both null by default.
 */
package com.valralor.therock.car.models

data class MobileComponent(
    val collection: CollectionData? = null,
    val featureBlock: FeatureBlockData? = null
)
