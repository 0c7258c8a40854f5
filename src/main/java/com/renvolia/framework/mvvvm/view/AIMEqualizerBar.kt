/*
 * Inflates an equalizer bar layout into itself through data binding and forwards calls to that
 * binding: setFrequencyBand writes the band label and setOnSeekBarChangeListener hands a progress
 * callback to the bound seek bar.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.valralor.therock.R

import f.l.a.u.b.EqualizerBarBinding

/**
 * The EqualizerBar contains a seek bar
 * and a text view for indicating a frequency band in Hz
 */
class AIMEqualizerBar(
	context: Context,
	attrs: AttributeSet
) : FrameLayout(context, attrs) {

	interface OnProgressChangeListener {
		fun onProgressChanged(progress: Int)
	}

	lateinit var binding: EqualizerBarBinding

	var maxDB: Int? = null
	var minDB: Int? = null
	var range: Int? = null

	var dB: Int? = null

	init {
		val inflater = context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// Attaching to this frame makes the inflated layout its child, and binding must be set
		// here before any setter touches it.
		binding = DataBindingUtil.inflate(inflater, R.layout.equalizer_bar, this, true)
	}

	fun setFrequencyBand(band: Int?) {
		// For example, 250 gives "250Hz", while a null band gives "nullHz".
		binding.setFrequencyText("${band}Hz")
	}

	fun setOnSeekBarChangeListener(listener: (pro: Int?) -> Unit) {
		binding.seekBar.setOnProgressChangeListener(listener)
	}
}
