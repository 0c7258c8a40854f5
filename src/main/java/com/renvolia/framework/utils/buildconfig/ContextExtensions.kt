/*
 * Looks up the current app's own PackageInfo with no extra flags. If the package name is not
 * found, it prints the stack trace and returns null.
 */
package com.renvolia.framework.utils.buildconfig

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

fun Context.getPackageInfo(): PackageInfo? {
    var packageInfo: PackageInfo? = null
    try {
        packageInfo = packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return packageInfo
}
