/*
 * Reads the play button style attributes at construction and passes the pause, play and stop
 * drawables, at style indexes 0, 1 and 2, to the matching setters.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import f.l.a.h.o.Player
import f.l.a.u.StyleAttrs
import f.l.a.u.d.PlayButtonBase

open class AIMPlayButton(context: Context, attrs: AttributeSet) : PlayButtonBase(context, attrs) {

	init {
		val status = Player.PlayState.UNKNOWN

		val typedArray = context.obtainStyledAttributes(attrs, StyleAttrs.PLAY_BUTTON, 0, 0)

		setDrawables(typedArray)

		// Recycled right after reading, so the TypedArray must not be used afterwards.
		typedArray.recycle()
	}

	/**
	 * Indexes follow the attribute order in StyleAttrs.PLAY_BUTTON.
	 */
	private fun setDrawables(typedArray: TypedArray) {
		this.setPlayDrawable(typedArray.getDrawable(1))
		this.setStopDrawable(typedArray.getDrawable(2))
		this.setPauseDrawable(typedArray.getDrawable(0))
	}

	fun setPlayDrawable(drawable: Drawable?) {
	}

	fun setPauseDrawable(drawable: Drawable?) {
	}

	fun setStopDrawable(drawable: Drawable?) {
	}
}
