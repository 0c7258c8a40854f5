/*
 * Deserializes JSON to a reified type through an anonymous TypeToken, keeping generic type
 * arguments.
 */
package com.renvolia.framework.utils.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String) = fromJson<T>(json, object : TypeToken<T>() {}.type)
