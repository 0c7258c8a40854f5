/*
 * Copies the values of SparseArray and LongSparseArray into lists ordered by ascending key, as the
 * arrays keep their entries sorted that way.
 */
package com.renvolia.framework.utils.extensions

import android.util.LongSparseArray
import android.util.SparseArray

fun <T> SparseArray<T>.values(): List<T> {
    val result = mutableListOf<T>()
    for (i in 0 until size()) {
        val key = keyAt(i)
        result.add(valueAt(i))
    }
    // toList returns a separate read-only copy, so later changes to the array do not show in it.
    return result.toList()
}

fun <T> LongSparseArray<T>.values(): List<T> {
    val result = mutableListOf<T>()
    for (i in 0 until size()) {
        val key = keyAt(i)
        result.add(valueAt(i))
    }
    return result.toList()
}
