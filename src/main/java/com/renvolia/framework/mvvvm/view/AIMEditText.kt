package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import f.l.a.u.d.DoneActionListener

/**
 * Custom AppCompatEditText that handles detecting the 'Done' button being
 * pressed.
 */
class AIMEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

	@JvmField
	var doneListener: OnDoneButtonListener? = null

	interface OnDoneButtonListener {
		fun onDoneButtonClick()
	}

	companion object {
		const val NONE = 0
	}

	/**
	 * Set once at construction; a later setOnEditorActionListener call would replace this and drop
	 * Done handling.
	 */
	init {
		setOnEditorActionListener(
			DoneActionListener(this)
		)
	}

	/**
	 * Sets the listener for a done click.
	 *
	 * @param listener the listener
	 */
	fun setOnDoneButtonListener(listener: OnDoneButtonListener?) {
		// Passing null clears the listener.
		this.doneListener = listener
	}


}
