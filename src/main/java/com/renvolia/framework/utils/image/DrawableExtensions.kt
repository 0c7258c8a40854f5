/*
 * Drawable tinting helpers: set alpha from a 0..1 fraction, apply a colour filter, or build a
 * StateListDrawable whose copies are tinted per state. The state version first adds mutated copies
 * and then tints each child through the single-colour version.
 */
package com.renvolia.framework.utils.image

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.StateListDrawable
import android.util.SparseArray

import androidx.annotation.ColorInt

fun Drawable.color(@ColorInt color: Int) = colorDrawable(color, this)

fun Drawable.color(@ColorInt color: Int, states: SparseArray<Int>) = colorDrawable(color, states, this)

fun Drawable.applyAlpha(alpha: Float) = applyAlphaToDrawable(this, alpha)

fun applyAlphaToDrawable(drawable: Drawable, alpha: Float) {
    // Maps 0..1 onto 0..255, so 0.5 gives 127. Negative values mean fully opaque.
    drawable.alpha = if (alpha >= 0) (alpha * 255).toInt() else 255
}

fun colorDrawable(@ColorInt color: Int, drawable: Drawable?): Drawable? {
    if (drawable == null) return null
    // Mutating first keeps the filter off other drawables that share its constant state. SRC_ATOP
    // tints only where the image has pixels.
    val wrapDrawable = drawable.mutate()
    wrapDrawable.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
    return drawable
}

fun colorDrawable(defaultColor: Int, imageColorStates: SparseArray<Int>, resource: Drawable): Drawable {
    val stateListDrawable = StateListDrawable()

    // Each state key gets its own mutated copy, added in key order. The fallback goes last because
    // the list picks the first matching entry.
    for (i in 0 until imageColorStates.size()) {
        stateListDrawable.addState(intArrayOf(imageColorStates.keyAt(i)), resource.constantState?.newDrawable()?.mutate())
    }
    // Fallback entry matching any state
    stateListDrawable.addState(IntArray(0), resource.constantState?.newDrawable()?.mutate())

    val drawableContainerState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
    val children = drawableContainerState.children

    if (drawableContainerState.childCount == 0) return stateListDrawable

    // Children are tinted in the order they were added. Entry i takes the colour of key i, and the
    // final fallback takes defaultColor. Each child must be a BitmapDrawable or the cast throws.
    // For example, {pressed to red} with grey gives a red pressed copy and a grey default.
    children.take(drawableContainerState.childCount).forEachIndexed { index, drawable ->
        run {
            val bitmapDrawable = drawable as BitmapDrawable
            if (index < imageColorStates.size()) {
                val key = imageColorStates.keyAt(index)
                val color = imageColorStates.get(key)
                colorDrawable(color, bitmapDrawable)
            }
        }
    }
    colorDrawable(defaultColor, children[drawableContainerState.childCount - 1] as BitmapDrawable)
    return stateListDrawable
}
