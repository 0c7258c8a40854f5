/*
 * Changes the list or map held by a MutableLiveData in place and posts it again, starting from a
 * synchronized collection when the value is null.
 */
package com.renvolia.framework.utils.extensions

import androidx.lifecycle.MutableLiveData
import java.util.Collections

operator fun <T> MutableLiveData<MutableList<T>>.plusAssign(item: T) {
    (this.value ?: Collections.synchronizedList(mutableListOf())).let {
        it.add(item)
        // postValue hands the value to the main thread, so several posts before dispatch deliver
        // only the last one.
        postValue(it)
    }
}

fun <K, V> MutableLiveData<MutableMap<K, V>>.postSet(key: K, value: V) {
    (this.value ?: Collections.synchronizedMap(mutableMapOf())).let {
        it[key] = value
        postValue(it)
    }
}

fun <K, V> MutableLiveData<MutableMap<K, V>>.postRemove(key: K) {
    (this.value ?: Collections.synchronizedMap(mutableMapOf())).let {
        it.remove(key)
        postValue(it)
    }
}
