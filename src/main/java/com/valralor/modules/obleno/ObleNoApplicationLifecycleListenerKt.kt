/*
 * Sets the JVM class name that holds the shared log-tag constant.
 */
@file:JvmName("ObleNoApplicationLifecycleListenerKt")

package com.valralor.modules.obleno

const val LOG_TAG = "[ObleNo Native Module]"
