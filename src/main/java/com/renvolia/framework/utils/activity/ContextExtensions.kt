/*
 * Reports whether a Context is backed by a destroyed Activity. Wrapper layers are followed one
 * base context at a time, and a chain that ends without any Activity yields false.
 */
package com.renvolia.framework.utils.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.FragmentActivity

fun Context.isDestroyedActivity(): Boolean {
    return contextIsDestroyedActivity(this)
}

fun contextIsDestroyedActivity(ctx: Context): Boolean {
    // Unwraps ContextWrappers until an Activity is found
    return when(ctx) {
        is FragmentActivity -> ctx.isDestroyed
        is Activity -> ctx.isDestroyed
        is ContextWrapper -> contextIsDestroyedActivity(ctx.baseContext)
        else -> false
    }
}
