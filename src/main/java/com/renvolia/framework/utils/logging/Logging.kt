package com.renvolia.framework.utils.logging

import android.util.Log

/**
 * The framework's log lines, to the Android log under the simple class name of their source
 * (an object's class, or the class itself when the source is a Class).
 */
fun getLogFriendlyName(source: Any): String {
    val cls = if (source is Class<*>) source else source.javaClass
    // An anonymous class has an empty simple name; its binary name's last part (Outer$1) is used.
    return cls.simpleName.ifEmpty { cls.name.substringAfterLast('.') }
}

fun d(source: Any, message: String) {
    Log.d(getLogFriendlyName(source), message)
}

fun i(source: Any, message: String) {
    Log.i(getLogFriendlyName(source), message)
}

// Same JVM signature as d(source, message), hence another JVM name.
@JvmName("dFromReceiver")
fun Any.d(message: String) = d(this, message)

fun Any.w(message: String) {
    Log.w(getLogFriendlyName(this), message)
}

fun Any.w(e: Throwable, message: String) {
    Log.w(getLogFriendlyName(this), message, e)
}

fun e(source: Any, message: String) {
    Log.e(getLogFriendlyName(source), message)
}

fun e(source: Any, e: Throwable, message: String) {
    Log.e(getLogFriendlyName(source), message, e)
}

fun Any.w(e: Throwable) {
    Log.w(getLogFriendlyName(this), e)
}

// The player's log line, as the widget receiver writes it.
fun Any.log(message: String) = d(this, message)
