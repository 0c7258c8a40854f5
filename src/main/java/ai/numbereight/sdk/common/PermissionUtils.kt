/*
 * Helpers that check whether the app requests or holds Android permissions, and that copy an
 * Android Location into an NELocation.
 */
package ai.numbereight.sdk.common

import ai.numbereight.sdk.types.NELocation
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Process

/**
 * Checks only that the permission is listed as requested in the app's own package info, not that
 * it was granted; a null permission list gives false.
 */
fun hasManifestPermission(context: Context, permissionName: String): Boolean {
    val packageInfo =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
    return packageInfo.requestedPermissions?.contains(permissionName) ?: false
}

fun isPermissionGranted(context: Context, permission: String): Boolean {
    return context.checkPermission(permission, Process.myPid(), Process.myUid()) ==
        PackageManager.PERMISSION_GRANTED
}

fun toNELocation(location: Location): NELocation {
    return NELocation(location.latitude, location.longitude)
        .apply {
            if (location.hasSpeed()) speed = location.speed.toDouble()
            if (location.hasAltitude()) altitude = location.altitude
            if (location.hasBearing()) course = location.bearing.toDouble()

            // A zero or negative accuracy is left unset rather than copied.
            if (location.hasAccuracy() && location.accuracy > 0) {
                horizontalAccuracy = location.accuracy.toDouble()
            }

            // Vertical accuracy exists only from API 26 (O), so it is never set on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (location.hasVerticalAccuracy() && location.verticalAccuracyMeters > 0) {
                    verticalAccuracy = location.verticalAccuracyMeters.toDouble()
                }
            }
        }
}

fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
    // Because && short-circuits, checks stop after the first denied permission; an empty array
    // gives true.
    return permissions.fold(true) { accumulator, permission ->
        accumulator && isPermissionGranted(context, permission)
    }
}
