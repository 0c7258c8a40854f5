/*
 * Builds URIs that point at album art files and resources, and reports whether the device is in
 * car UI mode. The file URI targets a content provider whose authority comes from the app's
 * package name. The resource URI is assembled from the names the Resources object gives for an id.
 */
package com.renvolia.framework.utils.androidauto

import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.net.Uri

import java.io.File

/**
 * True if connected to Android Auto otherwise false
 *
 */
val Context.isAndroidAutoConnected: Boolean get() = isCarUiMode(this)

/**
 * appendPath encodes the whole file path as a single segment, so slashes in it are escaped and the
 * provider must decode it back into one path.
 */
fun File.asImageContentURI(context: Context): Uri =
    Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority("${context.applicationContext.packageName}.androidauto.AlbumArtContentProvider")
        .appendPath(path).build()

/**
 * For example, a drawable id gives the scheme android.resource, the owning package as authority,
 * then the segments drawable and the entry name. An id that Resources cannot resolve throws.
 */
fun Int.asResourceContentURI(context: Context): Uri {
    val res = context.resources
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(res.getResourcePackageName(this))
        .appendPath(res.getResourceTypeName(this))
        .appendPath(res.getResourceEntryName(this))
        .build()
}

fun isCarUiMode(c: Context): Boolean =
    (c.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_CAR
