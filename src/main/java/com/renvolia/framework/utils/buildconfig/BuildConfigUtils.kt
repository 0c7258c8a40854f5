/*
 * Reads static fields from a generated BuildConfig class by reflection. The app's own class is
 * tried first, found by its package name, and then the framework's debug BuildConfig. The typed
 * getters go through the generic lookup and return null in three cases: the context is null, the
 * field is missing from both classes, or the value has a different type. For example, asking for
 * an Int from a Boolean field gives null.
 */
package com.renvolia.framework.utils.buildconfig

import android.content.Context

fun getBuildConfigBooleanValue(context: Context?, fieldName: String): Boolean? {
    context ?: return null
    val result = getBuildConfigValue(context, fieldName)
    return if (result is Boolean) result else null
}
fun getBuildConfigIntValue(context: Context?, fieldName: String): Int? {
    context ?: return null
    val result = getBuildConfigValue(context, fieldName)
    return if (result is Int) result else null
}
fun getBuildConfigStringValue(context: Context?, fieldName: String): String? {
    context ?: return null
    val result = getBuildConfigValue(context, fieldName)
    return if (result is String) result else null
}

fun getBuildConfigValue(context: Context?, fieldName: String): Any? {
    context ?: return null
    return try {
        val clazz = Class.forName("${context.packageName}.BuildConfig")
        val field = clazz.getField(fieldName)
        // A null receiver works because BuildConfig fields are static.
        field.get(null)
    } catch (e: ClassNotFoundException) {
        // Fall back to the framework's debug BuildConfig
        getBuildConfigValue(fieldName)
    } catch (e: NoSuchFieldException) {
        // A field missing from the app's class is also looked up in the framework's class.
        getBuildConfigValue(fieldName)
    } catch (e: IllegalAccessException) {
        getBuildConfigValue(fieldName)
    }
}

/**
 * On any of the three reflection failures, the stack trace is printed and null is returned. Any
 * other exception propagates to the caller.
 */
fun getBuildConfigValue(fieldName: String): Any? {
   try {
        val clazz = Class.forName("com.renvolia.framework.debug.BuildConfig")
        val field = clazz.getField(fieldName)
        return field.get(null)
   } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    return null
}
