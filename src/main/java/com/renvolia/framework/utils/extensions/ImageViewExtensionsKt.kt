/*
 * Binds the optional imageColor layout attribute to an ImageView, swapping its current drawable
 * for the one returned by color.
 */
package com.renvolia.framework.utils.extensions

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.image.color

@BindingAdapter(value = ["imageColor"], requireAll = false)
fun ImageView.setDrawableColor(color: Int?) {
    // A null color leaves the image unchanged; with no drawable, the image is set to null.
    if (color != null) setImageDrawable(drawable?.color(color))
}
