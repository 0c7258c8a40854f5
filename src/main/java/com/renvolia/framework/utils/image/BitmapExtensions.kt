/*
 * Bitmap utilities that scale an image to a target width with vertical centring, decode a drawable
 * resource, and save a bitmap as a PNG in app storage. Each failure these functions catch ends in
 * a null result, so callers must check it.
 */
package com.renvolia.framework.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import androidx.annotation.DrawableRes

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap.scale(width: Int, height: Int) = scaleImage(this, width, height)

fun scaleImage(originalImage: Bitmap?, width: Int, height: Int): Bitmap? {
    var rc: Bitmap?
    try {
        rc = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A null source throws here, so the catch below returns null.
        originalImage ?: throw NullPointerException()
        val canvas = Canvas(rc)
        // Scale follows width only and the image is centred vertically. A 200x100 source in a
        // 100x100 target gets scale 0.5, height 50 and a y offset of 25. A taller result is
        // cropped at top and bottom.
        val scaling = width / originalImage.width.toFloat()
        val xTranslation = 0.0f
        val yTranslation =
            ((height.toFloat() - originalImage.height.toFloat() * scaling) / 2.0f).toFloat()

        val transformation = Matrix()
        transformation.postTranslate(xTranslation, yTranslation)
        // preScale puts the scale before the earlier translation, so pixels are scaled first and
        // then shifted by the offset.
        transformation.preScale(scaling, scaling)

        val paint = Paint()
        paint.isFilterBitmap = true
        canvas.drawBitmap(originalImage, transformation, paint)
    } catch (e: Exception) {
        rc = null
    }

    return rc
}

fun @receiver:DrawableRes Int.getBitmapFromRes(context: Context) = bitmapFromRes(this, context)

fun bitmapFromRes(@DrawableRes resId: Int, context: Context): Bitmap? {
    val options = BitmapFactory.Options()
    // RGB_565 drops alpha and uses two bytes per pixel. A sample size of 1 decodes at full
    // resolution.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    options.inSampleSize = 1

    var bmp: Bitmap? = null
    try {
        bmp = BitmapFactory.decodeResource(context.resources, resId, options)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return bmp
}

fun Bitmap.getFile(context: Context) = getFileForBitmap(this, context)

fun getFileForBitmap(bitmap: Bitmap, context: Context): File? {
    var file: File? = null
    try {
        // The timestamp in the name gives each call a separate file.
        file = File(context.filesDir, "temp_image_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        val fos = FileOutputStream(file)
        val written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
        fos.close()
        // A false result from compress is handled like an I/O error: the partial file is deleted
        // and null returned.
        if (!written) throw IOException("Could not write image")
    } catch (e: IOException) {
        e.printStackTrace()
        file?.delete()
        file = null
    }

    return file
}
