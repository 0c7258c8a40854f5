/*
 * Holds small helpers that do not depend on each other: an age string from a year, a device label
 * from Build fields, and the app's version name from the package manager.
 */
package com.valralor.therock.model.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import g.z.a

import java.util.Calendar

object Utils {

    /**
     * A year that is not a number gives "" instead of throwing; a year after the current one gives
     * a negative number as text.
     */
    fun getAge(year: String): String {
        var calculatedAge = ""
        try {
            calculatedAge = "${Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(year)}"
        } catch (e: NumberFormatException) {
            Log.d("MWUtils", e.localizedMessage)
        }
        return calculatedAge
    }

    fun getDeviceName(): String {

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // When the model already begins with the manufacturer, only the model is used, so the
        // manufacturer is not repeated.
        return if (model.startsWith(manufacturer)) {
            a.a(model)
        } else {
            a.a(manufacturer) + " " + model
        }
    }

    /**
     * cls must be non-null; only the component's package name is used, and null is returned when
     * the package manager cannot find it.
     */
    fun getVersionName(context: Context, cls: Class<*>?): String? {
        val APP_PACKAGE_NAME = ComponentName(context, cls!!)
        var versionName: String? = null
        try {
            versionName = context.packageManager.getPackageInfo(APP_PACKAGE_NAME.packageName, 0).versionName
        } catch (nnfe: PackageManager.NameNotFoundException) {
            // Package not found: null is returned
        }
        return versionName
    }
}
