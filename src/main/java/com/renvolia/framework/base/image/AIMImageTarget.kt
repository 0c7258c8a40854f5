package com.renvolia.framework.base.image

import android.graphics.drawable.Drawable

/**
 * Receives the result of an image load. Each method returns true when it handled the result.
 */
interface AIMImageTarget {
    fun onException(e: Exception): Boolean
    fun onResourceReady(drawable: Drawable): Boolean
}
