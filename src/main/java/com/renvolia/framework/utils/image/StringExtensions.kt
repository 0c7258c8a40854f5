/*
 * Asks the factory for a new provider on each call, sets the URL on it and returns it.
 */
package com.renvolia.framework.utils.image

import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageRequestProvider

fun String.loadImage(factory: AIMImageRequestFactory) = newImageRequestFor(this, factory)

fun newImageRequestFor(imageUrl: String, factory: AIMImageRequestFactory): AIMImageRequestProvider<*> = factory.newInstance().setImageUrl(imageUrl)
