/*
 * Extends AppCompatSeekBar with only an empty nested interface, SeekBarListener.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

class AIMSeekBar(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {

	interface SeekBarListener {
	}
}
