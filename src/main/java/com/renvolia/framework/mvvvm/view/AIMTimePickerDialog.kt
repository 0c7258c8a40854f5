/*
 * A clickable frame that, when tapped, finds its hosting FragmentActivity and shows a
 * TimePickerFragment seeded with the current time, with itself as the result callback. When a time
 * comes back, it stores it, notifies the data binding inverse listener so two-way bound values
 * refresh, and passes the time to the listener's alarm holder. Time starts at 0:00.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity

import f.i.a.d.a.SettingsCallback
import f.l.a.u.c.TimeOfDay
import f.l.a.u.d.TimePickerFragment
import f.l.a.w.Logger

class AIMTimePickerDialog(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
						View.OnClickListener, TimePickerFragment.TimeSetCallback {

	interface TimeSetListener {
	}

	init {
		setOnClickListener(this)
	}

	var timeChangeListener: InverseBindingListener? = null

	var onTimeSetListener: TimeSetListener? = null
	var time = TimeOfDay(0, 0)

	private fun getActivity(): FragmentActivity? {
		var c: Context? = context

		// Unwraps ContextWrapper layers until a FragmentActivity appears, and returns null
		// otherwise, in which case a tap does nothing.
		while (c is ContextWrapper) {
			if (c is FragmentActivity) {
				return c
			}
			c = c.baseContext
		}

		return null
	}

	override fun onTimeSet(hour: Int, minute: Int) {
		val t = TimeOfDay(hour, minute)
		time = t

		timeChangeListener?.onChange()
		// The listener is cast to SettingsCallback, so any other implementation throws
		// ClassCastException.
		onTimeSetListener?.also {
			(it as SettingsCallback).binding.alarmHolder?.updateTime(t)
		}
	}

	override fun onClick(v: View) {
		val activity = getActivity()
		if (activity != null) {
			try {
				val t = time
				val flt = TimePickerFragment()
				flt.setTime(t.hour, t.minute)
				flt.setListener(this)
				flt.show(activity.supportFragmentManager, "timepicker")
			} catch (e: IllegalStateException) {
				Logger.logError(this, e, "Error loading AIMTimePickerFragment")
			}
		}
	}
}
