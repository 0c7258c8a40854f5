/*
 * Read-only content provider that takes a URI's path as a file path and opens that file for
 * reading. The file must exist and resolve inside the app's cache directory. Query, insert,
 * update, delete and getType do nothing and return null or 0.
 */
package com.renvolia.framework.androidauto

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

class AlbumArtContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri) = null


    override fun insert(
        uri: Uri,
        values: ContentValues?
    ): Uri? = null


    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ) = 0


    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ) = 0

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {

        // Yields null instead of a descriptor when the provider has no context.
        return context?.let {
            // A URI without a path becomes File(""), which fails the exists check below.
            val fileLocation =
                File(uri.path ?: "")

            if (!fileLocation.exists()) {
                throw FileNotFoundException(uri.path)
            }

            // Both sides are canonical, so ".." segments and symbolic links are resolved before
            // the prefix comparison.
            val path = it.cacheDir.canonicalPath

            // Only files inside the cache directory may be served
            if (!fileLocation.canonicalPath.startsWith(path)) {
                throw FileNotFoundException()
            }

            ParcelFileDescriptor.open(
                fileLocation,
                ParcelFileDescriptor.MODE_READ_ONLY
            )
        }
    }
}
