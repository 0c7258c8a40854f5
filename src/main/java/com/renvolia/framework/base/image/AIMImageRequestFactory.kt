package com.renvolia.framework.base.image

/**
 * Makes a new image request for each image to load.
 */
interface AIMImageRequestFactory {
    fun newInstance(): AIMImageRequestProvider<*>
}
