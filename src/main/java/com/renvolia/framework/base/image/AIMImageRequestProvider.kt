package com.renvolia.framework.base.image

import android.content.Context

/**
 * One image request: set its URL, then load it into a target.
 */
interface AIMImageRequestProvider<T> {
    fun setImageUrl(imageUrl: String): AIMImageRequestProvider<T>
    fun load(context: Context, target: AIMImageTarget)
}
