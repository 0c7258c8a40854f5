/*
 * Holds up to four optional image variants, each of which defaults to null when absent.
 */
package com.valralor.therock.car.models

data class RovaImage(
    val image: RovaImageDetails? = null,
    val squareVersionImage: RovaImageDetails? = null,
    val portraitVersionImage: RovaImageDetails? = null,
    val landscapeVersionImage: RovaImageDetails? = null
)
